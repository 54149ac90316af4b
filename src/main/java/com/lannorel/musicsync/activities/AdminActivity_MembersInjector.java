/*
 * Fills an AdminActivity with five objects that Dagger hands in through javax.inject Providers:
 * the application, a data manager, a scheduler provider, a local broadcast manager and network
 * utilities. The providers are stored by the constructor or by the static create factory.
 * injectMembers then pulls one value from each provider and passes it, with the activity, to the
 * matching static inject method of ActivityBase_MembersInjector. No other members of the activity
 * are injected.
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

public final class AdminActivity_MembersInjector implements MembersInjector<AdminActivity> {
  /**
   * get is called on every provider at each injection. Whether two injections share an instance
   * depends on how each binding is scoped.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public AdminActivity_MembersInjector(Provider<MyApplication> myApplicationProvider,
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.mNetworkUtilsProvider = mNetworkUtilsProvider;
  }

  /**
   * Static factory equal to the constructor, taking the five providers in the same order.
   */
  public static MembersInjector<AdminActivity> create(
      Provider<MyApplication> myApplicationProvider, Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new AdminActivity_MembersInjector(myApplicationProvider, mDataManagerProvider, mSchedulerProvider, localBroadcastManagerProvider, mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(AdminActivity instance) {
    // The five inject calls run in this fixed order, each with a fresh get from its provider,
    // before injectMembers returns.
    ActivityBase_MembersInjector.injectMyApplication(instance, myApplicationProvider.get());
    ActivityBase_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    ActivityBase_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    ActivityBase_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    ActivityBase_MembersInjector.injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }
}
