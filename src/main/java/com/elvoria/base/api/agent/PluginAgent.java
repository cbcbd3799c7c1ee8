/*
 * Base of every loaded ad passed from a channel to the framework. It wraps the channel's own ad
 * object and carries the metadata the setters record, which ADServiceImpl reads for its logs. Each
 * field keeps its default until its setter runs: null, or 0 for the ad source.
 */
package com.elvoria.base.api.agent;

import com.elvoria.base.api.JCChannel;

/**
 * One loaded ad of a channel, tagged with the adid, waterfall id and channel it was requested with,
 * and with the ad source that served it.
 *
 * @param <T> the channel's ad object
 */
public abstract class PluginAgent<T> {
    /**
     * The channel's own ad object. It is protected so subclasses can call the channel API on it.
     */
    protected T mAgent;
    private String mAdid;
    private String mWaterfallId;
    private JCChannel mJCChannel;
    /**
     * Stays 0 until setAdSource is called.
     */
    private int mAdSource;
    private String mAdSourceUnitId;

    protected PluginAgent(T pAgent) {
        mAgent = pAgent;
    }

    /**
     * Whether the wrapped ad can be shown now; each subclass decides this from its channel object.
     */
    public abstract boolean isReady();

    public String getAdid() {
        return mAdid;
    }

    public void setAdid(String pAdid) {
        mAdid = pAdid;
    }

    public String getWaterfallId() {
        return mWaterfallId;
    }

    public void setWaterfallId(String pWaterfallId) {
        mWaterfallId = pWaterfallId;
    }

    public JCChannel getJCChannel() {
        return mJCChannel;
    }

    public void setJCChannel(JCChannel pJCChannel) {
        mJCChannel = pJCChannel;
    }

    public int getAdSource() {
        return mAdSource;
    }

    public void setAdSource(int pAdSource) {
        mAdSource = pAdSource;
    }

    public String getAdSourceUnitId() {
        return mAdSourceUnitId;
    }

    public void setAdSourceUnitId(String pAdSourceUnitId) {
        mAdSourceUnitId = pAdSourceUnitId;
    }
}
