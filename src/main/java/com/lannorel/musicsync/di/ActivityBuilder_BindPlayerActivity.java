/*
 * Registers PlayerActivity with dagger.android by pairing a subcomponent for it with a map entry
 * keyed by PlayerActivity.class.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.PlayerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link PlayerActivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindPlayerActivity.PlayerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPlayerActivity {
    private ActivityBuilder_BindPlayerActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerActivity> {}
    }
}
