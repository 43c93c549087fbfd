package app.lang.codes;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.briverel.language.translator.translate.text.voice.learn.HistoryItemListener;
import com.briverel.language.translator.translate.text.voice.learn.R;

import java.util.ArrayList;

public class HistoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HistoryItemListener listener;
    public final String sourceText;
    public final String targetText;
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String rowId;

    public HistoryMenuListener(HistoryItemListener listener, String sourceText,
                               String targetText, String sourceLanguage, String targetLanguage, String rowId) {
        this.listener = listener;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.rowId = rowId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Item ids other than delete and edit do nothing.
        switch (item.getItemId()) {
            case R.id.delete:
                SQLiteOpenHelper dbHelper = listener.activity.databaseHelper;
                // Deletes by id with a bound argument, so rowId is never spliced into the SQL
                // text.
                String whereClause = "id=?";
                String[] selectionArgs = new String[]{rowId};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("history", whereClause, selectionArgs);
                db.close();
                // Refreshes after the database is closed, so the list reloads without the deleted
                // row.
                listener.activity.loadHistory();
                break;
            case R.id.edit:
                Intent intent = new Intent();
                // The order is source text, target text, source language, target language, and
                // history_data carries it in that order.
                ArrayList<String> data_list = new ArrayList<String>();
                data_list.add(sourceText);
                data_list.add(targetText);
                data_list.add(sourceLanguage);
                data_list.add(targetLanguage);
                intent.putExtra("history_data", data_list);
                // RESULT_OK plus finish() hands the chosen entry back to the calling activity.
                listener.activity.setResult(Activity.RESULT_OK, intent);
                listener.activity.finish();
                break;
        }
        // Returns false for both items, so the click is not reported as consumed.
        return false;
    }
}
