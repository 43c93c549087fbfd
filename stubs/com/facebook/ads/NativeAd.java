// Stands in for Audience Network's NativeAd: loads through AudienceNetworkAds.load; clicks on
// the registered views report onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeAd extends NativeAdBase implements Ad {
    public NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public class LoadConfig {
        public LoadConfig withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        loaded = false;
        AudienceNetworkAds.load(this, listener, () -> loaded = true);
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView) {
        registerViewForInteraction(adView, mediaView, iconView, Collections.singletonList(adView));
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView,
                                           List<View> views) {
        unregisterView();
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            clickableViews.add(view);
        }
    }
}
