/*
 * Opens EditTextFragment over the activity when the input box is tapped, passing the current input
 * text under the "text" argument key. The fragment is added into the drawer_layout container with
 * fade-in and fade-out animations, and the transaction is committed. Only after the commit is its
 * host set to a FragmentResultListener, which wraps this listener, which in turn holds the
 * activity.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import a.l.a.a_2;
import a.l.a.k;

import android.os.Bundle;
import android.view.View;

import app.lang.codes.EditTextFragment;

public class InputClickListener implements View.OnClickListener {

    public final Translator_activity activity;
    public InputClickListener(Translator_activity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        final String text = activity.inputTextView.getText().toString();
        final EditTextFragment fragment = new EditTextFragment();

        Bundle args = new Bundle();
        args.putString("text",text);
        fragment.X(args);
        k fragmentManager = (k) activity.m();
        a_2 transaction = new a_2(fragmentManager);
        transaction.b_4 = R.anim.anim_fade_in;
        transaction.c = R.anim.anim_fade_out;
        transaction.d_3 = R.anim.anim_fade_in;
        transaction.e = R.anim.anim_fade_out;
        transaction.f(R.id.drawer_layout, fragment, null, 2);
        if (!transaction.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.h = true;
        transaction.j = null;
        transaction.d();

        fragment.host = new FragmentResultListener(this);
    }
}
