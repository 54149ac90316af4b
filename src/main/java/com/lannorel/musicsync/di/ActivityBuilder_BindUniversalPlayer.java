/*
 * Provides UniversalPlayer's dagger.android injector, a subcomponent whose factory is published in
 * the injector map under the UniversalPlayer class key.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.online_songs.UniversalPlayer;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link UniversalPlayer} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindUniversalPlayer.UniversalPlayerSubcomponent.class)
public abstract class ActivityBuilder_BindUniversalPlayer {
    private ActivityBuilder_BindUniversalPlayer() {}

    /**
     * Without this map entry, AndroidInjection.inject from UniversalPlayer would find no factory
     * for its class and fail.
     */
    @Binds
    @IntoMap
    @ClassKey(UniversalPlayer.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UniversalPlayerSubcomponent.Factory builder);

    @Subcomponent
    public interface UniversalPlayerSubcomponent extends AndroidInjector<UniversalPlayer> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UniversalPlayer> {}
    }
}
