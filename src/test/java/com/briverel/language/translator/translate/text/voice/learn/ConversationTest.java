/*
 * Exercises the conversation screen end to end against the local translation server that AppRun
 * starts. Speech from either microphone is translated into the other side's language and played
 * back. Picking a language on either side translates the existing text again, and the chosen
 * languages are kept for the next visit. setUp registers a recognizer activity so the microphones
 * can start one, and a media info provider so playback can reach the started state.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    Translator_activity main;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Gives every data source a 1000 ms duration and a 10 ms preparation delay, so the player
        // can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new MediaInfo(1000, 10));
        main = AppRun.launchMain();
        // The device's speech recognizer.
        ComponentName recognizer = new ComponentName("com.google.android.googlequicksearchbox", "Recognizer");
        IntentFilter filter = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(recognizer);
        // The filter, with the default category, makes the recognize-speech intent resolve to the
        // registered component.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(recognizer, filter);
    }

    Conversation_Activity open() {
        main.btnConversation.performClick();
        Conversation_Activity c = Robolectric.buildActivity(Conversation_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.idle();
        return c;
    }

    // Taps a side's mic and hands back what the recognizer heard.
    static void say(Conversation_Activity c, View mic, int request, String locale, String words) {
        mic.performClick();
        // Checks the request code and language the microphone asked for before SpeechTest.hear
        // hands the words back.
        IntentForResult started = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        assertEquals(locale, started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        SpeechTest.hear(c, started, words);
    }

    static void pick(Conversation_Activity c, View spinner, int request, String language) {
        spinner.performClick();
        IntentForResult started = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        // The picker learns which screen opened it from the TAG extra, and its answer comes back
        // in the language extra.
        assertEquals("CONVERSATION_ACTIVITY", started.intent.getStringExtra("TAG"));
        shadowOf(c).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("language", language));
    }

    static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    @Test
    public void eachSideIsTranslatedIntoTheOtherAndSpoken() throws Exception {
        Conversation_Activity c = open();
        ShadowMediaPlayer player = shadowOf(c.speechPlayer.player);
        // The top side speaks English under request 11 and en-US, and its words are translated
        // into Spanish at the bottom. The bottom side uses request 12 and es-ES.
        say(c, c.micTopImage, 11, "en-US", "good morning");
        AppRun.waitFor(() -> c.bottomTextView.length() > 0);
        assertEquals("buenos dias", text(c.bottomTextView));
        // Lets text-to-speech playback get prepared, then checks that the player was given the
        // speech source for that text and language.
        SpeechTest.idleFor(10);
        assertEquals(SpeechTest.tts(c, "buenos dias", "es"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        say(c, c.micBottomImage, 12, "es-ES", "buenos dias");
        // The top spinner shows while the bottom speech is being translated and hides once the
        // result arrives.
        assertEquals(View.VISIBLE, c.topProgressBar.getVisibility());
        AppRun.waitFor(() -> c.topProgressBar.getVisibility() == View.GONE);
        assertEquals("good morning", text(c.topTextView));
        SpeechTest.idleFor(10);
        assertEquals(SpeechTest.tts(c, "good morning", "en"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // A new target language translates the top text again.
        pick(c, c.targetLanguageLayout, 101, "French");
        AppRun.waitFor(() -> text(c.bottomTextView).equals("bon matin"));
        assertEquals("bon matin", text(c.bottomTextView));
        // A failed translation hides the spinner again.
        System.setProperty("translator.service", "http://127.0.0.1:1/none");
        // Picking the same language again still starts a translation, which now fails.
        pick(c, c.targetLanguageLayout, 101, "French");
        assertEquals(View.VISIBLE, c.bottomProgressBar.getVisibility());
        AppRun.waitFor(() -> c.bottomProgressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, c.bottomProgressBar.getVisibility());
        // Leaving the screen keeps the chosen languages, so a new conversation screen shows
        // English and French.
        c.onBackPressed();
        assertTrue(c.isFinishing());
        Conversation_Activity again = open();
        assertEquals("English", text(again.sourceLanguageText));
        assertEquals("French", text(again.targetLanguageText));
    }

    @Test
    public void sourcePickDeleteOfflineAndUp() throws Exception {
        Conversation_Activity c = open();
        say(c, c.micBottomImage, 12, "es-ES", "buenos dias");
        // The bottom side's Spanish is translated into English at the top.
        AppRun.waitFor(() -> text(c.topTextView).equals("good morning"));
        // A new source language translates the bottom text into it.
        pick(c, c.inputLanguageLayout, 100, "German");
        AppRun.waitFor(() -> text(c.topTextView).equals("guten morgen"));
        assertEquals("guten morgen", text(c.topTextView));
        // One delete clears both sides and hides the top speak button.
        c.deleteTopButton.performClick();
        assertEquals("", text(c.topTextView) + text(c.bottomTextView));
        assertEquals(View.INVISIBLE, c.speakTopButton.getVisibility());
        // With no active network the microphone only shows a toast. Clearing earlier started
        // activities first is what makes the null check below meaningful.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(c).clearNextStartedActivities();
        c.micTopImage.performClick();
        assertEquals("Need working internet connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).peekNextStartedActivity());
        // The up button also finishes the screen, and the source language picked earlier is saved
        // under "input" in the Con_data preferences.
        shadowOf(c).clickMenuItem(android.R.id.home);
        assertTrue(c.isFinishing());
        assertEquals("German", c.getSharedPreferences("Con_data", Context.MODE_PRIVATE).getString("input", null));
    }
}
