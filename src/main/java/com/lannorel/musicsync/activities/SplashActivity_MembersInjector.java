/*
 * Supplies five dependencies to a SplashActivity under Dagger's MembersInjector contract. The
 * constructor, or the static create factory, keeps one Provider per dependency. Each injectMembers
 * call asks every provider for a value with get() and passes it, with the activity, to the
 * matching static setter on ActivityBase_MembersInjector. Only the providers are stored, so one
 * injector can serve many activity instances.
 */
package com.lannorel.musicsync.activities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.di.ActivityBase_MembersInjector;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers are kept instead of values so that each injection gets its objects at call time.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public SplashActivity_MembersInjector(Provider<MyApplication> myApplicationProvider,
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
   * Takes the same arguments in the same order as the constructor and returns only the interface
   * type.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<MyApplication> myApplicationProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new SplashActivity_MembersInjector(myApplicationProvider, mDataManagerProvider, mSchedulerProvider, localBroadcastManagerProvider, mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    ActivityBase_MembersInjector.injectMyApplication(instance, myApplicationProvider.get());
    ActivityBase_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    ActivityBase_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    ActivityBase_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    ActivityBase_MembersInjector.injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }
}
