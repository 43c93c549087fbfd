/*
 * Launches the app from the splash screen through AppRun and checks that the main screen starts
 * translating English to Spanish, both in the shown names and in the codes en and es.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsToMainScreenWithDefaultLanguages() {
        Translator_activity main = AppRun.launchMain();
        assertEquals("English", main.sourceLanguageText.getText().toString());
        assertEquals("Spanish", main.targetLanguageText.getText().toString());
        assertEquals("en", main.sourceLangCode);
        assertEquals("es", main.targetLangCode);
    }
}
