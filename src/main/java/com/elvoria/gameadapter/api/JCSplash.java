/*
 * Contract for a splash ad: attach a listener, then show it.
 */
package com.elvoria.gameadapter.api;

import com.elvoria.gameadapter.listener.JCSplashListener;

public interface JCSplash {
    void setSplashListener(JCSplashListener pListener);

    void showSplash();
}
