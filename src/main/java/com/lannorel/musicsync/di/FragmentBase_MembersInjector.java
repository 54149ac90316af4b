/*
 * Fills the five @Inject fields of a FragmentBase. The constructor or create() stores one Provider
 * per field, and injectMembers asks each provider for a value and writes it through a static
 * setter. The order is application, data manager, scheduler, broadcast manager, network utils. The
 * static setters can also set a single field directly, without a provider.
 */
package com.lannorel.musicsync.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBase_MembersInjector implements MembersInjector<FragmentBase> {
  /**
   * Each provider is kept and queried at injection time, not when this injector is built.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Named like FragmentBase's field, but this holds the Provider that supplies that field, not the
   * scheduler itself.
   */
  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public FragmentBase_MembersInjector(Provider<MyApplication> myApplicationProvider,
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
   * Builds a new injector; it returns the MembersInjector interface type.
   */
  public static MembersInjector<FragmentBase> create(
      Provider<MyApplication> myApplicationProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new FragmentBase_MembersInjector(myApplicationProvider, mDataManagerProvider, mSchedulerProvider, localBroadcastManagerProvider, mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(FragmentBase instance) {
    // Values are fetched one by one during injection. If a provider throws, the fields before it
    // are already written and the fields after it stay unset.
    injectMyApplication(instance, myApplicationProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMSchedulerProvider(instance, mSchedulerProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }

  /**
   * Assigns the public field directly without a null check, so whatever value is passed is stored
   * as is.
   */
  public static void injectMyApplication(FragmentBase instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }

  public static void injectMDataManager(FragmentBase instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  /**
   * The parameter shares the name of the provider field, but here it is the SchedulerProvider
   * value to store.
   */
  public static void injectMSchedulerProvider(FragmentBase instance,
      SchedulerProvider mSchedulerProvider) {
    instance.mSchedulerProvider = mSchedulerProvider;
  }

  public static void injectLocalBroadcastManager(FragmentBase instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectMNetworkUtils(FragmentBase instance, NetworkUtils mNetworkUtils) {
    instance.mNetworkUtils = mNetworkUtils;
  }
}
