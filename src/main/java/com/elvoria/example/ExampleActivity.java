/*
 * Shows the order the host must follow in its launcher activity's onCreate: set up SDKContext,
 * start the channel SDK through its helper, then register and start the in-app controller.
 */
package com.elvoria.example;

import android.app.Activity;
import android.os.Bundle;

import com.elvoria.common.framework.SDKContext;
import com.elvoria.inapp.control.InAppController;
import com.elvoria.platform.ohayoo.JCOhayooAdHelper;

/**
 * The example host app: its launcher activity starts the SDK, which then shows the splash and the
 * banner by itself.
 */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, so SDKContext holds the context and main activity before the calls below
        // need them.
        SDKContext.getInstance().init(this);
        JCOhayooAdHelper.initSDK(this);
        InAppController.getInstance().registerSDKLife();
        InAppController.getInstance().init();
    }
}
