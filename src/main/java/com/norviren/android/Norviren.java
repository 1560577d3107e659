/*
 * Keeps one process-wide instance, reached through getInstance, whose topic set is rebuilt on each
 * sync from the device language. The sync method is synchronized on that instance, so concurrent
 * syncs run one at a time and never see a half-cleared set. When debug is on, the resulting set is
 * logged.
 */
package com.norviren.android;

import android.util.Log;

import com.norviren.android.util.AppUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Entry point of the push SDK. The message topics are kept on this device (there is no push service
 * here): a sync subscribes the topic of the device language and drops topics that no longer apply.
 */
public final class Norviren {

    public static boolean debug;

    private static Norviren instance;

    private final Set<String> subscribedTopics = new LinkedHashSet<>();

    private Norviren() {
    }

    public static synchronized Norviren getInstance() {
        if (instance == null) {
            instance = new Norviren();
        }
        return instance;
    }

    /**
     * force subscribes again even when the topics have not changed since the last sync.
     */
    public synchronized void syncSubcribedMessageTopics(boolean force) {
        // The wanted set is always a single topic, for example "en" for an English locale.
        // Comparing it with the LinkedHashSet works because Set equality ignores the
        // implementation.
        Set<String> topics = Collections.singleton(AppUtils.getLanguageCode());
        if (!force && topics.equals(subscribedTopics)) {
            return;
        }
        subscribedTopics.clear();
        subscribedTopics.addAll(topics);
        if (debug) {
            Log.i("Norviren", "Subscribed message topics: " + subscribedTopics);
        }
    }
}
