/*
 * A loaded banner. It hands out its view for placement, switches visibility, shows with extra
 * info, and releases the channel ad when destroyed.
 */
package com.elvoria.base.api.agent;

import android.app.Activity;
import android.view.View;

public abstract class PluginBannerAgent<T> extends PluginAgent<T> {
    protected PluginBannerAgent(T pAgent) {
        super(pAgent);
    }

    public abstract void show(Activity activity, String info);

    /**
     * The banner's view, for the caller to place.
     */
    public abstract View getBannerView();

    public abstract void visible();

    public abstract void gone();

    public abstract void destroy();
}
