/*
 * Makes RecordActivity injectable: the nested subcomponent injects it, and the @Binds method files
 * that subcomponent's factory in the class-keyed injector map.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.RecordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link RecordActivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindRecordActivity.RecordActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRecordActivity {
    private ActivityBuilder_BindRecordActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RecordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordActivitySubcomponent.Factory builder);

    /**
     * Adds no modules or scope, so RecordActivity sees exactly the parent component's bindings and
     * nothing is cached per activity.
     */
    @Subcomponent
    public interface RecordActivitySubcomponent extends AndroidInjector<RecordActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecordActivity> {}
    }
}
