/*
 * Binds an injector for Albumvideoactivity by declaring a subcomponent for it and mapping the
 * subcomponent's factory to the Albumvideoactivity class.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.fragments.videolibrary.activity.Albumvideoactivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link Albumvideoactivity} injector factory into the injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAlbumvideoactivity.AlbumvideoactivitySubcomponent.class)
public abstract class ActivityBuilder_BindAlbumvideoactivity {
    private ActivityBuilder_BindAlbumvideoactivity() {}

    /**
     * The key is the exact class, so a subclass of Albumvideoactivity would not match this entry
     * and needs its own binding.
     */
    @Binds
    @IntoMap
    @ClassKey(Albumvideoactivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlbumvideoactivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AlbumvideoactivitySubcomponent extends AndroidInjector<Albumvideoactivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<Albumvideoactivity> {}
    }
}
