// Stand-in for Google Mobile Ads (play-services-ads) AdListener: the callbacks an AdView reports to.
package com.google.android.gms.ads;

/**
 * Receives the outcome of {@link AdView#loadAd(AdRequest)}. With the stand-in only
 * {@link #onAdFailedToLoad(int)} is ever called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
