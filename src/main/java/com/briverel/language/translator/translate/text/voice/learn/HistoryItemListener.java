/*
 * Adapter listener for history rows that holds the History_Activity creating it; it declares no
 * methods of its own.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import app.ui.history.HistoryAdapter;

public class HistoryItemListener implements HistoryAdapter.Listener{

    public final History_Activity activity;

    public HistoryItemListener(History_Activity activity) {
        this.activity = activity;
    }

}
