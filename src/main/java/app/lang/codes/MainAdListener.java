/*
 * Draws a native ad into the main translator activity once the ad held in its nativeAd field has
 * loaded, and hides adLayout if loading fails. onAdLoaded draws nothing unless the callback's ad
 * is the very object in activity.nativeAd. It then inflates nativead_layout into
 * nativeAd_container, sets title, body and button from the ad, and registers the root, media and
 * icon views. TranslationResultListener later checks the same nativeAd and adLayout to decide
 * whether to scroll to the ad.
 */
package app.lang.codes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.briverel.language.translator.translate.text.voice.learn.R;
import com.briverel.language.translator.translate.text.voice.learn.Translator_activity;

public class MainAdListener implements NativeAdListener {
    public final Translator_activity activity;
    public MainAdListener(Translator_activity activity){
    this.activity = activity;}
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
            // Hiding adLayout on error also makes TranslationResultListener skip scrolling to the
            // ad, since it checks for VISIBLE.
            activity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // Only the ad the activity currently holds is drawn; null or any other ad object returns
        // at once.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        nativeAd.unregisterView();
        NativeAdLayout nativeAdContainer = activity.findViewById(R.id.nativeAd_container);
        // The placeholder text inside adLayout is hidden once the ad content is being inflated.
        activity.adLayout.findViewById(R.id.advertisement_text).setVisibility(View.GONE);
        LayoutInflater inflater = activity.getLayoutInflater();
        View adView = inflater.inflate(R.layout.nativead_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        MediaView adIcon = adView.findViewById(R.id.nativeAd_icon);
        MediaView adMedia = adView.findViewById(R.id.nativeAd_media);
        TextView adTitle = adView.findViewById(R.id.nativeAd_title);
        TextView adBody = adView.findViewById(R.id.nativeAd_body);
        TextView adButton = adView.findViewById(R.id.nativeAd_btn);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.nativeAd_choice);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdContainer);
        // Cleared before adding, so repeated loads never stack several AdOptionsView children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);
        if (nativeAd.getAdvertiserName() != null) {
            adTitle.setText(nativeAd.getAdvertiserName());
        }
        if (nativeAd.getAdBodyText() != null) {
            adBody.setText(nativeAd.getAdBodyText());
        }
        // INVISIBLE keeps the button's place when the ad has no call to action.
        adButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adButton.setText(nativeAd.getAdCallToAction());
        // Only the root, media and icon views are passed; no clickable-view list is given.
        nativeAd.registerViewForInteraction(adView, adMedia, adIcon);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
