package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import app.core.language.translator.translate.text.voice.support.database.HistoryDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    Translator_activity main;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        main = AppRun.launchMain();
    }

    @After
    public void tearDown() throws Exception {
        // a_5 is static and outlives the activity, so nulling it keeps any value set during one
        // test from reaching the next.
        b.b.a.b.a_2.a_5 = null;
        AppRun.startServer(); // restores the service address
    }

    /** Taps the input, types text into the editor and presses the button (Translate or Cancel). */
    static void edit(Translator_activity main, String text, int button) throws Exception {
        main.inputTextView.performClick();
        ((EditText) main.findViewById(R.id.editText)).setText(text);
        main.findViewById(button).performClick();
        // Returns once the editor view is gone and the progress bar is GONE, that is, after the
        // request has succeeded or failed; after Cancel the bar is never shown, so only the
        // editor's closing is awaited.
        AppRun.waitFor(() -> main.findViewById(R.id.editText) == null && main.progressBar.getVisibility() == View.GONE);
    }

    /**
     * Try-with-resources closes both the cursor and the database. The dump prints every row as
     * indented column=value lines, which the tests search as plain text.
     */
    static String history(Context context) {
        try (SQLiteDatabase db = new HistoryDatabaseHelper(context).getReadableDatabase();
             Cursor c = db.rawQuery("SELECT source_text, target_text, source_language, target_language FROM history", null)) {
            return DatabaseUtils.dumpCursorToString(c);
        }
    }

    @Test
    public void typedTextIsTranslatedShownAndSaved() throws Exception {
        edit(main, "good morning", R.id.btn_translate);
        assertNull(main.findViewById(R.id.editText));
        // The back stack list i of the manager from m() is empty, so closing the editor left no
        // entry behind.
        assertTrue(main.m().i.isEmpty());
        assertEquals("buenos dias", main.translatedTextView.getText().toString());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // Splitting on the column label gives one more piece than there are rows, so one saved row
        // yields two pieces and 2 - 1 = 1.
        assertEquals(1, history(main).split("source_text=").length - 1);
        // Languages are saved by their shown names, not by the codes en and es, and each column
        // sits on its own line indented by three spaces.
        assertTrue(history(main).contains("source_text=good morning\n   target_text=buenos dias\n"
                + "   source_language=English\n   target_language=Spanish"));
        // The editor opens again prefilled with the current input.
        main.inputTextView.performClick();
        assertEquals("good morning", ((EditText) main.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void blankTextCancelAndBackTranslateNothing() throws Exception {
        // Whitespace-only input counts as no text.
        edit(main, "  ", R.id.btn_translate);
        assertEquals("No text entered", ShadowToast.getTextOfLatestToast());
        edit(main, "hello", R.id.btn_cancel);
        main.inputTextView.performClick();
        main.onBackPressed();
        assertNull(main.findViewById(R.id.editText));
        // Joining both texts checks in one assertion that neither the input nor the translation
        // picked up "hello".
        assertEquals("", main.inputTextView.getText().toString() + main.translatedTextView.getText());
        assertFalse(history(main).contains("source_text"));
    }

    @Test
    public void offlineShowsToastAndSendsNothing() throws Exception {
        // A null active network is how the activity sees no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        edit(main, "hello", R.id.btn_translate);
        assertEquals("Need internet connection..", ShadowToast.getTextOfLatestToast());
        // Offline, the typed text is not copied into the input.
        assertEquals("", main.inputTextView.getText().toString());
        assertFalse(history(main).contains("source_text"));
    }

    @Test
    public void serverErrorShowsToastAndEnablesSwapAgain() throws Exception {
        // The altered address makes the request fail, which the error toast below confirms.
        System.setProperty("translator.service", System.getProperty("translator.service").replace("translate_a", "none"));
        // These steps are done by hand rather than with edit(), because edit() waits until the
        // request has ended, and swap must be pressed while the request is still running.
        main.inputTextView.performClick();
        ((EditText) main.findViewById(R.id.editText)).setText("hello");
        main.findViewById(R.id.btn_translate).performClick();
        main.btnSwap.performClick(); // blocked while translating
        assertFalse(main.btnSwap.isEnabled());
        // Swap is enabled again only when the request is over, so this wait marks its end.
        AppRun.waitFor(() -> main.btnSwap.isEnabled());
        assertEquals("Something went wrong.Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals("", main.translatedTextView.getText().toString());
    }
}
