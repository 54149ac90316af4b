/*
 * Exposes an AppPreferenceHelper as the PreferenceHelper binding. get() obtains an
 * AppPreferenceHelper from its provider and passes it to AppModule.providesPreferenceHelper, which
 * returns the object callers receive as PreferenceHelper.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.pref.AppPreferenceHelper;
import com.lannorel.musicsync.pref.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final AppModule module;

  /**
   * Holds the concrete helper's provider. It is queried once per get(), so instance sharing
   * follows that provider's scope.
   */
  private final Provider<AppPreferenceHelper> appPreferenceHelperProvider;

  public AppModule_ProvidesPreferenceHelperFactory(AppModule module,
      Provider<AppPreferenceHelper> appPreferenceHelperProvider) {
    this.module = module;
    this.appPreferenceHelperProvider = appPreferenceHelperProvider;
  }

  @Override
  public PreferenceHelper get() {
    // The concrete helper is resolved before the module method is invoked; a failure in that
    // provider stops the call before the module is reached.
    return providesPreferenceHelper(module, appPreferenceHelperProvider.get());
  }

  public static AppModule_ProvidesPreferenceHelperFactory create(AppModule module,
      Provider<AppPreferenceHelper> appPreferenceHelperProvider) {
    return new AppModule_ProvidesPreferenceHelperFactory(module, appPreferenceHelperProvider);
  }

  public static PreferenceHelper providesPreferenceHelper(AppModule instance,
      AppPreferenceHelper appPreferenceHelper) {
    // The module's result is checked for null, and a null result throws a NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(instance.providesPreferenceHelper(appPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
