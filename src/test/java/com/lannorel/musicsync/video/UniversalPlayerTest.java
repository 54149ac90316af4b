/*
 * Robolectric tests for UniversalPlayer, using the idle, withText and adRequests helpers from
 * VideoTestSupport. setUp runs AsyncTask work inline and registers three offline paths, so
 * assertPlaying can tell which video plays from its duration alone. The tests cover stepping
 * through an offline list and the toast at either end, and online ids resolved from files in a
 * folder named by a system property. They also cover keeping the position across recreation, no ad
 * requests while the screen is paused, and the back-press path from fullscreen to the floating
 * player service and its overlay.
 */
package com.lannorel.musicsync.video;

import static android.os.Looper.getMainLooper;
import static com.lannorel.musicsync.video.VideoTestSupport.adRequests;
import static com.lannorel.musicsync.video.VideoTestSupport.idle;
import static com.lannorel.musicsync.video.VideoTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import at.huber.youtubeExtractor.YouTubeExtractor;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.online_songs.UniversalPlayer;
import com.lannorel.musicsync.online_songs.player.UniversalVideoView;
import com.lannorel.musicsync.services.FloatingViewService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * UniversalPlayer plays an offline or online list, steps through it, and hands over to the
 * floating player.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversalPlayerTest {

    /**
     * Shared by every test. One test compares it with the videolist extra the floating service
     * receives.
     */
    private static final ArrayList<String> PATHS = new ArrayList<>(Arrays.asList("/v/0.mp4", "/v/1.mp4", "/v/2.mp4"));

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // AsyncTask work runs on the calling thread, so background loading has finished by the
        // time the next assertion runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // each video is told apart by its length: 1000, 2000, 3000 ms
        for (int i = 0; i < PATHS.size(); i++) {
            // The second MediaInfo argument is a 0 ms preparation delay, so each source is ready
            // at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATHS.get(i)), new ShadowMediaPlayer.MediaInfo(1000 * (i + 1), 0));
        }
    }

    @After
    public void tearDown() {
        // One test points the extractor at a temporary folder through this property. Clearing it
        // stops that folder from leaking into later tests.
        System.clearProperty(YouTubeExtractor.FOLDER_PROPERTY);
    }

    private static Intent player(String type, ArrayList<String> list, int position) {
        // The id, videolist and position keys set here are the same ones asserted on the intent
        // handed to the floating service.
        return new Intent(RuntimeEnvironment.getApplication(), UniversalPlayer.class)
                .putExtra("id", type).putExtra("videolist", list).putExtra("position", position);
    }

    private static void click(UniversalPlayer activity, String button) {
        // Looks up the control by its visible text, searching only inside the media controller.
        withText(activity.findViewById(R.id.media_controller), button).performClick();
        idle();
    }

    /**
     * Asserts that the video view plays the video of this length.
     */
    private static void assertPlaying(View root, int duration) {
        // The activity layout holds videoView and the floating overlay holds floating_video_view,
        // so one helper checks both.
        UniversalVideoView video = root.findViewById(R.id.videoView) != null
                ? root.findViewById(R.id.videoView) : root.findViewById(R.id.floating_video_view);
        assertTrue(video.isPlaying());
        assertEquals(duration, video.getDuration());
    }

    @Test
    public void offlineListPlaysAndNextPreviousStopAtItsEnds() {
        UniversalPlayer activity = Robolectric.buildActivity(UniversalPlayer.class, player("offline", PATHS, 1)).setup().get();
        idle();
        // Position 1 plays the 2000 ms video. Next at the last item and Prev at the first only
        // show the toast and keep the current video playing.
        assertPlaying(activity.getWindow().getDecorView(), 2000);

        click(activity, "Next");
        assertPlaying(activity.getWindow().getDecorView(), 3000);
        click(activity, "Next");
        assertEquals("No more videos found", ShadowToast.getTextOfLatestToast());
        assertPlaying(activity.getWindow().getDecorView(), 3000);

        // Cleared so the later toast check cannot pass on the earlier toast.
        ShadowToast.reset();
        click(activity, "Prev");
        click(activity, "Prev");
        assertPlaying(activity.getWindow().getDecorView(), 1000);
        click(activity, "Prev");
        assertEquals("No more videos found", ShadowToast.getTextOfLatestToast());
        assertPlaying(activity.getWindow().getDecorView(), 1000);
    }

    @Test
    public void onlineIdsPlayThroughTheExtractorAndAnUnknownIdClosesThePlayer() throws Exception {
        // The player is expected to resolve the id "good" from files in this folder and play
        // good-720.mp4. That file's URI is registered with 7000 ms so it is distinguishable from
        // the offline videos.
        File good = folder.newFile("good-720.mp4");
        folder.newFile("good.m4a");
        System.setProperty(YouTubeExtractor.FOLDER_PROPERTY, folder.getRoot().getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good.toURI().toString()), new ShadowMediaPlayer.MediaInfo(7000, 0));

        UniversalPlayer activity = Robolectric.buildActivity(UniversalPlayer.class,
                player("online", new ArrayList<>(Arrays.asList("good", "unknown")), 0)).setup().get();
        idle();
        assertPlaying(activity.getWindow().getDecorView(), 7000);

        // Next moves to "unknown", which has no files in the folder, so the player shows
        // unableto_play and finishes.
        click(activity, "Next");
        assertEquals(activity.getString(R.string.unableto_play), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // the video left is not played again meanwhile
        assertFalse(((UniversalVideoView) activity.findViewById(R.id.videoView)).isPlaying());
    }

    @Test
    public void aRecreatedPlayerGoesOnWhereItWasAndTheVideoBeforeStartsFromItsBeginning() {
        ActivityController<UniversalPlayer> controller = Robolectric.buildActivity(UniversalPlayer.class, player("offline", PATHS, 2)).setup();
        idle();
        // 1500 ms of looper time advances the third video to 1500 ms before the recreate. The new
        // instance must resume at that point.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        controller.recreate();
        idle();
        View root = controller.get().getWindow().getDecorView();
        UniversalVideoView video = root.findViewById(R.id.videoView);
        assertPlaying(root, 3000);
        assertEquals(1500, video.getCurrentPosition());

        click(controller.get(), "Prev");
        assertPlaying(root, 2000);
        // The previous video starts at 0, not at the position carried over from the recreation.
        assertEquals(0, video.getCurrentPosition());
    }

    @Test
    public void noAdIsRequestedWhileAnotherScreenIsInFront() {
        ActivityController<UniversalPlayer> controller = Robolectric.buildActivity(UniversalPlayer.class, player("offline", PATHS, 0)).setup();
        controller.pause();
        // Five minutes spent paused produce no request for this tag.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(0, adRequests("MainActivity"));

        // back in front, the next ad is due 4 minutes later
        controller.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(1, adRequests("MainActivity"));
    }

    @Test
    public void backLeavesFullscreenThenWithOverlayPermissionHandsTheListToTheFloatingPlayer() {
        // With overlay permission granted, the second back press hands the list to
        // FloatingViewService instead of only closing.
        ShadowSettings.setCanDrawOverlays(true);
        UniversalPlayer activity = Robolectric.buildActivity(UniversalPlayer.class, player("offline", PATHS, 2)).setup().get();
        idle();
        View toolbar = activity.findViewById(R.id.include);
        click(activity, "Full");
        assertEquals(View.GONE, toolbar.getVisibility());
        // The first back press only leaves fullscreen: the toolbar returns and the activity keeps
        // running.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The service start is recorded on the application's shadow, and the service is then built
        // from that intent by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), intent.getComponent().getClassName());
        assertEquals("offline", intent.getStringExtra("id"));
        assertEquals(PATHS, intent.getSerializableExtra("videolist"));
        assertEquals(2, intent.getIntExtra("position", -1));

        ServiceController<FloatingViewService> controller = Robolectric.buildService(FloatingViewService.class, intent)
                .create().startCommand(0, 1);
        idle();
        FloatingViewService service = controller.get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // The overlay is taken as the last view added to the service's window manager.
        View overlay = windows.getViews().get(windows.getViews().size() - 1);
        assertPlaying(overlay, 3000);

        withText(overlay, "Close").performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Close makes the service stop itself. Destroying it must remove the overlay view from the
        // window manager.
        controller.destroy();
        assertFalse(windows.getViews().contains(overlay));
    }
}
