// Stand-in for the ad network's SDK, which is not rebuilt here: a banner that stays empty, since
// no ad network can be reached; loading it reports an error to its listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    /**
     * Ignores placementId and size, unlike the SDK.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad network in this build"));
        }
    }

    public void destroy() {
    }
}
