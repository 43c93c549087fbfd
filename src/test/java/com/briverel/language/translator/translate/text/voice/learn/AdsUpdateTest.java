/*
 * Drives the app's screens through Robolectric to check several things: native ads on the main,
 * conversation and full-screen screens, the interstitial after every tenth recorded event, and
 * hidden ad areas when ad loads fail. It also covers the in-app update flow and its install
 * snackbar. Helpers open each screen from the intent the previous one started, so the tests follow
 * the app's own navigation. reset runs before and after each test to clear the static state that
 * would otherwise carry from one test to the next.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsUpdateTest {
    @Before @After
    public void reset() {
        b.b.a.b.a_2.a_5 = null;
        AudienceNetworkAds.failLoads = false;
        // Without this, a service address set by startServer or by another test would redirect
        // later translations.
        System.clearProperty("translator.service");
    }

    // The screen the activity started last, built with the app's own intent.
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Builds the screen from the exact Intent the previous activity started, so the extras the
        // app chose reach it. The idle then lets posted work such as ad loads finish.
        T a = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        AppRun.idle();
        return a;
    }

    static Conversation_Activity conversation(Translator_activity main) {
        main.btnConversation.performClick();
        return next(main, Conversation_Activity.class);
    }

    // Speaks "good morning", waits for the translation, then More > Expand.
    static Full_Screen_Activity fullScreen(Translator_activity main) throws Exception {
        AppRun.startServer();
        main.btnVoiceTranslate.performClick();
        Intent speech = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good morning")));
        // Answers the pending recognizer request with one result. The app translates it in the
        // background, hence the wait on the translated text.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, speech);
        AppRun.waitFor(() -> main.translatedTextView.length() > 0);
        main.btnMoreMenu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu is a PopupMenu, so the Expand item is delivered straight to its click listener
        // instead of clicking a view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.expand));
        return next(main, Full_Screen_Activity.class);
    }

    static void assertAdShown(Activity a) {
        ViewGroup box = a.findViewById(R.id.nativeAd_container);
        assertNotNull(box.findViewById(R.id.nativeAd_title));
        assertEquals(1, ((ViewGroup) box.findViewById(R.id.nativeAd_choice)).getChildCount());
        // A shown ad hides the placeholder text and shows the whole ad layout.
        assertEquals(View.GONE, a.findViewById(R.id.advertisement_text).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.Ad_Layout).getVisibility());
    }

    @Test
    public void nativeAdsFillMainConversationAndFullScreen() throws Exception {
        Translator_activity main = AppRun.launchMain();
        assertAdShown(main);
        assertAdShown(conversation(main));
        Full_Screen_Activity full = fullScreen(main);
        // The full screen must show the same translated text the main screen held.
        assertEquals(main.translatedTextView.getText().toString(), full.textView.getText().toString());
        assertAdShown(full);
    }

    @Test
    public void tenthRecordedEventShowsInterstitialOnceAndCountRestarts() {
        Translator_activity main = AppRun.launchMain();
        // Nine events leave the counter at 9, with an interstitial already loaded and waiting.
        for (int i = 0; i < 9; i++) main.btnDelete.performClick();
        assertEquals(9, main.adHelper.count);
        assertTrue(main.adHelper.ad.isAdLoaded());
        // The tenth event shows the loaded ad, which uses it up, and resets the counter to 0
        // instead of letting it reach 10.
        main.btnDelete.performClick();
        assertEquals(0, main.adHelper.count);
        assertFalse("shown", main.adHelper.ad.isAdLoaded());
        AppRun.idle(); // dismissed: the next one loads
        assertTrue(main.adHelper.ad.isAdLoaded());
        main.btnDelete.performClick();
        // Counting starts again from 0, so this event makes it 1 while a fresh interstitial stays
        // loaded.
        assertEquals(1, main.adHelper.count);
        assertTrue(main.adHelper.ad.isAdLoaded());
    }

    @Test
    public void failedLoadsHideAdAreasAndCountStillRestarts() throws Exception {
        // Set before launch, so every ad load the screens start fails.
        AudienceNetworkAds.failLoads = true;
        Translator_activity main = AppRun.launchMain();
        assertEquals(View.GONE, main.adLayout.getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.nativeAd_container)).getChildCount());
        assertEquals(View.GONE, conversation(main).adLayout.getVisibility());
        assertEquals(View.GONE, fullScreen(main).adLayout.getVisibility());
        // Starts from whatever count the earlier screens left and clicks until ten events in
        // total. The counter still returns to 0 even though no ad was loaded.
        for (int i = main.adHelper.count; i < 10; i++) main.btnDelete.performClick();
        assertEquals(0, main.adHelper.count);
    }

    @Test
    public void availableUpdateStartsFlowAndItsResultIsToasted() {
        Translator_activity first = AppRun.launchMain();
        assertNull(shadowOf(first).getNextStartedActivity()); // no update by default
        // Marks an update as available, and the next launch is expected to start the update flow
        // for result.
        first.appUpdateManager.setUpdateAvailable(true);
        Translator_activity main = AppRun.launchMain();
        IntentForResult flow = shadowOf(main).getNextStartedActivityForResult();
        // 108 is the request code of the update flow, and results under it are toasted.
        assertEquals(108, flow.requestCode);
        shadowOf(main).receiveResult(flow.intent, Activity.RESULT_OK, null);
        assertEquals("App update flow started successfully!", ShadowToast.getTextOfLatestToast());
        // A non-OK result, here a cancel, gives the failure toast.
        shadowOf(main).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("App failed to update!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedUpdateShowsInstallSnackbarThatCompletesIt() {
        Translator_activity main = AppRun.launchMain();
        main.appUpdateManager.setInstallStatus(2); // other statuses are ignored
        AppRun.idle();
        assertNull(main.findViewById(R.id.snackbar_text));
        // Status 11 is the one that brings up the snackbar with the downloaded message.
        main.appUpdateManager.setInstallStatus(11);
        AppRun.idle();
        assertEquals("An update has just been downloaded.",
                ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        // a later start sees the downloaded update on resume
        Translator_activity again = AppRun.launchMain();
        TextView install = again.findViewById(R.id.snackbar_action);
        assertEquals("INSTALL", install.getText().toString());
        assertEquals(View.VISIBLE, install.getVisibility());
        // Tapping INSTALL is expected to set the status to 4, remove the snackbar, and unregister
        // the screen's install listener from the manager.
        install.performClick();
        AppRun.idle();
        assertEquals(4, again.appUpdateManager.installStatus);
        assertNull(again.findViewById(R.id.snackbar_action));
        assertFalse(again.appUpdateManager.listeners.contains(again.installStateListener));
    }
}
