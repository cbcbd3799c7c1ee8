/*
 * Receives a reward video's show result, then its click, close and reward events.
 */
package com.elvoria.gameadapter.listener;

public interface JCRewardVideoListener {
    void onVideoShowSuccess();

    void onVideoShowFailure(String code, String msg);

    void onVideoClick();

    void onVideoClose();

    void onVideoRewarded();
}
