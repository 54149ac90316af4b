/*
 * Stores typed values in one private SharedPreferences file whose name is injected along with the
 * application context. Each int key goes through name(), so a given resource id always maps to the
 * same stored key; getPreferenceString alone takes a raw key name. Every write opens an editor and
 * calls apply(), which updates memory at once and writes the file in the background.
 */
package com.lannorel.musicsync.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.di.annotation.ApplicationContext;
import com.lannorel.musicsync.di.annotation.PreferenceInfo;

import javax.inject.Inject;

/**
 * Preferences in one SharedPreferences file; a key's name is the value of its string resource.
 */
public class AppPreferenceHelper implements PreferenceHelper {

    private final Context context;
    private final SharedPreferences mPrefs;

    @Inject
    AppPreferenceHelper(@ApplicationContext Context context, @PreferenceInfo String prefFileName) {
        this.context = context;
        // Opened once here so every method shares the same preferences object; MODE_PRIVATE keeps
        // the file to this app.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * Resolves the resource id to its string; an id with no string resource throws
     * Resources.NotFoundException.
     */
    private String name(int key) {
        return context.getString(key);
    }

    @Override
    public void setPreferenceBoolean(int key, boolean value) {
        mPrefs.edit().putBoolean(name(key), value).apply();
    }

    @Override
    public boolean getPreferenceBooleanDefault(int key, boolean defvalue) {
        return mPrefs.getBoolean(name(key), defvalue);
    }

    @Override
    public String getPreferenceString(String key) {
        return mPrefs.getString(key, null);
    }

    @Override
    public String getPreferenceStringDefault(int key, String defvalue) {
        return mPrefs.getString(name(key), defvalue);
    }

    @Override
    public int getPreferenceInt(int key, int defvalue) {
        return mPrefs.getInt(name(key), defvalue);
    }

    @Override
    public void setPreferenceString(int key, String value) {
        mPrefs.edit().putString(name(key), value).apply();
    }

    @Override
    public void setPreferenceInt(int key, int value) {
        mPrefs.edit().putInt(name(key), value).apply();
    }

    @Override
    public void setPreferenceLong(int key, long value) {
        mPrefs.edit().putLong(name(key), value).apply();
    }

    @Override
    public long getPreferenceLong(int key, long defvalue) {
        return mPrefs.getLong(name(key), defvalue);
    }

    @Override
    public void clearPrefWifiP2PValue() {
        // The four group keys are removed in one editor, so they are dropped together in a single
        // apply.
        mPrefs.edit()
                .remove(name(R.string.pref_create_or_connected))
                .remove(name(R.string.pref_group_owner))
                .remove(name(R.string.pref_group_ownername))
                .remove(name(R.string.pref_owner_address))
                .apply();
    }

    @Override
    public void setPrefHighQuality(int key, boolean value) {
        mPrefs.edit().putBoolean(name(key), value).apply();
    }

    @Override
    public boolean getPrefHighQuality(int key) {
        // Defaults to false when the key was never stored.
        return mPrefs.getBoolean(name(key), false);
    }
}
