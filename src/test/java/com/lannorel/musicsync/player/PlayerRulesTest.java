package com.lannorel.musicsync.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore.Audio.Media;


import com.lannorel.musicsync.AppNotification;
import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.music.database.Library;
import com.lannorel.musicsync.services.PlayerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the player: the queue, the service's seek scale and song changes, parcels, the library. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    @After
    public void tearDown() {
        Global.playQueue = null;
    }

    private static Song song(String title) {
        return PlayerActivityTest.song(title.length(), title, true);
    }

    @Test
    public void queueWrapsOnStepsAndKeepsChosenTracksInBounds() {
        Song a = song("a"), b = song("b"), c = song("c");
        PlayQueue queue = new PlayQueue(new ArrayList<>(Arrays.asList(a, b, c)), 2);
        queue.next();
        assertSame(a, queue.getCurrentPlaying());
        queue.previous();
        assertSame(c, queue.getCurrentPlaying());
        queue.setCurrentPlaying(-1);
        assertEquals(2, queue.getIndex());
        queue.setCurrentPlaying(3);
        assertEquals(0, queue.getIndex());

        assertFalse(queue.changeTrack(3));
        assertFalse(queue.changeTrack(-1));
        assertEquals(0, queue.getIndex());
        assertTrue(queue.changeTrack(1));
        assertSame(b, queue.getCurrentPlaying());
        assertNull(new PlayQueue(new ArrayList<>(), 0).getCurrentPlaying());
    }

    @Test
    public void queueAndSongsSurviveAParcel() {
        Song full = new Song(7, "/music/x.mp3", "X", "Album", 3, "/covers/3.png", "Artist", 4, 1234, "x.mp3",
                "content://media/external/audio/albumart/3", "audio/mpeg");
        Parcel parcel = Parcel.obtain();
        new PlayQueue(new ArrayList<>(Arrays.asList(song("a"), full)), 1).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PlayQueue copy = PlayQueue.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(1, copy.getIndex());
        assertEquals(2, copy.getQueue().size());
        Song song = copy.getCurrentPlaying();
        assertEquals(Arrays.asList(7L, "/music/x.mp3", "X", "Album", 3L, "/covers/3.png", "Artist", 4L, 1234L,
                        "content://media/external/audio/albumart/3"),
                Arrays.asList(song.get_id(), song.getFilePath(), song.getTitle(), song.getAlbum(), song.getAlbumId(),
                        song.getAlbumArt(), song.getArtist(), song.getArtistId(), song.getDuration(), song.getAlbumArtUri()));
    }

    /** Records what the service reports. */
    private static class Events implements PlayerService.SongListener {
        final List<String> seen = new ArrayList<>();

        public void onSongStarted(Song song) { seen.add("started " + song.getTitle()); }
        public void onSongPlaybackFailed() { seen.add("failed"); }
        public void onTrackAutoChanged() { seen.add("auto"); }
        public void onSongStopped() { seen.add("stopped"); }
        public void onSeekUpdate(int seek) { }
        public void onSongTimeUpdate(int currentTime, int totalTime) { }
        public void onPlayQueueDestroyed() { seen.add("destroyed"); }
        public void onSongPrepared(Song song) { seen.add("prepared " + song.getTitle()); }
    }

    @Test
    public void serviceSeeksOnTheBarScaleAndGoesThroughTheQueue() {
        Context app = RuntimeEnvironment.getApplication();
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class).create().startCommand(0, 1);
        PlayerService.PlayerServiceBinder binder = (PlayerService.PlayerServiceBinder) controller.get().onBind(new Intent());
        Events events = new Events();
        binder.registerSongListener(events);
        String path = "/music/long.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(240_000, 0));
        Song first = new Song(1, path, "Long", null, 0, null, null, 0, 240_000, null, null);
        binder.newQueue(new PlayQueue(new ArrayList<>(Arrays.asList(first, song("Next"))), 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("prepared Long", "started Long"), events.seen);

        // 500 of 2000 on a 4 minute song is the first minute
        binder.seek(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(60_000, binder.getAudioCurrentDuration());
        assertEquals(500, binder.getSeek());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(AppNotification.PLAYER_NOTIFICATION_ID);
        assertEquals("Long", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(3, shown.actions.length);

        // at the end of the song the next one plays by itself
        events.seen.clear();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertEquals(Arrays.asList("auto", "prepared Next", "started Next"), events.seen);
        assertEquals(1, Global.playQueue.getIndex());

        // a member steps without playing, and plays when told
        events.seen.clear();
        binder.nextOnly();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("prepared Long"), events.seen);
        assertFalse(binder.isPlaying());
        binder.play();
        assertTrue(binder.isPlaying());

        binder.resetOnly();
        assertFalse(binder.isPlaying());
        assertEquals(0, binder.getAudioDuration());
        binder.cancelPlayerNotification();
        assertNull(shadowOf(notifications).getNotification(AppNotification.PLAYER_NOTIFICATION_ID));

        events.seen.clear();
        controller.destroy();
        assertEquals(Arrays.asList("destroyed"), events.seen);
    }

    @Test
    public void aQueueDroppedByTheRecordScreenEndsPlayback() {
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class).create().startCommand(0, 1);
        PlayerService.PlayerServiceBinder binder = (PlayerService.PlayerServiceBinder) controller.get().onBind(new Intent());
        Events events = new Events();
        binder.registerSongListener(events);
        binder.newQueue(new PlayQueue(new ArrayList<>(Arrays.asList(song("Alpha"), song("Beta"))), 0));
        shadowOf(getMainLooper()).idle();
        assertTrue(binder.isPlaying());

        // the user opens Record while the song plays, and goes back
        Robolectric.buildActivity(RecordActivity.class).setup().get().onBackPressed();
        events.seen.clear();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertEquals(Arrays.asList("stopped"), events.seen);
        assertFalse(binder.isPlaying());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(notifications).getNotification(AppNotification.PLAYER_NOTIFICATION_ID));
    }

    /** MediaStore audio in a database, so the library's selection really runs. */
    public static class Store extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (" + Media._ID + ", " + Media.DATA + ", " + Media.TITLE + ", " + Media.ALBUM + ", "
                    + Media.ALBUM_ID + ", " + Media.ARTIST + ", " + Media.ARTIST_ID + ", " + Media.DURATION + ", "
                    + Media.DISPLAY_NAME + ", " + Media.MIME_TYPE + ", " + Media.IS_MUSIC + ")");
            db.execSQL("INSERT INTO audio VALUES (1, '/m/b.mp3', 'Beta song', 'B', 11, 'Bo', 21, 1000, 'b.mp3', 'audio/mpeg', 1),"
                    + " (2, '/m/a.mp3', 'Alpha', 'A', 12, 'Al', 22, 2000, 'a.mp3', 'audio/mpeg', 1),"
                    + " (3, '/m/r.ogg', 'Alpha ring', 'R', 13, 'Ro', 23, 500, 'r.ogg', 'audio/ogg', 0)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    public void getSongsGivesMusicByTitleWithTheFilterAsAnArgument() {
        Robolectric.setupContentProvider(Store.class, "media");

        try (Cursor all = Library.getSongs(null)) {
            assertEquals(2, all.getCount());
            all.moveToFirst();
            Song alpha = Song.toSong(all);
            assertEquals(Arrays.asList(2L, "/m/a.mp3", "Alpha", "A", 12L, "Al", 22L, 2000L, "content://media/external/audio/albumart/12"),
                    Arrays.asList(alpha.get_id(), alpha.getFilePath(), alpha.getTitle(), alpha.getAlbum(), alpha.getAlbumId(),
                            alpha.getArtist(), alpha.getArtistId(), alpha.getDuration(), alpha.getAlbumArtUri()));
        }
        try (Cursor beta = Library.getSongs("eta")) {
            assertEquals(1, beta.getCount());
            beta.moveToFirst();
            assertEquals("Beta song", Song.toSong(beta).getTitle());
        }
        try (Cursor ring = Library.getSongs("ring"); Cursor quote = Library.getSongs("' OR 1=1 --")) {
            assertEquals(0, ring.getCount());
            assertEquals(0, quote.getCount());
        }
    }
}
