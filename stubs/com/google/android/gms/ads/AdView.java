// Stand-in for Google Mobile Ads (play-services-ads) AdView: an empty view; no ad ever loads, the listener hears failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner ad view. It stays empty: every {@link #loadAd(AdRequest)} ends, on the main thread, in
 * {@link AdListener#onAdFailedToLoad(int)} with {@link AdRequest#ERROR_CODE_NO_FILL}, reported to
 * the listener set at that time (as with the real view, the listener may be set after loadAd).
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
