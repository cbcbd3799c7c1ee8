/*
 * Receives a channel SDK's init outcome: the adapter on success, or a code and message on failure.
 */
package com.elvoria.base.api.callback;

import com.elvoria.base.api.adapter.PluginSDKAdapter;

public interface ChannelSDKNotifyInterface {
    void sendChannelSDKInitSuccessCallback(PluginSDKAdapter pAdapter);

    void sendChannelSDKInitFailureCallback(String code, String msg);
}
