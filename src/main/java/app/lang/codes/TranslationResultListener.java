/*
 * Receives the result of a TranslationTask for the translator activity. On success it hides the
 * progress bar and, if the input box still has text, shows the response, scrolls toward the ad or
 * the translation, and saves the input, output and both language labels as a history row. The
 * activity's historyEntry object is overwritten on each save and read back to build the row.
 * Success and failure both re-enable the swap button.
 */
package app.lang.codes;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.language.data.LanguageData;
import app.lang.codes.translate.TranslationTask;

import com.facebook.ads.NativeAdBase;
import com.briverel.language.translator.translate.text.voice.learn.Translator_activity;

public class TranslationResultListener implements TranslationTask.Listener {

    public final Translator_activity activity;

    public TranslationResultListener(Translator_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

        activity.progressBar.setVisibility(View.GONE);

        // Creating values to insert in local database
        if (!activity.inputTextView.getText().toString().isEmpty()) {

        activity. translatedTextView.setText(response);

            NativeAdBase nativeAd = activity.nativeAd;
            // The ad is scrolled to only when it exists, has loaded and adLayout is VISIBLE;
            // otherwise focus goes to the translation layout.
            if (nativeAd != null && nativeAd.isAdLoaded() && activity.adLayout.getVisibility() == View.VISIBLE) {
                // After 100 ms the scroll view moves to adLayout's vertical position, cast from
                // float to int, with x kept at 0.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run () {
                        final int ay = (int) activity.adLayout.getY();
                        activity.scrollView.smoothScrollTo(0, ay);
                    }
                }, 100);
            } else
            {activity.translationLayout.getParent().requestChildFocus(activity.translationLayout, activity.translationLayout);}

            // Inserting needed stuff into local DB.
            activity.historyEntry.sourceText = activity.inputTextView.getText().toString();
            // Read back from translatedTextView, which now holds response, so the stored target
            // text equals the response.
            activity.historyEntry.targetText = activity.translatedTextView.getText().toString();
            activity.historyEntry.sourceLanguage = activity.sourceLanguageText.getText().toString();
            activity.historyEntry.targetLanguage = activity.targetLanguageText.getText().toString();
            final SQLiteOpenHelper dbHelper = activity.historyDatabaseHelper;
            final LanguageData data = activity.historyEntry;
            // Each displayed translation adds one row, with its four columns copied from
            // historyEntry.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("source_text", data.sourceText);
            values.put("target_text", data.targetText);
            values.put("source_language", data.sourceLanguage);
            values.put("target_language", data.targetLanguage);
            db.insert("history", null, values);
            db.close();
        }
        // Runs whether or not the input was empty, so the swap button is enabled after every
        // successful reply.
        activity.btnSwap.setEnabled(true);
    }

    @Override
    public void onFailure(String response) {
        // Hides the progress bar and re-enables swap like the success path, but writes no history
        // row.
        Toast.makeText(activity, "Something went wrong.Please try again later.", Toast.LENGTH_SHORT).show();
        activity.btnSwap.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
    }
}
