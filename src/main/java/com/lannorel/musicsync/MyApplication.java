package com.lannorel.musicsync;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.lannorel.musicsync.di.AppComponent;
import com.lannorel.musicsync.di.AppModule;
import com.lannorel.musicsync.di.DaggerAppComponent;
import com.lannorel.musicsync.music.database.Library;
import com.lannorel.musicsync.utils.ConstantCodes;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Builds the application component once and hands its activity injectors to AndroidInjection.
 */
public class MyApplication extends Application implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> mActivityDispatchingAndroidInjector;

    /**
     * Shows or hides the peek player at the bottom of the main screen.
     */
    public static ObservableBoolean bottomPlayerViewForAllVisibility = new ObservableBoolean(false);

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Library.init(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mActivityDispatchingAndroidInjector;
    }

    /**
     * The group-play message: the song index and state, and the sender's name. The owner's message
     * carries it as the last connected client name, a member's as its client name. The seek value is
     * carried as given.
     */
    public static String getOwnerCurrentPlayData(String songPos, String songState, String seek, boolean isOwner, String clientName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ConstantCodes.KEY_SONG_POS, songPos);
            jsonObject.put(ConstantCodes.KEY_SONG_STATE, songState);
            jsonObject.put("seek", seek);
            jsonObject.put("is_owner", isOwner);
            jsonObject.put(ConstantCodes.KEY_CLIENT_NAME, clientName);
            jsonObject.put(ConstantCodes.KEY_LAST_CONNECTED_CLIENTNAME, clientName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
