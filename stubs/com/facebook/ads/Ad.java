// Stand-in for the ad network's SDK, which is not rebuilt here: what is shown an ad.
package com.facebook.ads;

public interface Ad {
}
