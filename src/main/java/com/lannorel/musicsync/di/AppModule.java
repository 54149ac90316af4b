/*
 * Tells Dagger how to build the objects shared across the app: the application as context, the
 * preference name, and @Singleton bindings. Those bindings tie PreferenceHelper and DataManager to
 * their App implementations and also supply the API helper, LocalBroadcastManager and
 * NetworkUtils. A singleton-scoped provider runs once per component and its result is reused; the
 * scheduler provider is unscoped but returns one stored object.
 */
package com.lannorel.musicsync.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.AppDataManager;
import com.lannorel.musicsync.data.network.ApiCallFactory;
import com.lannorel.musicsync.data.network.ApiHelper;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.di.annotation.ApplicationContext;
import com.lannorel.musicsync.di.annotation.PreferenceInfo;
import com.lannorel.musicsync.pref.AppPreferenceHelper;
import com.lannorel.musicsync.pref.PreferenceHelper;
import com.lannorel.musicsync.rx.AppSchedulerProvider;
import com.lannorel.musicsync.rx.SchedulerProvider;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings; the application instance is handed in by MyApplication.
 */
@Module
public class AppModule {

    private static final String PREF_NAME = "musicsync_pref";

    private final MyApplication application;

    /**
     * Built together with the module, so it exists before any injection asks for it.
     */
    private final SchedulerProvider schedulerProvider = new AppSchedulerProvider();

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @ApplicationContext
    Context providesApplicationContext() {
        return application;
    }

    @Provides
    @PreferenceInfo
    String providesSharedPrefName() {
        return PREF_NAME;
    }

    @Provides
    @Singleton
    PreferenceHelper providesPreferenceHelper(AppPreferenceHelper appPreferenceHelper) {
        // Dagger builds the AppPreferenceHelper argument; returning it binds the interface to that
        // class.
        return appPreferenceHelper;
    }

    @Provides
    @Singleton
    ApiHelper providesFactory() {
        return ApiCallFactory.create();
    }

    @Provides
    @Singleton
    DataManager providesDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    MyApplication providesMyApplication() {
        return application;
    }

    @Provides
    @Singleton
    LocalBroadcastManager providesLocalBroadcastInstance() {
        // LocalBroadcastManager.getInstance keeps one instance per process, so the scope adds no
        // second one.
        return LocalBroadcastManager.getInstance(application);
    }

    @Provides
    @Singleton
    NetworkUtils providesNetworkUtils(@ApplicationContext Context context) {
        return new NetworkUtils(context);
    }

    /**
     * Unscoped: every injection asks again and gets the module's one provider.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return schedulerProvider;
    }
}
