/*
 * Contract for a banner ad: set a listener, then request and place the banner with showBanner.
 */
package com.elvoria.gameadapter.api;

import com.elvoria.gameadapter.listener.JCBannerListener;

public interface JCBanner {
    void setBannerListener(JCBannerListener pListener);

    /**
     * Requests a banner and places it at the bottom of the main activity, in place of the one it
     * showed before.
     */
    void showBanner();
}
