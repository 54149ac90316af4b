/*
 * Dagger factory that builds AppDataManager from three providers. get() asks each provider for a
 * value at call time and passes the values to newInstance, which calls the package-private
 * constructor, so every get() yields a new AppDataManager. create() only wraps the providers;
 * nothing is resolved until get() runs.
 */
package com.lannorel.musicsync.data;

import android.content.Context;

import com.lannorel.musicsync.data.network.ApiHelper;
import com.lannorel.musicsync.pref.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Providers are read in constructor order: context, preference helper, then API helper.
   */
  @Override
  public AppDataManager get() {
    return newInstance(contextProvider.get(), preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new AppDataManager_Factory(contextProvider, preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Lets code construct the manager directly, without going through providers.
   */
  public static AppDataManager newInstance(
      Context context, PreferenceHelper preferenceHelper, ApiHelper apiHelper) {
    return new AppDataManager(context, preferenceHelper, apiHelper);
  }
}
