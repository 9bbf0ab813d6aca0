/*
 * Adds a standard banner AdView to a given layout and starts loading it with a default request and
 * the unit id from Constant.
 */
package com.example.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAds {

    public static void ShowBannerAds(Context context, LinearLayout layout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constant.BANNER_AD_ID);
        // Each call appends a new AdView, so calling it twice on one layout gives two banners.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
