/*
 * Wraps an InputClickListener so that EditTextFragment can hold it as its host and reach the
 * activity through it.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import app.lang.codes.EditTextFragment;

public class FragmentResultListener implements EditTextFragment.EditTextHost {
    public final InputClickListener listener;

    public FragmentResultListener(InputClickListener listener) {this.listener = listener;}
}
