/*
 * Supplies the MyApplication object by calling AppModule.providesMyApplication on each get(). It
 * rejects a null result, and the static create() simply wraps the constructor.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMyApplicationFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvidesMyApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return providesMyApplication(module);
  }

  public static AppModule_ProvidesMyApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesMyApplicationFactory(module);
  }

  public static MyApplication providesMyApplication(AppModule instance) {
    // Throws a NullPointerException with this message when the module hands back null.
    return Preconditions.checkNotNull(instance.providesMyApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
