/*
 * Tests the main translator screen's controls: swap, copy, paste, delete, the more menu, the
 * drawer and back. translate() types through the editor and waits for the expected result.
 * pickSource() feeds a picker result straight back without building the picker, and more() calls
 * the more menu's listener with a chosen item. One test points the translator.service system
 * property at an unreachable address, so restoreService runs AppRun.startServer after every test.
 * assertTexts compares source language, target language, input and result, in that order.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Translator_activity main;

    @Before
    public void start() throws Exception {
        AppRun.startServer();
        main = AppRun.launchMain();
    }

    @After
    public void restoreService() throws Exception {
        AppRun.startServer();
    }

    // Translates the text through the editor; waits for the result unless it is null.
    void translate(String text, String result) throws Exception {
        // Tapping the input opens the editor, whose editText exists only while it is open.
        main.inputTextView.performClick();
        ((EditText) main.findViewById(R.id.editText)).setText(text);
        main.findViewById(R.id.btn_translate).performClick();
        // A null result returns right after the click, leaving the translation running or failed
        // for the caller to check.
        if (result != null) {
            AppRun.waitFor(() -> main.translatedTextView.getText().toString().equals(result));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // editor closes
            assertEquals(result, main.translatedTextView.getText().toString());
        }
    }

    void assertTexts(String source, String target, String input, String result) {
        assertEquals(source, main.sourceLanguageText.getText().toString());
        assertEquals(target, main.targetLanguageText.getText().toString());
        assertEquals(input, main.inputTextView.getText().toString());
        assertEquals(result, main.translatedTextView.getText().toString());
    }

    void pickSource(String language) {
        main.sourceSpinnerLayout.performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picker activity is never built; an OK result carrying the language extra is all the
        // main screen reads.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("language", language));
    }

    ClipboardManager clipboard() {
        return main.getSystemService(ClipboardManager.class);
    }

    void more(int item) { // taps an item of the more menu
        main.btnMoreMenu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly with the item found by id in the latest popup, instead of
        // clicking a view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void swapExchangesLanguagesAndTexts() throws Exception {
        translate("hello", "hola");
        // Swap exchanges both languages, both codes and both texts, so hello/hola becomes
        // hola/hello.
        main.btnSwap.performClick();
        assertTexts("Spanish", "English", "hola", "hello");
        assertEquals("es", main.sourceLangCode);
        assertEquals("en", main.targetLangCode);
    }

    @Test
    public void swapWithOneBoxEmptyAutoDetectOrWhileTranslating() throws Exception {
        translate("hello", null); // still translating
        // Swap during a translation changes nothing, and the button stays disabled until the
        // translation ends.
        main.btnSwap.performClick();
        assertFalse(main.btnSwap.isEnabled());
        assertTexts("English", "Spanish", "hello", "");
        AppRun.waitFor(() -> main.btnSwap.isEnabled());
        System.setProperty("translator.service", "http://127.0.0.1:1/none"); // fails: no result
        translate("hello", null);
        AppRun.waitFor(() -> main.progressBar.getVisibility() == View.GONE);
        // With an empty result, swap exchanges the languages but keeps the input text where it is.
        main.btnSwap.performClick();
        assertTexts("Spanish", "English", "hello", "");
        pickSource("Auto Detect");
        // Under Auto Detect, swap is refused with a toast and everything stays as it was.
        main.btnSwap.performClick();
        assertEquals("Swap not work in Auto Detect mode", ShadowToast.getTextOfLatestToast());
        assertTexts("Auto Detect", "English", "hello", "");
    }

    @Test
    public void deleteCopyAndPaste() throws Exception {
        translate("hello", "hola");
        main.btnCopy.performClick();
        assertEquals("Text coppied to clipboard...", ShadowToast.getTextOfLatestToast());
        assertEquals("hola", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        main.inputTextView.performLongClick(); // input not empty: no popup
        assertNull(main.pastePopup);
        // Delete clears both texts and, once the looper runs 300 ms, hides the translation layout.
        main.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTexts("English", "Spanish", "", "");
        assertEquals(View.GONE, main.translationLayout.getVisibility());
        clipboard().setPrimaryClip(ClipData.newPlainText("", "good morning"));
        // With an empty input and text on the clipboard, a long press shows the paste popup. Paste
        // fills the input, translates it and closes the popup.
        main.inputTextView.performLongClick();
        assertTrue(main.pastePopup.isShowing());
        main.pastePopup.getContentView().findViewById(R.id.btn_paste).performClick();
        AppRun.waitFor(() -> main.translatedTextView.getText().toString().equals("buenos dias"));
        assertTexts("English", "Spanish", "good morning", "buenos dias");
        assertFalse(main.pastePopup.isShowing());
    }

    @Test
    public void copyAndPasteRefusals() {
        // With nothing entered, copy and long press both refuse with toasts, and no paste popup is
        // created.
        main.btnCopy.performClick();
        assertEquals("No text to copy...", ShadowToast.getTextOfLatestToast());
        main.inputTextView.performLongClick();
        assertEquals("Clipboard is empty", ShadowToast.getTextOfLatestToast());
        assertNull(main.pastePopup);
    }

    @Test
    public void moreMenuExpandsAndShares() throws Exception {
        translate("good morning", "buenos dias");
        // Expand starts the full-screen activity with the result, and its ad layout is visible
        // after idling.
        more(R.id.expand);
        Intent expand = shadowOf(main).getNextStartedActivity();
        Full_Screen_Activity full = Robolectric.buildActivity(Full_Screen_Activity.class, expand).setup().get();
        AppRun.idle();
        assertEquals("buenos dias", full.textView.getText().toString());
        assertEquals(View.VISIBLE, full.adLayout.getVisibility());
        // Share wraps a text/plain send intent holding the result in a chooser.
        more(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("buenos dias", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreMenuWithNoResult() {
        more(R.id.expand);
        assertEquals("Translate text first..", ShadowToast.getTextOfLatestToast());
        more(R.id.share);
        assertEquals("No text to share..", ShadowToast.getTextOfLatestToast());
        // With no result, neither item starts an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backClosesDrawerPopsEditorClearsTextsThenLeaves() throws Exception {
        pickSource("French");
        translate("bonjour", "hola");
        // Back goes one step at a time: it closes the drawer, then closes the editor keeping the
        // texts, then clears both texts, and only then finishes.
        main.btnMenu.performClick();
        View drawer = main.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        main.onBackPressed();
        assertNotEquals(View.VISIBLE, drawer.getVisibility());
        main.inputTextView.performClick();
        assertNotNull(main.findViewById(R.id.editText));
        main.onBackPressed();
        assertNull(main.findViewById(R.id.editText));
        assertTexts("French", "Spanish", "bonjour", "hola");
        main.onBackPressed();
        assertTexts("French", "Spanish", "", "");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Translator_activity next = AppRun.launchMain(); // languages kept
        assertEquals("French", next.sourceLanguageText.getText().toString());
        assertEquals("fr", next.sourceLangCode);
    }
}
