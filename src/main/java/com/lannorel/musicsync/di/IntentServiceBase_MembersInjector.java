/*
 * Populates the five @Inject fields of an IntentServiceBase. Each constructor argument is a
 * Provider kept for later. injectMembers fetches one value per provider and stores it through the
 * matching static setter, in the order application, data manager, scheduler, broadcast manager,
 * network utils. The setters are public and static, so one field can also be set on its own.
 */
package com.lannorel.musicsync.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentServiceBase_MembersInjector implements MembersInjector<IntentServiceBase> {
  /**
   * Providers are queried during each injectMembers call, not when the injector is constructed.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Holds the Provider for the mSchedulerProvider field; despite the name, it is not the scheduler
   * object itself.
   */
  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public IntentServiceBase_MembersInjector(Provider<MyApplication> myApplicationProvider,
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
   * Wraps the constructor and returns the result as the MembersInjector interface.
   */
  public static MembersInjector<IntentServiceBase> create(
      Provider<MyApplication> myApplicationProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new IntentServiceBase_MembersInjector(myApplicationProvider, mDataManagerProvider, mSchedulerProvider, localBroadcastManagerProvider, mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(IntentServiceBase instance) {
    // Each get() runs in this order. An exception from one provider leaves the later fields
    // unassigned while the earlier assignments remain.
    injectMyApplication(instance, myApplicationProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMSchedulerProvider(instance, mSchedulerProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }

  /**
   * Writes straight to the public field with no null check, so a null value would be stored.
   */
  public static void injectMyApplication(IntentServiceBase instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }

  public static void injectMDataManager(IntentServiceBase instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  /**
   * Here the parameter is the SchedulerProvider value itself, not a Provider, even though it
   * shares the field's name.
   */
  public static void injectMSchedulerProvider(IntentServiceBase instance,
      SchedulerProvider mSchedulerProvider) {
    instance.mSchedulerProvider = mSchedulerProvider;
  }

  public static void injectLocalBroadcastManager(IntentServiceBase instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectMNetworkUtils(IntentServiceBase instance, NetworkUtils mNetworkUtils) {
    instance.mNetworkUtils = mNetworkUtils;
  }
}
