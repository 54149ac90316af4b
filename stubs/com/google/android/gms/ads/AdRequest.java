// Stand-in for Google Mobile Ads (play-services-ads) AdRequest: an empty request; no ad is ever served.
package com.google.android.gms.ads;

/**
 * A request for an ad. It carries nothing: the stand-in never asks a server.
 */
public final class AdRequest {

    /**
     * The error code that ad listeners hear when no ad was loaded.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
