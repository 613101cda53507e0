/*
 * Stand-in for the ad network's library, which is not had here: the banner view. There is no
 * ad network, so a load fills nothing and the view stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId) {
        super(context);
    }

    /**
     * Empty here, so no banner is ever requested, unlike the library.
     */
    public void loadAd() {
    }
}
