/*
 * Supplies a LocalBroadcastManager by calling AppModule.providesLocalBroadcastInstance every time
 * get() runs. The factory keeps no state besides the module, so any reuse of a single manager
 * instance is left to the module or to an enclosing scope.
 */
package com.lannorel.musicsync.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesLocalBroadcastInstanceFactory implements Factory<LocalBroadcastManager> {
  private final AppModule module;

  public AppModule_ProvidesLocalBroadcastInstanceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalBroadcastManager get() {
    return providesLocalBroadcastInstance(module);
  }

  public static AppModule_ProvidesLocalBroadcastInstanceFactory create(AppModule module) {
    return new AppModule_ProvidesLocalBroadcastInstanceFactory(module);
  }

  public static LocalBroadcastManager providesLocalBroadcastInstance(AppModule instance) {
    // A null from the module throws a NullPointerException with the message shown, so a null
    // manager never reaches an injected field.
    return Preconditions.checkNotNull(instance.providesLocalBroadcastInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
