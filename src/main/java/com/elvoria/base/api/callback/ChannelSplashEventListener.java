/*
 * Receives a splash's events. Each passes the splash instance that raised it, which may be the
 * launched screen rather than the registered adapter.
 */
package com.elvoria.base.api.callback;

import com.elvoria.base.api.adapter.PluginSplashAdapter;

public interface ChannelSplashEventListener {
    void sendChannelShowSuccess(PluginSplashAdapter pAdapter);

    void sendChannelShowFailure(PluginSplashAdapter pAdapter, String code, String msg);

    void sendChannelClick(PluginSplashAdapter pAdapter);

    void sendChannelClosed(PluginSplashAdapter pAdapter);
}
