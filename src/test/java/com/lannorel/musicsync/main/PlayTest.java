/*
 * Robolectric tests for playback: opening an audio file from outside the app, the peek player on
 * MainActivity, the favourites list, and its set-as-ringtone menu item. setUp clears the static
 * Global.playQueue and ConstantCodes.isFromOpenWith flags, builds a real PlayerService and
 * registers that service's binder with the shadow application. Any bindService call to
 * PlayerService then receives this binder, and the tests read playback state through
 * binder.isPlaying(). Favourites are seeded as a JSON list of ids in a preference and matched
 * against the MediaStore rows installed by MediaStoreProvider. The nested AnsweringScanner
 * replaces the media scanner in the ringtone test.
 */
package com.lannorel.musicsync.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.MediaStoreProvider;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.MainActivity;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.activities.SplashActivity;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.services.PlayerService;
import com.lannorel.musicsync.utils.ConstantCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Open with, the peek player and favourites. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private Application app;
    /**
     * This is the binder handed to every bind in the test, and it is the test's view of whether
     * the service is playing.
     */
    private PlayerService.PlayerServiceBinder binder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a single test in the same JVM, so they are reset to keep a queue
        // or an open-with flag from leaking in from an earlier test.
        Global.playQueue = null;
        ConstantCodes.isFromOpenWith = false;
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        binder = (PlayerService.PlayerServiceBinder) service.onBind(new Intent());
        // Binding to PlayerService now returns the binder above instead of starting a new service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), binder);
    }

    @After
    public void tearDown() {
        // Clearing the queue after each test keeps the peek player hidden for the next test unless
        // it sets its own queue.
        Global.playQueue = null;
    }

    /** A song file the MediaPlayer can play for 90 s. */
    private String playable(String path) {
        // ShadowMediaPlayer can only prepare data sources registered here. MediaInfo(90_000, 0)
        // gives a 90000 ms duration with no preparation delay, and the path is returned so the
        // call can be used inline.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        return path;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private MainActivity startMain() {
        // MainActivity is built without an intent, which skips the splash the launcher would go
        // through.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void openWithPlaysTheFileAndBackReturnsToMain() throws Exception {
        File file = new File(app.getFilesDir(), "tune.mp3");
        // The file has to exist on disk, even though it is empty, because its title and duration
        // come from the shadow retriever keyed by the path.
        assertTrue(file.createNewFile());
        String path = playable(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_TITLE, "Tune");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "90000");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/mpeg");
        // the manifest's filter sends it to the splash
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // The splash does not open MainActivity here; it starts PlayerActivity and sets the
        // open-with flag.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(ConstantCodes.isFromOpenWith);
        PlayQueue queue = started.getParcelableExtra(PlayerActivity.EXTRA_PLAY_QUEUE);
        // The queue holds only the opened file. Its 90000 ms duration comes from the
        // METADATA_KEY_DURATION string "90000".
        assertEquals(1, queue.getQueue().size());
        assertEquals(90_000L, queue.getCurrentPlaying().getDuration());

        // Building the player from the splash's intent is enough to start playback through the
        // bound service and to publish the queue as Global.playQueue.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(binder.isPlaying());
        assertEquals(path, Global.playQueue.getCurrentPlaying().getFilePath());
        assertEquals("Tune", text(player.getWindow().getDecorView(), R.id.player_track_title));

        // Back from an open-with player finishes it, starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, and clears the flag, so a later start behaves normally.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        Intent back = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(ConstantCodes.isFromOpenWith);

        // a song of the library comes as its MediaStore row
        MediaStoreProvider.install(MediaStoreProvider.song(4, "/music/d.mp3", "Delta", "Dan"));
        // A MediaStore content URI for row 4 replaces the file URI, so the path and title come
        // from that row instead of from file metadata.
        view.setDataAndType(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 4), "audio/mpeg");
        splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        queue = shadowOf(splash).getNextStartedActivity().getParcelableExtra(PlayerActivity.EXTRA_PLAY_QUEUE);
        assertEquals("/music/d.mp3", queue.getCurrentPlaying().getFilePath());
        assertEquals("Delta", queue.getCurrentPlaying().getTitle());
    }

    @Test
    public void peekPlayerShowsTheSongAndDrivesTheService() {
        // Two songs, each registered as playable for 90 s, are placed in a queue that starts at
        // index 0 (Alpha).
        ArrayList<Song> songs = new ArrayList<>();
        songs.add(new Song(1, playable("/music/a.mp3"), "Alpha", "A", 1, null, "Ann", 1, 90_000, null, null));
        songs.add(new Song(2, playable("/music/b.mp3"), "Beta", "B", 2, null, "Bob", 2, 90_000, null, null));
        Global.playQueue = new PlayQueue(songs, 0);

        MainActivity main = startMain();
        View root = main.getWindow().getDecorView();
        // A queue that exists before start-up must make both the app-wide visibility flag and the
        // peek player visible.
        assertTrue(MyApplication.bottomPlayerViewForAllVisibility.get());
        assertEquals(View.VISIBLE, root.findViewById(R.id.peek_player).getVisibility());
        assertEquals("Alpha", text(root, R.id.peek_player_track_title));
        assertEquals("Ann", text(root, R.id.peek_player_track_artist));

        click(root, R.id.peek_player_play_pause);
        assertTrue(binder.isPlaying());
        // After 45 simulated seconds of a 90 s song, playback is halfway through.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(45));
        // This three-argument assertEquals compares the values as doubles with a tolerance of 6,
        // so any progress from 994 to 1006 passes.
        assertEquals(1000, ((ProgressBar) root.findViewById(R.id.peek_player_seek_bar)).getProgress(), 6);
        click(root, R.id.peek_player_next);
        assertTrue(binder.isPlaying());
        // Next moves the shared queue from index 0 to index 1 and keeps playing.
        assertEquals(1, Global.playQueue.getIndex());
        assertEquals("Beta", text(root, R.id.peek_player_track_title));
        click(root, R.id.peek_player_prev);
        assertEquals("Alpha", text(root, R.id.peek_player_track_title));
        click(root, R.id.peek_player_play_pause);
        // The second play/pause tap pauses playback.
        assertFalse(binder.isPlaying());
        // the service was started, so playback outlives the screen
        assertEquals(PlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A tap on the body of the peek player opens the full player screen.
        click(root, R.id.peek_player);
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesListStoredLibrarySongsAndPlayThemInOrder() {
        // Song 2's artist is "<unknown>", which the list is expected to replace with the
        // track_artist string resource.
        MediaStoreProvider.install(MediaStoreProvider.song(1, "/music/a.mp3", "Alpha", "Ann"),
                MediaStoreProvider.song(2, "/music/b.mp3", "Beta", "<unknown>"),
                MediaStoreProvider.song(3, "/music/c.mp3", "Gamma", "Cid"));
        ((MyApplication) app).getAppComponent().getDataManager()
                .setPreferenceString(R.string.pref_favourite_list, "[{\"id\":3},{\"id\":2},{\"id\":9}]");

        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.songList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvnorecord).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // the library's cursor is closed once read
        for (Cursor cursor : MediaStoreProvider.served) {
            assertTrue(cursor.isClosed());
        }
        // A RecyclerView creates its child rows only after measure and layout, so both are run at
        // a fixed 480x800 before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("Gamma", text(list.getChildAt(0), R.id.trackTitle));
        assertEquals("Beta", text(list.getChildAt(1), R.id.trackTitle));
        assertEquals(app.getString(R.string.track_artist), text(list.getChildAt(1), R.id.trackArtist));

        // Tapping Beta's overlay starts the player with the whole favourites list as its queue,
        // positioned at Beta.
        list.getChildAt(1).findViewById(R.id.overlay).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        PlayQueue queue = player.getParcelableExtra(PlayerActivity.EXTRA_PLAY_QUEUE);
        // With the list [Gamma, Beta], index 1 points at Beta, which is /music/b.mp3.
        assertEquals(1, queue.getIndex());
        assertEquals("Gamma", queue.getQueue().get(0).getTitle());
        assertEquals("/music/b.mp3", queue.getCurrentPlaying().getFilePath());
    }

    @Test
    @Config(shadows = AnsweringScanner.class)
    public void setAsRingtoneAsksForTheSettingsScreenThenSetsTheSong() {
        MediaStoreProvider.install(MediaStoreProvider.song(1, "/music/a.mp3", "Alpha", "Ann"));
        ((MyApplication) app).getAppComponent().getDataManager()
                .setPreferenceString(R.string.pref_favourite_list, "[{\"id\":1}]");
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.songList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // WRITE_SETTINGS is set to MODE_ERRORED for this app, so the first tap on the menu item
        // has to ask for the permission instead of setting the ringtone.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        list.getChildAt(0).findViewById(R.id.more).performClick();
        // The shadow returns the popup that the "more" button just opened.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem ringtone = menu.getMenu().getItem(0);
        assertEquals("Set as Ringtone", ringtone.getTitle().toString());
        // The menu listener is called directly, as a tap on the item would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(ringtone);
        // The settings screen is started for a result, with the manage-write-settings action and a
        // package: URI that names this app.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // The ringtone must still be unset at this point.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        // the user allows it on that screen and comes back
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The result is delivered with the same intent after the app op is switched to allowed, as
        // if the user had granted the permission and come back.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        // The ringtone must be the content URI of MediaStore row 1, which AnsweringScanner looks
        // up from the file path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1),
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone has been set successfully", ShadowToast.getTextOfLatestToast());
    }

    /** The media scanner, answering a scan with the file's MediaStore link as a device does. */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner extends ShadowMediaScannerConnection {
        /**
         * This replaces the static scanFile. The paths array is used as the selection arguments
         * for the single placeholder, so one path is expected, and the listener is called before
         * the method returns. A row whose DATA matches that path must exist, because the code
         * moves to the first row and reads its _ID without checking. The try-with-resources block
         * closes the cursor even if the callback throws.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            try (Cursor song = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DATA + " = ?", paths, null)) {
                song.moveToFirst();
                callback.onScanCompleted(paths[0], ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getLong(0)));
            }
        }
    }

    @Test
    public void favouritesWithNoneStoredShowTheEmptyText() {
        MediaStoreProvider.install(MediaStoreProvider.song(1, "/music/a.mp3", "Alpha", "Ann"));
        MainActivity main = startMain();
        // When no favourites preference is stored, the list is hidden and the empty text is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvnorecord).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.songList).getVisibility());
    }
}
