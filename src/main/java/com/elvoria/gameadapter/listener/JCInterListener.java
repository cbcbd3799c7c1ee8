/*
 * Receives an interstitial's show result, then its click and close events.
 */
package com.elvoria.gameadapter.listener;

public interface JCInterListener {
    void onInterShowSuccess();

    void onInterShowFailure(String code, String msg);

    void onInterClick();

    void onInterClose();
}
