/*
 * Stand-in for the ad network's library, which is not had here: what a load reports.
 */
package com.facebook.ads;

public interface AdListener {

    /**
     * The library's callbacks also receive the Ad as first argument; these stub ones do not.
     */
    void onError(AdError error);

    void onAdLoaded();

    default void onAdClicked() {
    }

    default void onLoggingImpression() {
    }
}
