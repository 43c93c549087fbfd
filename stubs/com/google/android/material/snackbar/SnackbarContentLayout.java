// Stands in for Material SnackbarContentLayout: the snackbar's row of message and action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverel.language.translator.translate.text.voice.learn.R;

public class SnackbarContentLayout extends LinearLayout implements Snackbar.ContentViewCallback {

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return findViewById(R.id.snackbar_text);
    }

    public Button getActionView() {
        return findViewById(R.id.snackbar_action);
    }
}
