/*
 * Shows saved translations from the "history" table as a vertical list, with an empty-state text
 * when there are none. loadHistory reads every row into LanguageData items, builds a new
 * HistoryAdapter and attaches a HistoryItemListener. It runs on create and again after the
 * delete_all menu action wipes the table. The visibility of the empty text also serves as the
 * "nothing to delete" test.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import a.b.c.h;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.history.HistoryAdapter;
import app.core.language.translator.translate.text.voice.support.database.HistoryDatabaseHelper;
import app.language.data.LanguageData;

import java.util.ArrayList;
import java.util.Objects;

public class History_Activity extends h {

    public HistoryDatabaseHelper databaseHelper;
    public TextView emptyTextView;
    public RecyclerView recyclerView;
    public HistoryAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("History");
        ActionBar actionBar = getActionBar();
        // requireNonNull makes a missing action bar fail here with an exception rather than later.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_history_);

        // The light navigation bar flag is applied only on API 27 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }


        //Link elements
        recyclerView = findViewById(R.id.recycler);
        emptyTextView = findViewById(R.id.textview);

        //Recycler
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        loadHistory();
    }

    public void loadHistory(){
        // A new helper is made on each load and kept in the field, which the delete dialog later
        // uses to get a writable database.
        databaseHelper = new HistoryDatabaseHelper(this);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM history",null);
        ArrayList<LanguageData> languageDataArrayList = new ArrayList<>();

        // moveToNext returns false once past the last row, so an empty table gives an empty list.
        while (cursor.moveToNext()){
            LanguageData item = new LanguageData();
            // Columns are read by position from SELECT *, so this depends on the table's column
            // order: id, source text, target text, source language, target language.
            item.id = cursor.getInt(0);
            item.sourceText = cursor.getString(1);
            item.targetText = cursor.getString(2);
            item.sourceLanguage = cursor.getString(3);
            item.targetLanguage = cursor.getString(4);

            languageDataArrayList.add(item);
        }
        //close database and cursor
        db.close();
        cursor.close();

        // Shown when the table is empty, for example right after delete_all reloads.
        if(languageDataArrayList.size() == 0){
            emptyTextView.setVisibility(View.VISIBLE);
        }

        // recyclerview
        historyAdapter = new HistoryAdapter(languageDataArrayList);
        recyclerView.setAdapter(historyAdapter);

        // Set after the adapter is attached; the listener keeps a reference to this activity.
        historyAdapter.listener = new HistoryItemListener(this);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Linking menu icon
        getMenuInflater().inflate(R.menu.delete_button,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Clear all history
        if(item.getItemId() == R.id.delete_all){
            // Asks for confirmation only while the empty text is not visible, meaning rows were
            // loaded; otherwise a toast says the list is already cleared.
            if(emptyTextView.getVisibility() != View.VISIBLE){
                new AlertDialog.Builder(this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to delete all history?")
                        .setPositiveButton("Yes",new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clearing Database
                                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                                // A null where clause deletes every row, so the reload then finds
                                // none and shows the empty text.
                                db.delete("history",null,null);
                                db.close();
                                loadHistory();
                            }
                        })
                        .setNegativeButton("No",new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .show();
            }else {
                Toast.makeText(this, "Already cleard..", Toast.LENGTH_SHORT).show();
            }

        }
        // The superclass result is returned for every item, delete_all included.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the activity, then returns the superclass's result.
     */
    @Override
    public boolean v() {
        finish();
        return super.v();
    }
}
