// Stand-in for Google Mobile Ads (play-services-ads) RewardedVideoAd: never loads; the listener hears failure.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded video ad. {@link #loadAd(String, AdRequest)} always ends, on the main thread, in
 * {@link RewardedVideoAdListener#onRewardedVideoAdFailedToLoad(int)}; {@link #isLoaded()} stays
 * false and {@link #show()} shows nothing.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
