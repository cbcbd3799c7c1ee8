/*
 * Lists the ad channels for which adapters can be registered and configured.
 */
package com.elvoria.base.api;

/**
 * The ad channels; each one's name is its key in jc_ad_config.json.
 */
public enum JCChannel {
    CHANNEL_OHAYOO
}
