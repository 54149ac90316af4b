/*
 * Fills the five injectable fields of a ServiceBase from javax.inject providers. A component
 * builds one injector through create or the constructor, then calls injectMembers on each
 * ServiceBase instance. That method pulls one value from each provider and hands it to a matching
 * static setter, which writes it straight into the field. The static setters can also be called on
 * their own to set a single field.
 */
package com.lannorel.musicsync.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceBase_MembersInjector implements MembersInjector<ServiceBase> {
  /**
   * Each provider is asked for a value at every injectMembers call, so whether two services share
   * an instance depends on how that binding is scoped, not on this class.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public ServiceBase_MembersInjector(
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
   * Static factory that does the same as the constructor, returning the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<ServiceBase> create(
      Provider<MyApplication> myApplicationProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new ServiceBase_MembersInjector(
        myApplicationProvider,
        mDataManagerProvider,
        mSchedulerProvider,
        localBroadcastManagerProvider,
        mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(ServiceBase instance) {
    // Fields are set in this fixed order, application first and network utilities last; a provider
    // that throws leaves the fields after it unset.
    injectMyApplication(instance, myApplicationProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMSchedulerProvider(instance, mSchedulerProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }

  /**
   * Writes the field directly, so ServiceBase must keep these fields non-private and in this
   * package.
   */
  public static void injectMyApplication(ServiceBase instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }

  public static void injectMDataManager(ServiceBase instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMSchedulerProvider(ServiceBase instance,
      SchedulerProvider mSchedulerProvider) {
    instance.mSchedulerProvider = mSchedulerProvider;
  }

  public static void injectLocalBroadcastManager(ServiceBase instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectMNetworkUtils(ServiceBase instance, NetworkUtils mNetworkUtils) {
    instance.mNetworkUtils = mNetworkUtils;
  }
}
