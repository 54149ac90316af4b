/*
 * Fills an AdminFragmentActiviy with the five dependencies declared on ActivityBase: application,
 * data manager, scheduler provider, local broadcast manager and network utilities. Each arrives
 * through a javax.inject Provider kept by the constructor or by the create factory. Dagger calls
 * injectMembers, which reads each provider and forwards the value, with the activity, to the
 * matching static method of ActivityBase_MembersInjector. Nothing specific to this activity is
 * injected.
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

public final class AdminFragmentActiviy_MembersInjector
    implements MembersInjector<AdminFragmentActiviy> {
  /**
   * Every provider is read anew on each injectMembers call. Instance sharing depends on the scope
   * of the binding.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NetworkUtils> mNetworkUtilsProvider;

  public AdminFragmentActiviy_MembersInjector(Provider<MyApplication> myApplicationProvider,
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
   * Convenience factory; the argument order matches the constructor's.
   */
  public static MembersInjector<AdminFragmentActiviy> create(
      Provider<MyApplication> myApplicationProvider, Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NetworkUtils> mNetworkUtilsProvider) {
    return new AdminFragmentActiviy_MembersInjector(myApplicationProvider, mDataManagerProvider, mSchedulerProvider, localBroadcastManagerProvider, mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(AdminFragmentActiviy instance) {
    // One forwarding call per provider, in a fixed order. Each provider's get runs at this point
    // rather than when the injector is built.
    ActivityBase_MembersInjector.injectMyApplication(instance, myApplicationProvider.get());
    ActivityBase_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    ActivityBase_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    ActivityBase_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    ActivityBase_MembersInjector.injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }
}
