/*
 * Lets OnlineSongsDashboardActivity be injected by dagger.android. It declares a subcomponent for
 * that activity and places its factory into the injector map under the activity's class.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.online_songs.OnlineSongsDashboardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link OnlineSongsDashboardActivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindOnlineSongsDashboardActivity.OnlineSongsDashboardActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOnlineSongsDashboardActivity {
    private ActivityBuilder_BindOnlineSongsDashboardActivity() {}

    @Binds
    @IntoMap
    @ClassKey(OnlineSongsDashboardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnlineSongsDashboardActivitySubcomponent.Factory builder);

    /**
     * Being a subcomponent, it can use every binding of the parent component, including its
     * singletons, and adds none of its own.
     */
    @Subcomponent
    public interface OnlineSongsDashboardActivitySubcomponent extends AndroidInjector<OnlineSongsDashboardActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnlineSongsDashboardActivity> {}
    }
}
