// Stands in for Banner 1.4's listener.OnBannerListener (com.youth.banner, not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The page at this position (0-based, in the order of the images) was clicked. */
    void OnBannerClick(int position);
}
