/*
 * Opens Translator_activity at once and finishes itself, so back from there does not return to
 * this screen.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import a.b.c.h;

import android.content.Intent;
import android.os.Bundle;

public class Splash_screen extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Splash_screen.this,Translator_activity.class);
        startActivity(intent);
        finish();
    }
}
