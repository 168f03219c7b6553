// Stand-in for Google Mobile Ads' interstitial ad: no ad service is reached, so every load fails
// with "no ad available" and no InterstitialAd is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad is available for " + adUnitId));
    }

    public void show(Activity activity) {
    }
}
