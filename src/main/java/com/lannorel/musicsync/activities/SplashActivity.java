package com.lannorel.musicsync.activities;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.utils.ConstantCodes;

import java.io.File;
import java.util.ArrayList;

/**
 * Launcher: makes the app folders, then opens the main screen. An audio file sent with
 * ACTION_VIEW is played instead, as a queue of that one song; the player's back then returns to
 * the main screen.
 */
public class SplashActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createFiles();

        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            ArrayList<Song> songs = new ArrayList<>();
            songs.add(songFromUri(intent.getData()));
            Global.playQueue = new PlayQueue(songs, 0);
            ConstantCodes.isFromOpenWith = true;

            Intent playerActivity = new Intent(this, PlayerActivity.class);
            playerActivity.putExtra(PlayerActivity.EXTRA_PLAY_QUEUE, Global.playQueue);
            startActivity(playerActivity);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * A MediaStore Uri is looked up there (the row of the song). A file is described by its own
     * tags, its name standing in for a missing title.
     */
    private Song songFromUri(Uri uri) {
        if (MediaStore.AUTHORITY.equals(uri.getAuthority())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return Song.toSong(cursor);
                }
            }
        }
        String path = uri.getPath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        String duration = tag(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        return new Song(0, path, tag(retriever, MediaMetadataRetriever.METADATA_KEY_TITLE, new File(path).getName()),
                tag(retriever, MediaMetadataRetriever.METADATA_KEY_ALBUM, ""), 0, null,
                tag(retriever, MediaMetadataRetriever.METADATA_KEY_ARTIST, ""), 0, Long.parseLong(duration), null, null);
    }

    private static String tag(MediaMetadataRetriever retriever, int key, String fallback) {
        String value = retriever.extractMetadata(key);
        return value != null ? value : fallback;
    }
}
