/*
 * Dagger factory that builds AppPreferenceHelper from a context provider and a file-name provider.
 * get() asks both providers for values on each call and builds a new helper through newInstance,
 * which sits in the same package so it can reach the package-private constructor.
 */
package com.lannorel.musicsync.pref;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppPreferenceHelper_Factory implements Factory<AppPreferenceHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public AppPreferenceHelper_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public AppPreferenceHelper get() {
    // Context first, then file name, matching the constructor's order.
    return newInstance(contextProvider.get(), prefFileNameProvider.get());
  }

  public static AppPreferenceHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new AppPreferenceHelper_Factory(contextProvider, prefFileNameProvider);
  }

  public static AppPreferenceHelper newInstance(Context context, String prefFileName) {
    return new AppPreferenceHelper(context, prefFileName);
  }
}
