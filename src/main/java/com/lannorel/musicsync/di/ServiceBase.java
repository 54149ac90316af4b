/*
 * Base Service that fills its @Inject fields from the application's component on each
 * onStartCommand. It then hands the start request to onStartCommandHere and returns the platform's
 * default restart mode. Bind requests go to onBindHere, but the service gives back no binder.
 */
package com.lannorel.musicsync.di;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import javax.inject.Inject;

public abstract class ServiceBase extends Service {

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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((MyApplication) getApplicationContext()).getAppComponent().inject(this);
        // Injection has already run by this point, so onStartCommandHere sees populated fields.
        // The injection repeats on every start request.
        onStartCommandHere(intent, flags, startId);
        // The return value comes from Service.onStartCommand, not from onStartCommandHere, so the
        // subclass hook cannot change the restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        onBindHere(intent);
        // Returning null gives binding clients no interface. onBind does not inject, so if no
        // start request has arrived yet, onBindHere sees null fields.
        return null;
    }

    protected abstract void onBindHere(Intent intent);

    protected abstract void onStartCommandHere(Intent intent, int flags, int startId);
}
