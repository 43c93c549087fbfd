/*
 * Robolectric tests of the history screen. Each test runs AppRun.startServer, launches the main
 * translator screen and makes its translations there, then opens History_Activity from the drawer
 * using the intent the main screen sent. The rows() helper reads the list back as one string, so
 * each test checks content and order in one assertion, and rowMenu() drives a row's popup menu. A
 * result that the history screen sets is passed back to the main screen by hand with
 * receiveResult, under the saved request intent.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Main screen, launched fresh in setUp for every test.
     */
    Translator_activity main;
    /**
     * Intent the main screen sent to open history, kept by open() so the edit test can return the
     * history screen's result under that same request.
     */
    Intent started;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        main = AppRun.launchMain();
    }

    @After
    public void tearDown() {
        // Runs after each test and sets this field to null, so a value left by one test is not
        // seen by the next.
        b.b.a.b.a_2.a_5 = null;
    }

    /** Menu button, then History in the drawer; builds the screen from the intent the app sends. */
    History_Activity open() {
        main.findViewById(R.id.btn_menu).performClick();
        ViewGroup nav = main.findViewById(R.id.nav_view);
        nav.getChildAt(0).performClick();
        // Clicking the History item must hide the drawer; if the drawer is still shown, the test
        // fails before the history screen is built.
        assertEquals(View.GONE, nav.getVisibility());
        // The history screen is built from the app's own intent, so it sees the extras the main
        // screen really sends.
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(History_Activity.class, started).setup().get();
    }

    /** Rows as "source>target source_language/target_language;". */
    static String rows(History_Activity h) {
        StringBuilder b = new StringBuilder();
        // Reads each adapter position through the layout manager, so every row must be laid out
        // when this runs.
        for (int n = 0; n < h.historyAdapter.getItemCount(); n++) {
            View row = h.recyclerView.getLayoutManager().findViewByPosition(n);
            for (int id : new int[]{R.id.source_text, R.id.target_text, R.id.source_language_text, R.id.target_language_text}) {
                // Fields are joined by | and a row ends with ; after its target language, so two
                // rows read a|b|c|d;e|f|g|h;.
                b.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.target_language_text ? ";" : "|");
            }
        }
        return b.toString();
    }

    /**
     * Clicks the option button of the row at that position, then runs the item with the given id
     * on the latest popup, which is the one this click opened.
     */
    static void rowMenu(History_Activity h, int row, int item) {
        h.recyclerView.getLayoutManager().findViewByPosition(row).findViewById(R.id.btn_option).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void historyListsTranslationsAndEditRestoresOne() throws Exception {
        // The first translation goes to Spanish. Picking French as the target translates the same
        // text again, so history holds two rows in that order.
        TranslateTest.edit(main, "good morning", R.id.btn_translate);
        main.findViewById(R.id.spinner_2).performClick(); // target French: translated again
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("language", "French"));
        AppRun.waitFor(() -> main.translatedTextView.getText().toString().equals("bon matin"));
        History_Activity h = open();
        assertEquals("good morning|buenos dias|English|Spanish;good morning|bon matin|English|French;", rows(h));
        // Edit on row 0 finishes the history screen, and its result is routed back through the
        // saved intent.
        rowMenu(h, 0, R.id.edit);
        assertTrue(h.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
        AppRun.idle();
        // Edit restores both texts, both languages and the es target code of the first row.
        assertEquals("good morning|buenos dias|English|Spanish|es", main.inputTextView.getText() + "|"
                + main.translatedTextView.getText() + "|" + main.sourceLanguageText.getText() + "|"
                + main.targetLanguageText.getText() + "|" + main.targetLangCode);
        assertEquals(View.GONE, main.progressBar.getVisibility()); // not translated again
    }

    @Test
    public void deleteRowThenDeleteAll() throws Exception {
        String longText = "hello ".repeat(12).trim(); // rows show 50 characters
        TranslateTest.edit(main, longText, R.id.btn_translate);
        TranslateTest.edit(main, "goodbye", R.id.btn_translate);
        History_Activity h = open();
        // The source is 12*6-1 = 71 characters, so the row shows only its first 50. The
        // translation "hola " times 10 is exactly 50 characters and shows whole.
        assertEquals(longText.substring(0, 50) + "|" + "hola ".repeat(10) + "|English|Spanish;"
                + "goodbye|adios|English|Spanish;", rows(h));
        // Deleting row 0 removes it at once, and only the goodbye row remains.
        rowMenu(h, 0, R.id.delete);
        assertEquals("goodbye|adios|English|Spanish;", rows(h));
        // Delete all asks for confirmation first. The positive button clears the list, and once
        // the looper idles the empty label shows.
        shadowOf(h).clickMenuItem(R.id.delete_all);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to delete all history?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("", rows(h));
        assertEquals(View.VISIBLE, h.emptyTextView.getVisibility());
    }

    @Test
    public void emptyHistoryShowsLabelAndAlreadyCleared() {
        History_Activity h = open();
        assertEquals(View.VISIBLE, h.emptyTextView.getVisibility());
        shadowOf(h).clickMenuItem(R.id.delete_all);
        // With no rows, delete all shows a toast instead of the confirmation dialog, so no dialog
        // is ever created in this test.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals("Already cleard..", ShadowToast.getTextOfLatestToast());
        shadowOf(h).clickMenuItem(android.R.id.home); // Up
        assertTrue(h.isFinishing());
    }
}
