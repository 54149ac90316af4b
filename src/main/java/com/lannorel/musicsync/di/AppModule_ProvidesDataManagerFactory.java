/*
 * Produces the DataManager binding from an AppDataManager. get() first takes an AppDataManager
 * from the stored provider, then passes it to AppModule.providesDataManager, and that method
 * decides which DataManager is returned.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.data.AppDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public AppModule_ProvidesDataManagerFactory(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // The provider is asked again on every get(), so whether callers share one AppDataManager
    // depends on how that provider is scoped.
    return providesDataManager(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvidesDataManagerFactory create(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvidesDataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager providesDataManager(AppModule instance,
      AppDataManager appDataManager) {
    // A null result from the module throws a NullPointerException here, so a null DataManager is
    // never injected.
    return Preconditions.checkNotNull(instance.providesDataManager(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
