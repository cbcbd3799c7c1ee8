package com.elvoria.common.framework.callback;

/**
 * Told when the app comes to the foreground and when it leaves it.
 */
public interface SDKLifecycleCallbacks {
    void openApp();

    void leaveApp();
}
