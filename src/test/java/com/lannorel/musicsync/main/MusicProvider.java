package com.lannorel.musicsync.main;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device's MediaStore for a run: the songs given to install; other tables are empty. */
public class MusicProvider extends ContentProvider {
    private static final String[] COLUMNS = {Media._ID, Media.DATA, Media.TITLE, Media.ALBUM, Media.ALBUM_ID,
            Media.ARTIST, Media.ARTIST_ID, Media.DURATION, Media.DISPLAY_NAME, Media.MIME_TYPE};
    private static final List<Object[]> rows = new ArrayList<>();

    public static void install(Object[]... songs) {
        rows.clear();
        rows.addAll(Arrays.asList(songs));
        Robolectric.setupContentProvider(MusicProvider.class, "media");
    }

    public static Object[] song(long id, String path, String title, String artist) {
        return new Object[]{id, path, title, "Album " + title, 10 + id, artist, 20 + id, 180_000L, title + ".mp3", "audio/mpeg"};
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!uri.getPath().startsWith("/external/audio/media")) {
            return new MatrixCursor(projection != null ? projection : COLUMNS);
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) {
            if (uri.getPathSegments().size() == 3 || uri.getLastPathSegment().equals(String.valueOf(row[0]))) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mpeg";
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
