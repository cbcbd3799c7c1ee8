/*
 * Receives a splash ad's show result, then its close event.
 */
package com.elvoria.gameadapter.listener;

public interface JCSplashListener {
    void onSplashShowSuccess();

    void onSplashShowFailure(String code, String msg);

    void onSplashClose();
}
