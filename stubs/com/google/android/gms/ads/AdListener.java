// Stand-in for Google Mobile Ads, which is not served here: events of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
