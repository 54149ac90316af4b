/*
 * Base IntentService that fills its @Inject fields from the application's component at the start
 * of each handled intent, then passes the intent to the subclass's handleIntentHere.
 */
package com.lannorel.musicsync.di;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import javax.inject.Inject;

public abstract class IntentServiceBase extends IntentService {


    @Inject
    public SchedulerProvider mSchedulerProvider;

    @Inject
    public DataManager mDataManager;

    @Inject
    public LocalBroadcastManager localBroadcastManager;

    @Inject
    public NetworkUtils mNetworkUtils;

    @Inject
    public MyApplication myApplication;

    /**
     * The name is passed to IntentService, which uses it for the worker thread.
     */
    public IntentServiceBase(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ((MyApplication) getApplicationContext()).getAppComponent().inject(this);
        // Injection runs on every intent, on IntentService's worker thread, so the fields are
        // reassigned just before each handleIntentHere call and are still unset in earlier
        // lifecycle methods.
        handleIntentHere(intent);
    }

    /**
     * Subclasses do their work here. All injected fields are set by the time this is called.
     */
    protected abstract void handleIntentHere(Intent intent);
}
