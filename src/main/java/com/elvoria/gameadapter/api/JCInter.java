/*
 * Contract for an interstitial ad: set the listener before showInter so it receives the outcome.
 */
package com.elvoria.gameadapter.api;

import com.elvoria.gameadapter.listener.JCInterListener;

public interface JCInter {
    void setInterListener(JCInterListener pListener);

    /**
     * Requests an interstitial and shows it on the main activity once it loads.
     */
    void showInter();
}
