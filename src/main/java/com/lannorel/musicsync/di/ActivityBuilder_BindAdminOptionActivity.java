/*
 * Wires AdminOptionActivity into dagger.android: a subcomponent injects the activity, and its
 * factory goes into the injector map under the activity's class.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.AdminOptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link AdminOptionActivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAdminOptionActivity.AdminOptionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAdminOptionActivity {
    /**
     * The private constructor keeps this abstract module from being subclassed or instantiated
     * elsewhere; Dagger reads only its annotated members.
     */
    private ActivityBuilder_BindAdminOptionActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AdminOptionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminOptionActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AdminOptionActivitySubcomponent extends AndroidInjector<AdminOptionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdminOptionActivity> {}
    }
}
