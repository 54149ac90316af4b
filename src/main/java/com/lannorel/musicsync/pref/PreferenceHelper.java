package com.lannorel.musicsync.pref;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.pojo.Favourite;

import java.util.List;

/**
 * Preference access. Every int key is the resource id of a string whose value is the key's name.
 */
public interface PreferenceHelper {

    void setPreferenceBoolean(int key, boolean value);

    boolean getPreferenceBooleanDefault(int key, boolean defvalue);

    /**
     * Reads the string stored under a raw key name; null when there is none.
     */
    String getPreferenceString(String key);

    String getPreferenceStringDefault(int key, String defvalue);

    int getPreferenceInt(int key, int defvalue);

    void setPreferenceString(int key, String value);

    void setPreferenceInt(int key, int value);

    void setPreferenceLong(int key, long value);

    long getPreferenceLong(int key, long defvalue);

    /**
     * Clears what creating or joining a group stored: the group flags, its owner name and address.
     */
    void clearPrefWifiP2PValue();

    void setPrefHighQuality(int key, boolean value);

    boolean getPrefHighQuality(int key);

    /**
     * The stored favourites, a JSON list of {@link Favourite} under pref_favourite_list; null when
     * none are stored.
     */
    default List<Favourite> getFavouriteListing() {
        String json = getPreferenceStringDefault(R.string.pref_favourite_list, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<Favourite>>() {}.getType());
    }
}
