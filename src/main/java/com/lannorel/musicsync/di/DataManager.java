/*
 * Merges PreferenceHelper and ApiHelper into one type and adds no members.
 */
package com.lannorel.musicsync.di;

import com.lannorel.musicsync.data.network.ApiHelper;
import com.lannorel.musicsync.pref.PreferenceHelper;

public interface DataManager extends PreferenceHelper, ApiHelper {

}
