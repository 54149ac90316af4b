package com.lannorel.musicsync.utils;

/**
 * Keys, extras and states shared by the screens, the services and the group-play messages.
 */
public class ConstantCodes {

    /* intent extras */
    public static final String ISFROM = "isFrom";
    public static final String DURATION = "duration";
    public static final String CHANGE_VOCICE_SONG_PATH = "change_voice_song_path";
    public static final String RECORDING_SCREEN = "recording_screen";
    public static final String SONG = "song";

    /* recordings list */
    public static final String FILE_NAME = "file_name";
    public static final String FILE_PATH = "file_path";
    public static final String FILE_LENGTH = "file_length";
    public static final String FILE_LASTMODIFIED = "file_lastmodified";
    public static final String DATEFORMAT = "dd/MM/yyyy HH:mm:ss";

    /* group-play message keys */
    public static final String KEY_SONG_POS = "song_pos";
    public static final String KEY_SONG_STATE = "song_state";
    public static final String KEY_LAST_CONNECTED_CLIENTNAME = "last_connected_clientname";
    public static final String KEY_CLIENT_NAME = "client_name";

    /* registration fields */
    public static final String KEY_DEVICEID = "deviceid";
    public static final String KEY_MESSAGETYPE = "messagetype";
    public static final String KEY_VERSION = "version";
    public static final String KEY_TOKEN = "token";

    /* group-play states */
    public static final String PLAY_STATE = "play";
    public static final String PLAY_PAUSE = "pause";
    public static final String PLAY_NEXT = "next";
    public static final String PLAY_PREV = "prev";
    public static final String PLAY_READY_TO_PLAY_NEXT = "ready_to_play_next";
    public static final String PLAY_READY_TO_PLAY_PREV = "ready_to_play_prev";
    public static final String PLAY_REST_MODE = "rest_mode";

    /** Downloads allowed in the files folder before the purchase screen is asked for. */
    public static int DOWNLOADCOUNT = 5;

    /** Set when a song was opened from another app, so the player's back returns to MainActivity. */
    public static boolean isFromOpenWith = false;

    private ConstantCodes() {}
}
