/*
 * Listens to interstitial ad events and, when a shown ad is dismissed, starts loading the next one
 * on the manager's ad; it ignores every other event.
 */
package app.ads.interstitial;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener
{
    public final InterstitialAdManager manager;

    public InterstitialListener(final InterstitialAdManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
       // manager.ad must already be set when any ad is dismissed.
       manager.ad.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
