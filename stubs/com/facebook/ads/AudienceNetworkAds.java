// Stands in for Audience Network's AudienceNetworkAds, and delivers the stand-in ads' loads:
// every load succeeds on the main looper unless a test sets failLoads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    // Set by a test: loads then report onError with a no-fill AdError.
    public static boolean failLoads;

    public static void initialize(Context context) {
        // The stand-in network needs no setup.
    }

    // Reports the load's outcome through the listener; onLoaded runs first on success.
    static void load(final Ad ad, final AdListener listener, final Runnable onLoaded) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                if (listener != null) listener.onError(ad, new AdError(1001, "No fill"));
                return;
            }
            onLoaded.run();
            if (listener != null) listener.onAdLoaded(ad);
        });
    }
}
