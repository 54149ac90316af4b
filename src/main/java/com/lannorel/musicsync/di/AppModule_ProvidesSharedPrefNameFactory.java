/*
 * Supplies a plain String binding by calling AppModule.providesSharedPrefName every time get()
 * runs. A null result is rejected.
 */
package com.lannorel.musicsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedPrefNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesSharedPrefNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesSharedPrefName(module);
  }

  public static AppModule_ProvidesSharedPrefNameFactory create(AppModule module) {
    return new AppModule_ProvidesSharedPrefNameFactory(module);
  }

  public static String providesSharedPrefName(AppModule instance) {
    // Only null is rejected; any other String the module returns is passed through unchanged.
    return Preconditions.checkNotNull(instance.providesSharedPrefName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
