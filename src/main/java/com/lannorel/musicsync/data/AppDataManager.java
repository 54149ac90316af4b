/*
 * Data-access object behind the DataManager interface, built by injection with a preference helper
 * and a network helper. Every preference getter and setter passes its key and value unchanged to
 * PreferenceHelper. postRegister hands its four strings to ApiHelper and returns that Observable
 * as it is. Beyond the two final helper references it keeps no state, so callers see whatever the
 * helpers store or send.
 */
package com.lannorel.musicsync.data;

import android.content.Context;

import com.lannorel.musicsync.data.network.ApiHelper;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.di.annotation.ApplicationContext;
import com.lannorel.musicsync.pojo.PojoRegistration;
import com.lannorel.musicsync.pref.PreferenceHelper;

import javax.inject.Inject;

import io.reactivex.Observable;

public class AppDataManager implements DataManager {

    private final PreferenceHelper preferenceHelper;
    private final ApiHelper apiHelper;

    /**
     * Injection entry point; AppDataManager_Factory calls this exact signature, so changing the
     * parameters means changing that factory too.
     */
    @Inject
    AppDataManager(@ApplicationContext Context context, PreferenceHelper preferenceHelper, ApiHelper apiHelper) {
        this.preferenceHelper = preferenceHelper;
        this.apiHelper = apiHelper;
    }

    @Override
    public void setPreferenceBoolean(int key, boolean value) {
        preferenceHelper.setPreferenceBoolean(key,value);
    }

    /**
     * The default is passed through, so the helper decides when it applies.
     */
    @Override
    public boolean getPreferenceBooleanDefault(int key, boolean defvalue) {
        return preferenceHelper.getPreferenceBooleanDefault(key,defvalue
        );
    }

    @Override
    public String getPreferenceString(String key) {
        return preferenceHelper.getPreferenceString(key);
    }

    @Override
    public String getPreferenceStringDefault(int key, String defvalue) {
        return preferenceHelper.getPreferenceStringDefault(key,defvalue);
    }

    @Override
    public int getPreferenceInt(int key, int defvalue) {
        return preferenceHelper.getPreferenceInt(key, defvalue);
    }

    @Override
    public void setPreferenceString(int key, String value) {
        preferenceHelper.setPreferenceString(key, value);
    }

    @Override
    public void setPreferenceInt(int key, int value) {
        preferenceHelper.setPreferenceInt(key, value);
    }

    @Override
    public void setPreferenceLong(int key, long value) {
        preferenceHelper.setPreferenceLong(key, value);
    }

    @Override
    public long getPreferenceLong(int key, long defvalue) {
        return preferenceHelper.getPreferenceLong(key, defvalue);
    }

    /**
     * Returns the helper's Observable untouched; subscribing is what runs the request, and its
     * errors reach the subscriber.
     */
    @Override
    public Observable<PojoRegistration> postRegister(String deviceid, String messagetype, String version, String token) {
        return apiHelper.postRegister(deviceid, messagetype, version, token);
    }

    @Override
    public void clearPrefWifiP2PValue() {
        preferenceHelper.clearPrefWifiP2PValue();
    }

    @Override
    public void setPrefHighQuality(int key, boolean value) {
        preferenceHelper.setPrefHighQuality(key,value);
    }

    @Override
    public boolean getPrefHighQuality(int key) {
        return preferenceHelper.getPrefHighQuality(key);
    }
}
