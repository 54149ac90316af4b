package com.lannorel.musicsync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Video;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The device's MediaStore for a run: the songs and videos a test installs, in a database so that
 * the app's selections and sort orders really run. Other tables are empty.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final List<Object[]> rows = new ArrayList<>();
    /** The cursors handed to the app since the last install. */
    public static final List<Cursor> served = new ArrayList<>();
    private SQLiteDatabase db;

    /** Serves these rows, made by {@link #song} and {@link #video}, as the device's media. */
    public static void install(Object[]... media) {
        rows.clear();
        served.clear();
        rows.addAll(Arrays.asList(media));
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** A music file of 3 minutes in the album named after its title. */
    public static Object[] song(long id, String path, String title, String artist) {
        return new Object[]{"audio", id, path, title, "Album " + title, 10 + id, artist, 20 + id, 180_000L,
                title + ".mp3", "audio/mpeg", 1};
    }

    /** A video file of a folder, taken at the given time. */
    public static Object[] video(long taken, String folder, String path) {
        return new Object[]{"video", null, folder, new File(path).getName(), path, 1000, 1000, taken, null};
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (" + Audio.Media._ID + " INTEGER PRIMARY KEY, " + Audio.Media.DATA + ", " + Audio.Media.TITLE + ", "
                + Audio.Media.ALBUM + ", " + Audio.Media.ALBUM_ID + ", " + Audio.Media.ARTIST + ", " + Audio.Media.ARTIST_ID + ", "
                + Audio.Media.DURATION + ", " + Audio.Media.DISPLAY_NAME + ", " + Audio.Media.MIME_TYPE + ", "
                + Audio.Media.IS_MUSIC + ")");
        db.execSQL("CREATE TABLE video (" + Video.Media._ID + " INTEGER PRIMARY KEY, " + Video.Media.BUCKET_DISPLAY_NAME + ", "
                + Video.Media.DISPLAY_NAME + ", " + Video.Media.DATA + ", " + Video.Media.DURATION + ", " + Video.Media.SIZE + ", "
                + Video.Media.DATE_TAKEN + ", " + Video.Media.ALBUM + ")");
        for (Object[] row : rows) {
            String values = String.join(", ", Collections.nCopies(row.length - 1, "?"));
            db.execSQL("INSERT INTO " + row[0] + " VALUES (" + values + ")", Arrays.copyOfRange(row, 1, row.length));
        }
        return true;
    }

    /** Serves content://media/external/{audio,video}/media, and one row by its id. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || !Arrays.asList("audio", "video").contains(path.get(1)) || !path.get(2).equals("media")) {
            return new MatrixCursor(projection != null ? projection : new String[0]);
        }
        if (path.size() == 4) {
            selection = BaseColumns._ID + " = ?";
            selectionArgs = new String[]{path.get(3)};
        }
        Cursor cursor = db.query(path.get(1), projection, selection, selectionArgs, null, null, sortOrder);
        served.add(cursor);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().contains("audio") ? "audio/mpeg" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
