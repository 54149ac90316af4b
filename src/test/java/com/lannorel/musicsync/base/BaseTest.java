package com.lannorel.musicsync.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.utils.ConstantCodes;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's graph, its preferences and the group-play message. */
@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    private DataManager dataManager() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
    }

    @Test
    public void preferencesKeepEachTypeAndGiveDefaults() {
        DataManager data = dataManager();
        assertEquals(-1, data.getPreferenceInt(R.string.pref_current_playingsong, -1));
        assertEquals("none", data.getPreferenceStringDefault(R.string.pref_youtube_id_list, "none"));
        assertFalse(data.getPreferenceBooleanDefault(R.string.sku_history, false));

        data.setPreferenceInt(R.string.pref_current_playingsong, 3);
        data.setPreferenceString(R.string.pref_youtube_id_list, "a,b");
        data.setPreferenceBoolean(R.string.sku_history, true);
        assertEquals(3, data.getPreferenceInt(R.string.pref_current_playingsong, -1));
        assertEquals("a,b", data.getPreferenceStringDefault(R.string.pref_youtube_id_list, ""));
        assertTrue(data.getPreferenceBooleanDefault(R.string.sku_history, false));
        // one graph: every injection sees the same preferences
        assertEquals(3, dataManager().getPreferenceInt(R.string.pref_current_playingsong, -1));
    }

    @Test
    public void clearPrefWifiP2PValueForgetsOnlyTheGroup() {
        DataManager data = dataManager();
        data.setPreferenceBoolean(R.string.pref_create_or_connected, true);
        data.setPreferenceBoolean(R.string.pref_group_owner, true);
        data.setPreferenceString(R.string.pref_group_ownername, "owner");
        data.setPreferenceString(R.string.pref_owner_address, "127.0.0.1");
        data.setPreferenceString(R.string.pref_last_used_username, "me");

        data.clearPrefWifiP2PValue();

        assertFalse(data.getPreferenceBooleanDefault(R.string.pref_create_or_connected, false));
        assertFalse(data.getPreferenceBooleanDefault(R.string.pref_group_owner, false));
        assertEquals("", data.getPreferenceStringDefault(R.string.pref_group_ownername, ""));
        assertEquals("", data.getPreferenceStringDefault(R.string.pref_owner_address, ""));
        assertEquals("me", data.getPreferenceStringDefault(R.string.pref_last_used_username, ""));
    }

    @Test
    public void favouritesAreTheStoredIds() {
        DataManager data = dataManager();
        assertNull(data.getFavouriteListing());
        data.setPreferenceString(R.string.pref_favourite_list, "[{\"id\":12},{\"id\":5}]");
        assertEquals(2, data.getFavouriteListing().size());
        assertEquals(12L, data.getFavouriteListing().get(0).getId());
        assertEquals(5L, data.getFavouriteListing().get(1).getId());
    }

    @Test
    public void playMessageReadsBackAsThePlayerReadsIt() throws Exception {
        JSONObject owner = new JSONObject(MyApplication.getOwnerCurrentPlayData("4", ConstantCodes.PLAY_PAUSE, "0", true, ""));
        assertEquals(4, Integer.parseInt(owner.getString(ConstantCodes.KEY_SONG_POS)));
        assertEquals(ConstantCodes.PLAY_PAUSE, owner.getString(ConstantCodes.KEY_SONG_STATE));
        assertEquals("", owner.getString(ConstantCodes.KEY_LAST_CONNECTED_CLIENTNAME));

        JSONObject member = new JSONObject(MyApplication.getOwnerCurrentPlayData("-11", ConstantCodes.PLAY_REST_MODE, "0", false, "ann"));
        assertEquals(-11, Integer.parseInt(member.getString(ConstantCodes.KEY_SONG_POS)));
        assertEquals(ConstantCodes.PLAY_REST_MODE, member.getString(ConstantCodes.KEY_SONG_STATE));
        assertEquals("ann", member.getString(ConstantCodes.KEY_CLIENT_NAME));
    }
}
