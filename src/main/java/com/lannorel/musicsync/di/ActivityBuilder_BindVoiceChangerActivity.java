/*
 * Declares the injector for VoiceChangerActivity as a subcomponent and maps its factory to
 * VoiceChangerActivity.class for runtime lookup by AndroidInjection.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.VoiceChangerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link VoiceChangerActivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindVoiceChangerActivity.VoiceChangerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVoiceChangerActivity {
    private ActivityBuilder_BindVoiceChangerActivity() {}

    /**
     * The ClassKey value must be the activity class itself, because lookup uses the instance's
     * exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(VoiceChangerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoiceChangerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface VoiceChangerActivitySubcomponent extends AndroidInjector<VoiceChangerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VoiceChangerActivity> {}
    }
}
