// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.login.sdk.callback;

public interface LGSdkInitCallback {
    void onInitSuccess();
}
