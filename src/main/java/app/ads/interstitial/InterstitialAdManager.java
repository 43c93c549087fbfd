/*
 * Counts calls to recordEvent and on every tenth one resets the count and shows the held
 * interstitial ad, but only if one is set and already loaded.
 */
package app.ads.interstitial;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdManager
{
    public int count = 0;
    public Context context;
    public InterstitialAd ad;

    public InterstitialAdManager(Context context)
    {
        this.context = context;
    }

    public void recordEvent()
    {
        count++;

        if (count == 10)
        {
            count = 0;
            if (ad != null &&  ad.isAdLoaded())
                ad.show();
        }
    }
}
