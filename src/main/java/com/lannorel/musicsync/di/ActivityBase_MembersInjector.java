/*
 * Copies values from five providers into ActivityBase's injected fields. Providers are stored at
 * construction and are only asked for values inside injectMembers. The static inject methods each
 * write a single field, so they can also be called on their own.
 */
package com.lannorel.musicsync.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Named like the injected field rather than with a Provider suffix; it holds a Provider of
   * SchedulerProvider, not the scheduler provider itself.
   */
  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public ActivityBase_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, taking providers in the same
   * order as the constructor.
   */
  public static MembersInjector<ActivityBase> create(
      Provider<MyApplication> myApplicationProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new ActivityBase_MembersInjector(
        myApplicationProvider,
        mDataManagerProvider,
        mSchedulerProvider,
        localBroadcastManagerProvider,
        mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    // Each provider's get() is called on every injection. Whether two activities receive the same
    // object therefore depends on the provider's scoping, not on this class. Fields are written in
    // declaration order.
    injectMyApplication(instance, myApplicationProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMSchedulerProvider(instance, mSchedulerProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }

  /**
   * Each static injector assigns one field directly, which works because ActivityBase does not
   * make these fields private.
   */
  public static void injectMyApplication(ActivityBase instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }

  public static void injectMDataManager(ActivityBase instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMSchedulerProvider(ActivityBase instance,
      SchedulerProvider mSchedulerProvider) {
    instance.mSchedulerProvider = mSchedulerProvider;
  }

  public static void injectLocalBroadcastManager(ActivityBase instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectMNetworkUtils(ActivityBase instance, NetworkUtils mNetworkUtils) {
    instance.mNetworkUtils = mNetworkUtils;
  }
}
