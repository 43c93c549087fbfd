// Stands in for Material Snackbar: a bar added at the bottom of its parent while the snackbar
// manager (b.b.a.b.x.p) shows it, removed when dismissed.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.b.a.b.x.p;

import com.briverel.language.translator.translate.text.voice.learn.R;

public class Snackbar {

    public static int[] s = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup c;  // the bar, holding the content layout
    public int e;              // duration: -2 indefinite, -1 short, 0 long, else milliseconds
    public boolean r;          // has an action
    private final ViewGroup parent;

    public final p.b_2 m = new p.b_2() {
        @Override
        public void show() {
            if (c.getParent() == null) {
                parent.addView(c, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(c);
            p.b().onDismissed(this);
        }
    };

    public Snackbar(ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        c = new FrameLayout(parent.getContext());
        c.addView(content);
    }

    // getDuration
    public int i() {
        return e;
    }

    public void dispatchDismiss(int event) {
        p.b().dismiss(m, event);
    }

    // The content layout's type (SnackbarContentLayout).
    public interface ContentViewCallback {
    }
}
