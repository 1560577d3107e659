/*
 * Gates doTask behind a stored last-run time in the "norviren_tasks" file, which date-time tasks
 * also use, so task names must be distinct. Configure the task with doEvery, and optionally
 * doFirst, before calling execute.
 */
package com.norviren.android.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A task run at most once per period. The time of its last run is kept under its name, so the
 * period holds across launches.
 */
public abstract class BaseIntervalScheduleTask {

    private final SharedPreferences preferences;
    private final String name;
    private long period;
    private boolean runFirst;

    public BaseIntervalScheduleTask(Context context, String name) {
        this.preferences = context.getSharedPreferences("norviren_tasks", Context.MODE_PRIVATE);
        this.name = name;
    }

    public abstract void onNotYet();

    public abstract void doTask();

    /**
     * @param period milliseconds between runs
     */
    public BaseIntervalScheduleTask doEvery(long period) {
        this.period = period;
        return this;
    }

    /**
     * Runs the task at once the first time it is executed, instead of one period later.
     */
    public BaseIntervalScheduleTask doFirst() {
        this.runFirst = true;
        return this;
    }

    public void execute() {
        long now = System.currentTimeMillis();
        // Without doFirst, the very first execute only records now, so the first run comes a full
        // period later.
        if (!preferences.contains(name) && !runFirst) {
            preferences.edit().putLong(name, now).apply();
            onNotYet();
        } else if (now - preferences.getLong(name, 0L) >= period) {
            preferences.edit().putLong(name, now).apply();
            doTask();
        } else {
            onNotYet();
        }
    }
}
