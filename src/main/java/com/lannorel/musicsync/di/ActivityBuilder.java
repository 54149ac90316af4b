/*
 * Declares one injector per activity so that AndroidInjection.inject can resolve a members
 * injector for each of these twelve activity classes. AppComponent lists this module, which brings
 * these bindings into its singleton graph.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.activities.AdminActivity;
import com.lannorel.musicsync.activities.AdminFragmentActiviy;
import com.lannorel.musicsync.activities.AdminOptionActivity;
import com.lannorel.musicsync.activities.MainActivity;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.activities.SplashActivity;
import com.lannorel.musicsync.activities.VoiceChangerActivity;
import com.lannorel.musicsync.fragments.videolibrary.activity.Albumvideoactivity;
import com.lannorel.musicsync.online_songs.DeatailActivtiy;
import com.lannorel.musicsync.online_songs.OnlineSongsDashboardActivity;
import com.lannorel.musicsync.online_songs.UniversalPlayer;

import dagger.android.ContributesAndroidInjector;

/**
 * Abstract and package-private; Dagger reads only the annotated methods and never needs an
 * instance.
 */
@dagger.Module
abstract class ActivityBuilder {
    /**
     * Each method makes Dagger generate a subcomponent that injects the returned activity type.
     */
    @ContributesAndroidInjector()
    abstract SplashActivity bindSplashActivity();
    @ContributesAndroidInjector()
    abstract MainActivity bindMainActivity();
    /**
     * Empty annotation arguments install no extra modules, so each activity's subcomponent sees
     * only what the application component provides.
     */
    @ContributesAndroidInjector()
    abstract RecordActivity bindRecordActivity();

    @ContributesAndroidInjector()
    abstract VoiceChangerActivity bindVoiceChangerActivity();

    @ContributesAndroidInjector()
    abstract PlayerActivity bindPlayerActivity();

    @ContributesAndroidInjector()
    abstract AdminActivity bindAdminActivity();
    @ContributesAndroidInjector()
    abstract Albumvideoactivity bindAlbumvideoactivity();
    @ContributesAndroidInjector()
    abstract AdminOptionActivity bindAdminOptionActivity();
    @ContributesAndroidInjector()
    abstract AdminFragmentActiviy bindAdminFragmentActiviy();



    @ContributesAndroidInjector()
    abstract DeatailActivtiy bindDeatailActivtiy();

    @ContributesAndroidInjector()
    abstract OnlineSongsDashboardActivity bindOnlineSongsDashboardActivity();
    /**
     * An activity that calls AndroidInjection.inject needs its own method here; the return type
     * becomes the map key used at lookup.
     */
    @ContributesAndroidInjector()
    abstract UniversalPlayer bindUniversalPlayer();
}
