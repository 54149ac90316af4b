/*
 * Hands out Rx schedulers: the shared computation and io pools, and one built on a main-looper
 * Handler.
 */
package com.lannorel.musicsync.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class AppSchedulerProvider implements SchedulerProvider {

    /**
     * Each task is posted to the main thread's Handler, so ui() work runs there after the current
     * message.
     */
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public Scheduler ui() {
        return mainThread;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
