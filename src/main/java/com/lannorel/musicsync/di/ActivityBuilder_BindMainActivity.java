/*
 * Supplies MainActivity's injector: a subcomponent performs the injection, and its factory is
 * entered into the class-keyed map used by AndroidInjection.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link MainActivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
    private ActivityBuilder_BindMainActivity() {}

    /**
     * Contributes one entry to the multibound map; a second binding with the same MainActivity key
     * would be a duplicate-key error in Dagger.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }
}
