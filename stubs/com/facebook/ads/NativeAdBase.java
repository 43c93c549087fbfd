// Stands in for Audience Network's NativeAdBase: the stand-in ad has no advertiser, body or
// call to action.
package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBase {
    public boolean loaded;
    public final List<View> clickableViews = new ArrayList<>();

    public boolean isAdLoaded() {
        return loaded;
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }
}
