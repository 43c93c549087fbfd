/*
 * Tests the language picker that the main screen opens from its source and target spinners, under
 * request codes 100 and 101. open() builds the picker from the intent the main screen sent and
 * keeps that request in sent, so pick() can return the picker's own result under it. labels()
 * reads the rows and checks that each has a flag. search() opens the search bar and waits until
 * typing shrinks the list, and settle() lets fades finish before visibility is checked. The tests
 * cover the code, speech locale and mic icon the main screen takes from a pick, translating again
 * on a new target, case-insensitive filtering and the two steps of back.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {
    Translator_activity main;
    /**
     * Latest request the main screen started. pick() and the back test send results back under its
     * intent.
     */
    IntentForResult sent;

    @Before
    public void start() throws Exception {
        AppRun.startServer();
        main = AppRun.launchMain();
    }

    // Taps a spinner and opens the picker with the intent the main screen sent.
    LanguageSelectionActivity open(View spinner, int request) {
        spinner.performClick();
        sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(request, sent.requestCode);
        return Robolectric.buildActivity(LanguageSelectionActivity.class, sent.intent).setup().get();
    }

    static View row(LanguageSelectionActivity p, int i) {
        return p.recyclerView.getLayoutManager().findViewByPosition(i);
    }

    // The rows' labels; every row has its flag.
    static List<String> labels(LanguageSelectionActivity p) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < p.adapter.getItemCount(); i++) {
            assertNotNull(((ImageView) row(p, i).findViewById(R.id.image_view)).getDrawable());
            out.add(((TextView) row(p, i).findViewById(R.id.text)).getText().toString());
        }
        return out;
    }

    // Taps the row and hands the picker's result back to the main screen.
    void pick(LanguageSelectionActivity p, String label) {
        // indexOf gives -1 for a label that is not shown, so the label must be among the current
        // rows.
        row(p, labels(p).indexOf(label)).performClick();
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        // The picker's own result intent goes back to the main screen, not a hand-made one.
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(p).getResultIntent());
    }

    static void search(LanguageSelectionActivity p, String text) throws Exception {
        // Row count before searching. The wait ends only once the filter leaves fewer rows, so the
        // text must exclude at least one language.
        int all = p.adapter.getItemCount();
        p.searchButton.performClick();
        settle();
        assertEquals(View.VISIBLE, p.searchContainer.getVisibility());
        assertEquals(View.GONE, p.titleContainer.getVisibility());
        p.searchText.setText(text);
        AppRun.waitFor(() -> p.adapter.getItemCount() < all);
    }

    static void settle() { // lets the fades end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Resource id the mic drawable was created from, which tells which mic icon is shown.
     */
    int mic() {
        return shadowOf(main.micImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickSourceAndTargetFromTheLists() throws Exception {
        LanguageSelectionActivity s1 = open(main.sourceSpinnerLayout, 100);
        List<String> all = labels(s1);
        // The source list begins with Auto Detect and holds more than 100 languages.
        assertEquals("Auto Detect", all.get(0));
        assertTrue(all.size() > 100 && all.contains("German"));
        // Picks from a filtered list, where German still matches "an".
        search(s1, "an");
        pick(s1, "German");
        assertEquals("German", main.sourceLanguageText.getText().toString());
        assertEquals("de", main.sourceLangCode);
        // German gives code de and speech locale de-DE, and a language with a speech locale shows
        // the primary-colour mic icon.
        assertEquals("de-DE", main.sourceSpeechLocale);
        assertEquals(R.drawable.ic_mic_colorprimary, mic());

        // With text and a result present a new target translates again.
        pick(open(main.sourceSpinnerLayout, 100), "English");
        main.inputTextView.performClick();
        ((EditText) main.findViewById(R.id.editText)).setText("hello");
        main.findViewById(R.id.btn_translate).performClick();
        AppRun.waitFor(() -> main.translatedTextView.getText().toString().equals("hola"));
        // The target list opens with request code 101 and has no Auto Detect row.
        LanguageSelectionActivity s2 = open(main.targetSpinnerLayout, 101);
        assertFalse(labels(s2).contains("Auto Detect"));
        pick(s2, "French");
        assertEquals("fr", main.targetLangCode);
        AppRun.waitFor(() -> main.translatedTextView.getText().toString().equals("bonjour"));
        assertEquals("bonjour", main.translatedTextView.getText().toString());

        // Auto Detect sets the code auto and the crossed-out mic icon.
        pick(open(main.sourceSpinnerLayout, 100), "Auto Detect");
        assertEquals("auto", main.sourceLangCode);
        assertEquals(R.drawable.ic_mic_cancel, mic());
    }

    @Test
    public void searchFiltersByNameIgnoringCase() throws Exception {
        LanguageSelectionActivity p = open(main.sourceSpinnerLayout, 100);
        int all = p.adapter.getItemCount();
        // German and Spanish are found despite the leading space and capitals, while English has
        // no "an", so the query is matched without its space and without case.
        search(p, " AN");
        List<String> found = labels(p);
        assertTrue(found.contains("German") && found.contains("Spanish") && !found.contains("English"));
        for (String name : found) assertTrue(name, name.toLowerCase().contains("an"));
        p.searchText.setText(""); // empty: the whole list again
        AppRun.waitFor(() -> p.adapter.getItemCount() == all);
        assertEquals(all, labels(p).size());
    }

    @Test
    public void backLeavesSearchThenClosesWithoutResult() throws Exception {
        LanguageSelectionActivity p = open(main.sourceSpinnerLayout, 100);
        search(p, "an");
        // The first back leaves search mode and keeps the picker open; the second finishes it with
        // RESULT_CANCELED.
        p.onBackPressed();
        settle();
        assertEquals(View.GONE, p.searchContainer.getVisibility());
        assertEquals(View.VISIBLE, p.titleContainer.getVisibility());
        assertFalse(p.isFinishing());
        p.onBackPressed();
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_CANCELED, shadowOf(p).getResultIntent());
        // A canceled result leaves the source as English.
        assertEquals("English", main.sourceLanguageText.getText().toString());
    }
}
