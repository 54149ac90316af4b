/*
 * Builds NetworkUtils from a Context. get() pulls a Context from contextProvider and passes it to
 * AppModule.providesNetworkUtils, so the Context binding has to be resolvable before NetworkUtils
 * can be created.
 */
package com.lannorel.musicsync.di;

import android.content.Context;

import com.lannorel.musicsync.data.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNetworkUtilsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    // The Context is looked up anew on every call; this factory caches neither it nor the
    // resulting NetworkUtils.
    return providesNetworkUtils(module, contextProvider.get());
  }

  public static AppModule_ProvidesNetworkUtilsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesNetworkUtilsFactory(module, contextProvider);
  }

  public static NetworkUtils providesNetworkUtils(AppModule instance, Context context) {
    // A null from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNull(instance.providesNetworkUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
