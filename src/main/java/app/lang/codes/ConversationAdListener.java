/*
 * Draws a native ad into the conversation screen once the ad held in the activity's nativeAd field
 * has loaded, and hides the activity's adLayout if loading fails. onAdLoaded first checks that the
 * callback is for that same ad object. It then inflates nativead_layout into nativeAd_container,
 * copies advertiser name, body and call-to-action into it, and registers the views with the ad.
 * The activity must assign nativeAd before loading finishes, because a null or different value
 * makes the callback draw nothing.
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
import com.briverel.language.translator.translate.text.voice.learn.Conversation_Activity;
import com.briverel.language.translator.translate.text.voice.learn.R;

import java.util.ArrayList;

public class ConversationAdListener implements NativeAdListener {
    public final Conversation_Activity activity;

    public ConversationAdListener(Conversation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Hides the whole ad area, so a failed load leaves no empty slot on screen.
        activity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // This is a reference comparison, so a callback from an older or replaced ad object
        // returns without drawing.
        if (nativeAd == null || nativeAd != ad) {

            return;
        }
        // Inflate Native Ad into Container
        nativeAd.unregisterView();
        NativeAdLayout nativeAdContainer = activity.findViewById(R.id.nativeAd_container);
        // The placeholder label inside adLayout is hidden once real ad content is about to be
        // drawn.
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
        // Cleared before adding, so the choices container holds exactly one AdOptionsView even if
        // it already had children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);
        if (nativeAd.getAdvertiserName() != null) {
            adTitle.setText(nativeAd.getAdvertiserName());
        }
        if (nativeAd.getAdBodyText() != null) {
            adBody.setText(nativeAd.getAdBodyText());
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is still set below.
        adButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adButton.setText(nativeAd.getAdCallToAction());
        // All five views are passed as clickable, so a tap on the title, body, button, icon or
        // media each counts as a click on the ad.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adBody);
        clickableViews.add(adButton);
        clickableViews.add(adIcon);
        clickableViews.add(adMedia);
        nativeAd.registerViewForInteraction(adView, adMedia, adIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
