package com.lannorel.musicsync.music.database;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * The device's music, read from MediaStore, and the folders the app keeps its files in.
 */
public class Library {

    /**
     * Set by ActivityBase.createFiles() under the app's cache folder.
     */
    public static String DATABASE_LOCATION;
    public static String REMOTE_COVERS_LOCATION;
    public static String FILE_SAVE_LOCATION;

    /**
     * The columns Song.toSong reads.
     */
    private static final String[] SONG_COLUMNS = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.MIME_TYPE
    };

    private static Context context;

    // prevent instantiation
    private Library() {}

    /**
     * Gives the library the application context it reads MediaStore with; the application calls
     * this once when it starts.
     */
    public static void init(Context context) {
        Library.context = context.getApplicationContext();
    }

    /**
     * Music files of the device (MediaStore audio marked as music), sorted by title.
     *
     * @param filter text the title must contain, or null for every song
     * @return a cursor whose rows Song.toSong reads; null when MediaStore gives none
     */
    public static Cursor getSongs(String filter) {
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        String[] selectionArgs = null;
        if (filter != null) {
            selection += " AND " + MediaStore.Audio.Media.TITLE + " LIKE ?";
            selectionArgs = new String[]{"%" + filter + "%"};
        }
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SONG_COLUMNS, selection, selectionArgs, MediaStore.Audio.Media.TITLE + " ASC");
    }
}
