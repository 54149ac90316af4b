/*
 * Sets up injection for DeatailActivtiy through a dedicated subcomponent whose factory is stored
 * in the injector map keyed by DeatailActivtiy.class.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.online_songs.DeatailActivtiy;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link DeatailActivtiy} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindDeatailActivtiy.DeatailActivtiySubcomponent.class)
public abstract class ActivityBuilder_BindDeatailActivtiy {
    private ActivityBuilder_BindDeatailActivtiy() {}

    @Binds
    @IntoMap
    @ClassKey(DeatailActivtiy.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeatailActivtiySubcomponent.Factory builder);

    @Subcomponent
    public interface DeatailActivtiySubcomponent extends AndroidInjector<DeatailActivtiy> {
        /**
         * The factory's create method takes the activity instance and returns the subcomponent
         * that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeatailActivtiy> {}
    }
}
