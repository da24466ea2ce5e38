// Stand-in for Google Analytics v4's Tracker (not served by any registry here): keeps the
// parameters set on it and logs each hit with them instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private static final String TAG = "GAv4";

    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public void setAnonymizeIp(boolean anonymize) {
        set("&aip", anonymize ? "1" : "0");
    }

    public void setAppVersion(String version) {
        set("&av", version);
    }

    public void setAppId(String appId) {
        set("&aid", appId);
    }

    public void send(Map<String, String> hit) {
        if (analytics.getAppOptOut()) {
            return;
        }
        final Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        Log.i(TAG, "Hit (not sent): " + all);
    }
}
