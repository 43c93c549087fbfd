/*
 * Tests voice input and spoken output on the main screen. setUp makes every media source prepare
 * in 10 ms and play for 1 s, so idleFor can step playback exactly. hear() returns recognizer
 * matches for the mic's request, and speak() goes through the mic and waits for a translation. The
 * speaker test checks that the translation plays as consecutive chunks of at most 154 characters,
 * each as its own text-to-speech URL built by tts(), and that the button's tag moves between speak
 * and stop. The other tests cover refusals: Auto Detect, a language without a speech locale or
 * voice, no text and no network.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    Translator_activity main;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Each speech request: prepared after 10 ms, plays 1 s.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new MediaInfo(1000, 10));
        main = AppRun.launchMain();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // The recognizer hands back its matches for the mic's request.
    static void hear(Activity a, IntentForResult started, String... matches) {
        // Matches go back, in order, as the EXTRA_RESULTS list of an OK result.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(matches))));
    }

    void speak(String text) throws Exception {
        main.btnVoiceTranslate.performClick();
        hear(main, shadowOf(main).getNextStartedActivityForResult(), text);
        // Waits only for a non-empty translation, not for a particular text.
        AppRun.waitFor(() -> main.translatedTextView.length() > 0);
    }

    /**
     * Builds the data source the player should get for one chunk: the text URL-encoded into q and
     * the language code into tl.
     */
    static DataSource tts(Context c, String text, String code) {
        return DataSource.toDataSource(c, Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8&q="
                + Uri.encode(text) + "&tl=" + code + "&client=tw-ob"));
    }

    @Test
    public void micTranslatesTheRecognizersFirstMatch() throws Exception {
        main.btnVoiceTranslate.performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        // The mic request uses code 102 and the en-US speech locale of the English source.
        assertEquals(102, started.requestCode);
        assertEquals("en-US", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Of the two matches, only the first becomes the input.
        hear(main, started, "good morning", "good mourning");
        AppRun.waitFor(() -> main.translatedTextView.length() > 0);
        assertEquals("good morning", main.inputTextView.getText().toString());
        assertEquals("buenos dias", main.translatedTextView.getText().toString());
    }

    @Test
    public void micRefusesAutoDetectAndLanguagesWithoutSpeechLocale() {
        for (String[] c : new String[][]{{"Auto Detect", "Speech input is not supported in Auto Detect mode."},
                {"Albanian", "Sorry currently Albanian is not supported for speech input.."}}) {
            main.sourceSpinnerLayout.performClick();
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("language", c[0]));
            // Clears the picker request, so peekNextStartedActivity can show that the mic started
            // nothing.
            shadowOf(main).clearNextStartedActivities();
            main.btnVoiceTranslate.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).peekNextStartedActivity());
        }
    }

    @Test
    public void speakerPlaysTranslationIn154CharacterChunks() throws Exception {
        // 80 copies of a 5-character word make 400 characters, which split into chunks of 154, 154
        // and 92.
        String text = "wxyz ".repeat(80);
        speak(text);
        assertEquals(400, main.translatedTextView.length());
        main.btnSpeaker.performClick();
        assertEquals("stop", main.btnSpeaker.getTag());
        ShadowMediaPlayer player = shadowOf(main.textToSpeechHelper.player);
        for (String chunk : new String[]{text.substring(0, 154), text.substring(154, 308), text.substring(308)}) {
            // 10 ms prepares each chunk and 1000 ms plays it out, after which the player holds the
            // next chunk's URL.
            idleFor(10);
            assertEquals(tts(main, chunk, "es"), player.getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
            assertEquals("stop", main.btnSpeaker.getTag());
            idleFor(1000);
        }
        // After the last chunk, the button returns to speak with the volume icon.
        assertEquals("speak", main.btnSpeaker.getTag());
        assertEquals(R.drawable.ic_volume, shadowOf(main.btnSpeaker.getDrawable()).getCreatedFromResId());
        // Stop mid-playback restores the button and silences the player.
        main.btnSpeaker.performClick();
        idleFor(10);
        // A second click while the first chunk plays stops it, and the player returns to IDLE.
        main.btnSpeaker.performClick();
        assertEquals("speak", main.btnSpeaker.getTag());
        assertEquals(ShadowMediaPlayer.State.IDLE, player.getState());
    }

    @Test
    public void speakerRefusals() throws Exception {
        main.btnSpeaker.performClick();
        assertEquals("No text to speak..", ShadowToast.getTextOfLatestToast());
        main.targetSpinnerLayout.performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("language", "Amharic"));
        speak("good morning");
        // Amharic has no voice, so a toast shows and the player never gets a data source.
        main.btnSpeaker.performClick();
        assertEquals("Sorry currently Amharic is not supported.", ShadowToast.getTextOfLatestToast());
        idleFor(10);
        assertEquals("speak", main.btnSpeaker.getTag());
        assertNull(shadowOf(main.textToSpeechHelper.player).getDataSource());
        // With no active network, the speaker refuses with a toast before playing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.btnSpeaker.performClick();
        assertEquals("Need working internet connection..", ShadowToast.getTextOfLatestToast());
        assertEquals("speak", main.btnSpeaker.getTag());
    }
}
