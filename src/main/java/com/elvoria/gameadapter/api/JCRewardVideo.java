/*
 * Contract for a reward video ad; the listener set beforehand receives its show and reward events.
 */
package com.elvoria.gameadapter.api;

import com.elvoria.gameadapter.listener.JCRewardVideoListener;

public interface JCRewardVideo {
    void setRewardVideoListener(JCRewardVideoListener pListener);

    /**
     * Requests a reward video and shows it on the main activity once it loads.
     */
    void showRewardVideo();
}
