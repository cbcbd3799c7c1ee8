/*
 * The asset is parsed on the first call and the JSONObject is cached for every later one; the lock
 * stops concurrent first calls from parsing twice. Nothing is cached on failure, so a missing or
 * malformed file throws IllegalStateException on every call.
 */
package com.elvoria.framework;

import com.elvoria.common.framework.SDKContext;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's assets/jc_ad_config.json, read once: "channels" (each channel's init params by channel
 * name), "areas" (each area's channel, adid, server and local JSON) and "inapp_strategy".
 */
public final class ADConfig {
    private static JSONObject sConfig;

    private ADConfig() {
    }

    public static synchronized JSONObject get() {
        if (sConfig == null) {
            try (InputStream in = SDKContext.getInstance().getContext().getAssets().open("jc_ad_config.json")) {
                // The delimiter matches only at the start of input, so next() returns the whole
                // file as one token. An empty file makes next() throw, which is caught below.
                sConfig = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                throw new IllegalStateException("jc_ad_config.json can't be read", e);
            }
        }
        return sConfig;
    }

    /**
     * The named child object of pParent as a JSON string; "{}" when it is missing.
     */
    static String json(JSONObject pParent, String pKey) {
        // A null parent, a missing key, or a key holding something other than an object all yield
        // "{}", so callers always get parseable JSON.
        JSONObject child = pParent == null ? null : pParent.optJSONObject(pKey);
        return child == null ? "{}" : child.toString();
    }
}
