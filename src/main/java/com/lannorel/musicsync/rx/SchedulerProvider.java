package com.lannorel.musicsync.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers Rx work runs on.
 */
public interface SchedulerProvider {

    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
