/*
 * Compares the clock with a stored due time on each execute and calls onDue or onNotDue. Callers
 * set the period and first time through schedule before execute. Once nextTime has written a due
 * time, that stored value takes precedence over the first time given to schedule.
 */
package com.norviren.android.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A task due at a set time and then, with a period, again every period. The next due time is kept
 * under its name, so it holds across launches.
 */
public abstract class BaseDateTimeScheduleTask {

    private final SharedPreferences preferences;
    private final String name;
    private long period;
    private long time;

    public BaseDateTimeScheduleTask(Context context, String name) {
        this.preferences = context.getSharedPreferences("norviren_tasks", Context.MODE_PRIVATE);
        this.name = name;
    }

    protected abstract void onDue();

    protected abstract void onNotDue();

    /**
     * @param period milliseconds between due times, 0 for once
     * @param time   first due time, in epoch milliseconds
     */
    public BaseDateTimeScheduleTask schedule(long period, long time) {
        this.period = period;
        this.time = time;
        return this;
    }

    /**
     * Moves the due time one period on; without a period the task is never due again.
     */
    protected void nextTime() {
        // Steps from the previous due time, not from now. With due 1000 and period 500 it stores
        // 1500 even when now is 3000, so the task stays due until it has caught up on missed
        // periods.
        long due = preferences.getLong(name, time);
        preferences.edit().putLong(name, period > 0 ? due + period : Long.MAX_VALUE).apply();
    }

    public void execute() {
        // execute never advances the due time itself, so an onDue that does not call nextTime
        // stays due on every later execute.
        if (System.currentTimeMillis() >= preferences.getLong(name, time)) {
            onDue();
        } else {
            onNotDue();
        }
    }
}
