/*
 * Creates a subcomponent that injects AdminActivity and publishes its factory under
 * AdminActivity's class key, so AndroidInjection can look the injector up at runtime.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.AdminActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link AdminActivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAdminActivity.AdminActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAdminActivity {
    private ActivityBuilder_BindAdminActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AdminActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdminActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AdminActivitySubcomponent extends AndroidInjector<AdminActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdminActivity> {}
    }
}
