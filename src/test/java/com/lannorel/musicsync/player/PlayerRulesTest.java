/*
 * Tests the rules beneath the player: PlayQueue's index arithmetic, the PlayerService's listener
 * callbacks and notification, and Library.getSongs over a MediaStore table installed by
 * MediaStoreProvider. Service tests start the service, register an Events recorder that keeps
 * callbacks in order, and then advance the looper past song ends to see what happens next.
 * Global.playQueue is cleared after each test.
 */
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
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.lannorel.musicsync.AppNotification;
import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MediaStoreProvider;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the player: the queue, the service's song changes, the library. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    @After
    public void tearDown() {
        // The service tests read the queue from this static field, so each test must leave it
        // empty.
        Global.playQueue = null;
    }

    private static Song song(String title) {
        // The id is the title's length, so "a", "b" and "c" all get id 1; the tests compare songs
        // by identity, not by id, and the shared helper makes each song playable for 3 minutes.
        return PlayerActivityTest.song(title.length(), title, true);
    }

    @Test
    public void queueWrapsOnStepsAndKeepsChosenTracksInBounds() {
        Song a = song("a"), b = song("b"), c = song("c");
        // Starting at index 2, next wraps to 0 and previous wraps back to 2.
        PlayQueue queue = new PlayQueue(new ArrayList<>(Arrays.asList(a, b, c)), 2);
        queue.next();
        assertSame(a, queue.getCurrentPlaying());
        queue.previous();
        assertSame(c, queue.getCurrentPlaying());
        // Out-of-range indices wrap: -1 becomes the last index, 2, and 3 becomes 0.
        queue.setCurrentPlaying(-1);
        assertEquals(2, queue.getIndex());
        queue.setCurrentPlaying(3);
        assertEquals(0, queue.getIndex());

        // changeTrack rejects indices outside 0..2 and leaves the index where it was.
        assertFalse(queue.changeTrack(3));
        assertFalse(queue.changeTrack(-1));
        assertEquals(0, queue.getIndex());
        assertTrue(queue.changeTrack(1));
        assertSame(b, queue.getCurrentPlaying());
        // An empty queue has no current song and returns null.
        assertNull(new PlayQueue(new ArrayList<>(), 0).getCurrentPlaying());
    }

    /** Records what the service reports. */
    private static class Events implements PlayerService.SongListener {
        final List<String> seen = new ArrayList<>();

        public void onSongStarted(Song song) { seen.add("started " + song.getTitle()); }
        public void onSongPlaybackFailed() { seen.add("failed"); }
        public void onTrackAutoChanged() { seen.add("auto"); }
        public void onSongStopped() { seen.add("stopped"); }
        /**
         * Seek and time updates come on a timer and are left out, so the recorded order holds only
         * song events.
         */
        public void onSeekUpdate(int seek) { }
        public void onSongTimeUpdate(int currentTime, int totalTime) { }
        public void onPlayQueueDestroyed() { seen.add("destroyed"); }
        public void onSongPrepared(Song song) { seen.add("prepared " + song.getTitle()); }
    }

    private final Events events = new Events();
    /**
     * The shadow of this manager lets the tests read or miss the player notification by its id.
     */
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);
    private ServiceController<PlayerService> controller;

    /** The started service playing a queue of these songs, its reports heard by events. */
    private PlayerService.PlayerServiceBinder play(Song first, Song second) {
        // Flags 0 and start id 1 put the service in the started state as well as bound.
        controller = Robolectric.buildService(PlayerService.class).create().startCommand(0, 1);
        PlayerService.PlayerServiceBinder binder = (PlayerService.PlayerServiceBinder) controller.get().onBind(new Intent());
        binder.registerSongListener(events);
        // The tests later check the index through Global.playQueue after the service changes
        // tracks.
        binder.newQueue(new PlayQueue(new ArrayList<>(Arrays.asList(first, second)), 0));
        shadowOf(getMainLooper()).idle();
        return binder;
    }

    @Test
    public void serviceReportsAndGoesThroughTheQueue() {
        PlayerService.PlayerServiceBinder binder = play(song("Long"), song("Next"));
        // A song is reported prepared before it is reported started.
        assertEquals(Arrays.asList("prepared Long", "started Long"), events.seen);

        Notification shown = shadowOf(notifications).getNotification(AppNotification.PLAYER_NOTIFICATION_ID);
        assertEquals("Long", shown.extras.getString(Notification.EXTRA_TITLE));
        // The player notification carries three actions.
        assertEquals(3, shown.actions.length);

        // at the end of the song the next one plays by itself
        events.seen.clear();
        // 181 s is just past the 180 s duration, so Long ends and Next is prepared and started
        // automatically, moving the index to 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertEquals(Arrays.asList("auto", "prepared Next", "started Next"), events.seen);
        assertEquals(1, Global.playQueue.getIndex());

        // a member steps without playing, and plays when told
        events.seen.clear();
        // From index 1, nextOnly wraps to 0, Long, and only prepares it.
        binder.nextOnly();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("prepared Long"), events.seen);
        assertFalse(binder.isPlaying());
        binder.play();
        assertTrue(binder.isPlaying());

        // After resetOnly nothing plays and the duration reads 0.
        binder.resetOnly();
        assertFalse(binder.isPlaying());
        assertEquals(0, binder.getAudioDuration());
        binder.cancelPlayerNotification();
        assertNull(shadowOf(notifications).getNotification(AppNotification.PLAYER_NOTIFICATION_ID));

        events.seen.clear();
        controller.destroy();
        // Destroying the service reports only that the queue was destroyed.
        assertEquals(Arrays.asList("destroyed"), events.seen);
    }

    @Test
    public void aQueueDroppedByTheRecordScreenEndsPlayback() {
        PlayerService.PlayerServiceBinder binder = play(song("Alpha"), song("Beta"));
        assertTrue(binder.isPlaying());

        // the user opens Record while the song plays, and goes back
        Robolectric.buildActivity(RecordActivity.class).setup().get().onBackPressed();
        events.seen.clear();
        // 200 s is past the 180 s end of Alpha, yet only "stopped" arrives, so nothing advances
        // once the queue has been dropped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertEquals(Arrays.asList("stopped"), events.seen);
        assertFalse(binder.isPlaying());
        assertNull(shadowOf(notifications).getNotification(AppNotification.PLAYER_NOTIFICATION_ID));
    }

    @Test
    public void getSongsGivesMusicByTitleWithTheFilterAsAnArgument() {
        Object[] ringtone = MediaStoreProvider.song(3, "/m/r.ogg", "Alpha ring", "Ro");
        // The last column is the one getSongs filters on to keep music only.
        ringtone[ringtone.length - 1] = 0; // not music
        MediaStoreProvider.install(MediaStoreProvider.song(1, "/m/b.mp3", "Beta song", "Bo"),
                MediaStoreProvider.song(2, "/m/a.mp3", "Alpha", "Al"), ringtone);

        // A null filter returns every music row ordered by title, so Alpha comes before Beta song,
        // and the ringtone is left out, giving 2.
        try (Cursor all = Library.getSongs(null)) {
            assertEquals(2, all.getCount());
            all.moveToFirst();
            Song alpha = Song.toSong(all);
            // The album id, 12, reappears at the end of the album art URI.
            assertEquals(Arrays.asList(2L, "/m/a.mp3", "Alpha", "Album Alpha", 12L, "Al", 22L, 180_000L,
                            "content://media/external/audio/albumart/12"),
                    Arrays.asList(alpha.get_id(), alpha.getFilePath(), alpha.getTitle(), alpha.getAlbum(), alpha.getAlbumId(),
                            alpha.getArtist(), alpha.getArtistId(), alpha.getDuration(), alpha.getAlbumArtUri()));
        }
        // "eta" matches inside "Beta song", so the filter is a substring match.
        try (Cursor beta = Library.getSongs("eta")) {
            assertEquals(1, beta.getCount());
            beta.moveToFirst();
            assertEquals("Beta song", Song.toSong(beta).getTitle());
        }
        // "ring" matches only the ringtone, which is not music, and the quoted text is matched as
        // plain text, so both return no rows.
        try (Cursor ring = Library.getSongs("ring"); Cursor quote = Library.getSongs("' OR 1=1 --")) {
            assertEquals(0, ring.getCount());
            assertEquals(0, quote.getCount());
        }
    }
}
