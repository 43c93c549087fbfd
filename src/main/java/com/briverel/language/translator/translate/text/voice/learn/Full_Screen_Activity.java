/*
 * Shows the string passed under the "text" extra in a single text view, and loads a native ad with
 * an ad listener built from this activity.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import a.b.c.h;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.lang.codes.FullScreenAdListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;

import java.util.Objects;

public class Full_Screen_Activity extends h {

    public NativeAd nativeAd;
    public TextView textView;
    public View adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full__screen_);
        // Initialised before the native ad is created below.
        AudienceNetworkAds.initialize(Full_Screen_Activity.this);

        //Linking Elements
        textView = findViewById(R.id.textview);
        adLayout = findViewById(R.id.Ad_Layout);

        // requireNonNull throws if the activity is started without any extras; a missing "text"
        // key gives null rather than throwing.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        String input = bundle.getString("text");
        textView.setText(input);




        //Load Ad
        nativeAd = new NativeAd(Full_Screen_Activity.this, getResources().getString(R.string.FullScreenNativeAd_ID));
        FullScreenAdListener adListener = new FullScreenAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());

    }
}
