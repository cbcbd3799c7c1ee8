/*
 * Receives a banner show's outcome: success, or failure with a code and message.
 */
package com.elvoria.gameadapter.listener;

public interface JCBannerListener {
    void onBannerShowSuccess();

    void onBannerShowFailure(String code, String msg);
}
