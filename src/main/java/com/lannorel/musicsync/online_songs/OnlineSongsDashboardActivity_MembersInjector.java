/*
 * Fills the dependencies of OnlineSongsDashboardActivity as a Dagger MembersInjector, using the
 * injection methods of ActivityBase_MembersInjector. It holds five providers, given either to the
 * constructor or to create. injectMembers calls get() on each provider and passes the result to
 * the matching static method. Values are fetched at injection time, not at construction, so each
 * provider's own scoping decides whether a shared or a new instance arrives.
 */
package com.lannorel.musicsync.online_songs;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.di.ActivityBase_MembersInjector;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineSongsDashboardActivity_MembersInjector
        implements MembersInjector<OnlineSongsDashboardActivity> {
    /**
     * Providers are held rather than resolved, so nothing is obtained until injectMembers runs.
     */
    private final Provider<MyApplication> myApplicationProvider;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SchedulerProvider> mSchedulerProvider;

    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    private final Provider<NetworkUtils> mNetworkUtilsProvider;

    public OnlineSongsDashboardActivity_MembersInjector(
            Provider<MyApplication> myApplicationProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<LocalBroadcastManager> localBroadcastManagerProvider,
            Provider<NetworkUtils> mNetworkUtilsProvider) {
        this.myApplicationProvider = myApplicationProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mSchedulerProvider = mSchedulerProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.mNetworkUtilsProvider = mNetworkUtilsProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<OnlineSongsDashboardActivity> create(
            Provider<MyApplication> myApplicationProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<LocalBroadcastManager> localBroadcastManagerProvider,
            Provider<NetworkUtils> mNetworkUtilsProvider) {
        return new OnlineSongsDashboardActivity_MembersInjector(
                myApplicationProvider,
                mDataManagerProvider,
                mSchedulerProvider,
                localBroadcastManagerProvider,
                mNetworkUtilsProvider);
    }

    /**
     * Each call asks every provider once, in the fixed order application, data manager, scheduler,
     * broadcast manager, network utils. A provider that throws stops the injections after it.
     */
    @Override
    public void injectMembers(OnlineSongsDashboardActivity instance) {
        ActivityBase_MembersInjector.injectMyApplication(instance, myApplicationProvider.get());
        ActivityBase_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
        ActivityBase_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
        ActivityBase_MembersInjector.injectLocalBroadcastManager(
                instance, localBroadcastManagerProvider.get());
        ActivityBase_MembersInjector.injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
    }
}
