/*
 * Subclasses implement process and read the payload through these accessors, which never throw on
 * missing fields because each uses an opt getter with a default. A positive "time" makes a message
 * scheduled, and a positive "period" makes it repeating.
 */
package com.norviren.android.message;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Base of the processors of a push message's payload. The payload names its type, the package it
 * targets, when it expires (epoch milliseconds, 0 for never), and for scheduled messages the first
 * time and the period (milliseconds) at which it repeats.
 */
public abstract class PayloadProcessor {

    /**
     * Static and package-private, so one value is shared by every processor in this package.
     */
    static int flowState;

    protected final Context context;
    protected final JSONObject payload;
    protected final MessageConfig config;

    protected PayloadProcessor(Context context, JSONObject payload) {
        this.context = context;
        this.payload = payload;
        this.config = new MessageConfig(context);
    }

    protected abstract void process();

    protected String getType() {
        return payload.optString("type", "");
    }

    protected String getTarget() {
        return payload.optString("target", "");
    }

    /**
     * A message targets one app by its package name.
     */
    protected boolean isTargetValid() {
        // A missing target reads as "", which never matches a package name.
        return TextUtils.equals(getTarget(), context.getPackageName());
    }

    protected boolean isExpired() {
        long expiry = payload.optLong("expiry", 0L);
        // Example: an expiry of 0 or none at all never expires, and an expiry of 1000 is expired
        // at any clock time after 1000.
        return expiry > 0 && System.currentTimeMillis() > expiry;
    }

    protected boolean isScheduled() {
        return getTime() > 0;
    }

    protected boolean isRepeating() {
        return getPeriod() > 0;
    }

    protected long getPeriod() {
        return payload.optLong("period", 0L);
    }

    protected long getTime() {
        return payload.optLong("time", 0L);
    }

    protected String getTaskName() {
        // Example: type "news" with time 0 gives "news_0", so messages of one type and time share
        // one task name.
        return getType() + "_" + getTime();
    }
}
