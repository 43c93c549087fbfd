/*
 * Each step waits on the UI state the previous one leaves: launchMain returns the main activity,
 * an optional translation is awaited through the progress bar, and only then are the screen's
 * fields read and printed. The button list comes from a depth-first walk of the content view, in
 * which hidden views and their children are skipped.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the translation stand-in server, then Splash_screen under
 * Robolectric, followed to the main screen, whose contents are printed. -Dtext=... is typed in
 * and translated first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.startServer();
        Translator_activity main = AppRun.launchMain();
        String text = System.getProperty("text");
        if (text != null) {
            main.translateText(text);
            // Any state other than VISIBLE counts as finished, so the printed translation is the
            // result and not the text shown before the request returns.
            AppRun.waitFor(() -> main.progressBar.getVisibility() != View.VISIBLE);
        }
        System.out.println("Main screen (" + main.getClass().getSimpleName() + ")");
        System.out.println("  languages: " + main.sourceLanguageText.getText() + " -> " + main.targetLanguageText.getText());
        System.out.println("  input: " + main.inputTextView.getText());
        System.out.println("  translation: " + main.translatedTextView.getText());
        StringBuilder buttons = new StringBuilder();
        listButtons(main.findViewById(android.R.id.content), buttons);
        System.out.println("  visible buttons:" + buttons);
    }

    /**
     * Appends one entry per shown, clickable view with an id, in tree order; for example, a view
     * with id x whose text is Go adds ' x("Go")', and a view with empty text adds only ' x'.
     */
    static void listButtons(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so returning here prunes
        // the whole hidden subtree.
        if (!view.isShown()) return;
        if (view.isClickable() && view.getId() != View.NO_ID) {
            // getResourceEntryName needs an id from the app's resources; an id generated at run
            // time would throw Resources.NotFoundException.
            out.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView && ((TextView) view).getText().length() > 0)
                out.append("(\"").append(((TextView) view).getText()).append("\")");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                listButtons(((ViewGroup) view).getChildAt(i), out);
    }
}
