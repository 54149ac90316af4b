/*
 * Supplies the ApiHelper binding by calling AppModule.providesFactory on each get(). A null result
 * is rejected with a NullPointerException, and create() is a static shortcut for the constructor.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.data.network.ApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFactoryFactory implements Factory<ApiHelper> {
  private final AppModule module;

  public AppModule_ProvidesFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiHelper get() {
    return providesFactory(module);
  }

  public static AppModule_ProvidesFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesFactoryFactory(module);
  }

  /**
   * Being static, this can call the module without a factory instance.
   */
  public static ApiHelper providesFactory(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
