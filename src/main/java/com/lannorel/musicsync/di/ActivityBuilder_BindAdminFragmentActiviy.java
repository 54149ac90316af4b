/*
 * Gives AdminFragmentActiviy its own subcomponent and places that subcomponent's factory in the
 * class-keyed injector map. That map is where AndroidInjection looks when the activity injects
 * itself.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.AdminFragmentActiviy;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link AdminFragmentActiviy} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAdminFragmentActiviy.AdminFragmentActiviySubcomponent.class)
public abstract class ActivityBuilder_BindAdminFragmentActiviy {
    private ActivityBuilder_BindAdminFragmentActiviy() {}

    @Binds
    @IntoMap
    @ClassKey(AdminFragmentActiviy.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminFragmentActiviySubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so the activity is injected only with bindings visible from
     * the parent component.
     */
    @Subcomponent
    public interface AdminFragmentActiviySubcomponent extends AndroidInjector<AdminFragmentActiviy> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdminFragmentActiviy> {}
    }
}
