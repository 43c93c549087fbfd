package com.briverel.language.translator.translate.text.voice.learn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import translation.TranslationServer;

/** Shared by the start command and the tests: the stand-in server, the launch and the waits. */
public class AppRun {
    static HttpServer server;

    /** Starts the translation stand-in once and points the app's service setting at it. */
    public static void startServer() throws Exception {
        if (server == null) {
            server = TranslationServer.start(0);
        }
        System.setProperty("translator.service",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single");
    }

    /** Launches Splash_screen and follows it to the main screen, as the launcher does. */
    public static Translator_activity launchMain() {
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Translator_activity main = Robolectric.buildActivity(Translator_activity.class, next).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background tasks post their results). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }
}
