/*
 * Fills the five dependency fields that VoiceChangerActivity inherits from its base activity,
 * taking one instance from each Provider. The constructor and create only store the providers, and
 * nothing is fetched until injectMembers runs. Each call to injectMembers calls get() on every
 * provider again, so whether the activity receives a shared object or a new one depends on how
 * each provider is scoped. The field writes themselves are handed to the static helpers in
 * ActivityBase_MembersInjector, so the target fields are defined there.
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

public final class VoiceChangerActivity_MembersInjector implements MembersInjector<VoiceChangerActivity> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public VoiceChangerActivity_MembersInjector(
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
   * Static factory that only forwards its five providers to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<VoiceChangerActivity> create(
      Provider<MyApplication> myApplicationProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new VoiceChangerActivity_MembersInjector(
        myApplicationProvider,
        mDataManagerProvider,
        mSchedulerProvider,
        localBroadcastManagerProvider,
        mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(VoiceChangerActivity instance) {
    // The five calls run in this fixed order, and each get() is made just before its own
    // assignment. If a provider throws, the fields after it stay unset.
    ActivityBase_MembersInjector.injectMyApplication(instance, myApplicationProvider.get());
    ActivityBase_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    ActivityBase_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    ActivityBase_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    ActivityBase_MembersInjector.injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }
}
