/*
 * Drives the online-video screens under Robolectric. Each test writes a JSON tree to a temporary
 * file, names that file through a system property, builds the dashboard or a category's detail
 * activity, and then runs the main looper so the loaded data reaches the views. Download and
 * preview tests also point the extractor at a temporary folder of audio files named after video
 * ids, and use until to poll while worker threads finish. forgetTree clears both properties after
 * every test, so no tree or media folder carries over into the next test. Rows are reached by
 * forcing a layout tall enough to bind the wanted position.
 */
package com.lannorel.musicsync.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.huber.youtubeExtractor.YouTubeExtractor;

import com.google.firebase.database.FirebaseDatabase;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.online_songs.DeatailActivtiy;
import com.lannorel.musicsync.online_songs.OnlineSongsDashboardActivity;
import com.lannorel.musicsync.online_songs.UniversalPlayer;
import com.lannorel.musicsync.online_songs.adapter.VideoAdapter;
import com.lannorel.musicsync.utils.ConstantCodes;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The online videos dashboard, a category's page, previews and downloads. */
@RunWith(RobolectricTestRunner.class)
public class OnlineVideosTest {

    /**
     * JUnit recreates the folder for each test, so fixed names such as firebase.json and media
     * never collide between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes the Firebase tree and points the stand-in at it. */
    static void tree(TemporaryFolder tmp, String json) throws Exception {
        // newFile refuses a name that already exists, so tree can be called only once per test.
        File file = tmp.newFile("firebase.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // The property carries only the path, so the file must stay in place until the activity
        // reads it; the folder rule keeps it there until the test ends.
        System.setProperty(FirebaseDatabase.TREE_FILE_PROPERTY, file.getPath());
    }

    static void clearTree() {
        // Both properties are process-wide, so leaving either one set would make later tests in
        // the same JVM read this test's tree or media folder.
        System.clearProperty(FirebaseDatabase.TREE_FILE_PROPERTY);
        System.clearProperty(YouTubeExtractor.FOLDER_PROPERTY);
    }

    /** Runs the main thread's work, frames included. */
    static void settle() {
        // idleFor moves the looper clock 100 ms ahead and runs everything due by then, so posted
        // work and short delayed callbacks run, while anything delayed longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main thread while worker threads (extractor, download) work, until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, which is about 10 s of real sleep and 20 s of looper time; the sleep
        // lets background threads progress, and settle delivers whatever they posted to the main
        // thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            settle();
        }
        // The condition is checked once more after the loop, so a condition still false after the
        // last round fails here instead of at a later, less clear assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** The row at a position, after laying the list out tall enough to hold it. */
    static View row(RecyclerView list, int position) {
        // An exact 480 by 4000 pixel measure gives room for many rows; without a layout pass the
        // RecyclerView binds no holders and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // The position must fall among the rows that fit in 4000 pixels, otherwise there is no
        // holder whose itemView could be read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the view is shown whole within the cell's bounds. */
    private static boolean inside(View cell, View view) {
        int[] at = new int[2];
        int[] cellAt = new int[2];
        view.getLocationInWindow(at);
        cell.getLocationInWindow(cellAt);
        // Window coordinates of both views are compared edge by edge. For example, a cell at x 0
        // and 480 wide with a view at x 400 and 100 wide gives 500 > 480, so the result is false.
        // isShown also fails if any ancestor is hidden.
        return view.isShown() && at[0] >= cellAt[0] && at[1] >= cellAt[1]
                && at[0] + view.getWidth() <= cellAt[0] + cell.getWidth() && at[1] + view.getHeight() <= cellAt[1] + cell.getHeight();
    }

    private static String video(String id, String title) {
        // Builds one JSON member keyed by the id, whose id object repeats that id as videoId; the
        // title is inserted unescaped, so it must not contain quotes or backslashes.
        return "\"" + id + "\":{\"snippet\":{\"publishedAt\":\"2020-01-01\",\"description\":\"d\",\"title\":\"" + title
                + "\",\"channelId\":\"c\",\"channelTitle\":\"ct\"},\"id\":{\"videoId\":\"" + id + "\"}}";
    }

    private static String text(View row, int id) {
        // The id must name a TextView inside the given row, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void forgetTree() {
        clearTree();
    }

    @Test
    public void dashboardShowsTrendingAndOneRowPerOtherCategory() throws Exception {
        // Two trending videos, plus two other categories: Pop with one video and Rock with two.
        tree(tmp, "{\"Songs\":{\"Trending\":{" + video("t1", "T1") + "," + video("t2", "T2") + "},"
                + "\"Pop\":{" + video("p1", "P1") + "},\"Rock\":{" + video("r1", "R1") + "," + video("r2", "R2") + "}}}");
        // setup runs create, start, resume and visible; the tree is only read once settle lets
        // queued work run.
        OnlineSongsDashboardActivity dashboard = Robolectric.buildActivity(OnlineSongsDashboardActivity.class).setup().get();
        settle();

        // Each trending video becomes one pager page, while Trending gets no row of its own in the
        // list below.
        assertEquals(2, ((ViewPager) dashboard.findViewById(R.id.trendingViewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.worm_dots_indicator).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.progress).getVisibility());
        RecyclerView songs = dashboard.findViewById(R.id.songs);
        assertEquals(2, songs.getAdapter().getItemCount());
        HashSet<String> names = new HashSet<>();
        // The test does not assume a row order, so names go into a set and each row's video count
        // is matched to its own name: Rock must show 2, any other category 1.
        for (int i = 0; i < 2; i++) {
            View row = row(songs, i);
            names.add(text(row, R.id.category_name));
            int videos = ((RecyclerView) row.findViewById(R.id.video_list)).getAdapter().getItemCount();
            assertEquals(text(row, R.id.category_name).equals("Rock") ? 2 : 1, videos);
        }
        assertEquals(new HashSet<>(Arrays.asList("Pop", "Rock")), names);

        // a trending page plays the trending videos from that one
        View page = ((ViewPager) dashboard.findViewById(R.id.trendingViewpager)).getChildAt(0);
        // The test does not assume which trending video this page holds; it reads the page title
        // and checks that the position extra points at that video.
        page.performClick();
        Intent play = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(UniversalPlayer.class.getName(), play.getComponent().getClassName());
        ArrayList<String> videos = (ArrayList<String>) play.getSerializableExtra("videolist");
        assertEquals(new HashSet<>(Arrays.asList("t1", "t2")), new HashSet<>(videos));
        // The lowercased page title is compared with the id at the sent position, which works
        // because titles T1 and T2 lowercase to ids t1 and t2.
        assertEquals(text(page, R.id.trending_title).toLowerCase(), videos.get(play.getIntExtra("position", -1)));
    }

    @Test
    public void aDashboardLeftBeforeItsDataCameTakesNoneAfter() throws Exception {
        tree(tmp, "{\"Songs\":{\"Pop\":{" + video("p1", "P1") + "}}}");
        // Only create runs, with no start or resume, and the activity is destroyed before settle
        // could deliver the tree.
        ActivityController<OnlineSongsDashboardActivity> dashboard = Robolectric.buildActivity(OnlineSongsDashboardActivity.class).create();
        dashboard.destroy();
        settle();
        // The list never gets an adapter, so data arriving after destroy is not applied.
        assertNull(((RecyclerView) dashboard.get().findViewById(R.id.songs)).getAdapter());
    }

    @Test
    public void withoutTreeTheDashboardStaysEmpty() {
        // No tree property is set here, unlike every other test.
        OnlineSongsDashboardActivity dashboard = Robolectric.buildActivity(OnlineSongsDashboardActivity.class).setup().get();
        settle();
        assertEquals(0, ((ViewPager) dashboard.findViewById(R.id.trendingViewpager)).getAdapter().getCount());
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.songs)).getAdapter().getItemCount());
        // With no data the progress bar stays visible and both adapters exist but hold no items,
        // unlike the destroyed case, where no adapter is set at all.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void seeMoreOpensTheCategoryWithAdRowsAndPlaysByVideoIndex() throws Exception {
        StringBuilder rock = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            // Only the first entry goes without a leading comma, giving r1 to r5 as a valid JSON
            // object body.
            rock.append(i > 1 ? "," : "").append(video("r" + i, "R" + i));
        }
        tree(tmp, "{\"Songs\":{\"Rock\":{" + rock + "}}}");
        OnlineSongsDashboardActivity dashboard = Robolectric.buildActivity(OnlineSongsDashboardActivity.class).setup().get();
        settle();
        // Rock is the only category, so row 0 is its row; see_more starts the detail screen with
        // the category name in the type extra.
        row(dashboard.findViewById(R.id.songs), 0).findViewById(R.id.see_more).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DeatailActivtiy.class.getName(), started.getComponent().getClassName());
        assertEquals("Rock", started.getStringExtra("type"));

        // The captured intent is reused, so the detail screen reads exactly the extras the
        // dashboard sent.
        DeatailActivtiy detail = Robolectric.buildActivity(DeatailActivtiy.class, started).setup().get();
        settle();
        assertEquals(View.GONE, detail.findViewById(R.id.progress).getVisibility());
        RecyclerView songs = detail.findViewById(R.id.songs);
        // five videos and an ad row in the fifth place
        assertEquals(6, songs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(songs, 4).findViewById(R.id.frame).getVisibility());
        View fifthVideo = row(songs, 5);
        assertEquals("R5", text(fifthVideo, R.id.text));

        fifthVideo.findViewById(R.id.image).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(UniversalPlayer.class.getName(), play.getComponent().getClassName());
        // The position sent is an index into videolist (r5 is index 4), not adapter position 5, so
        // the ad row is left out of the count.
        assertEquals(4, play.getIntExtra("position", -1));
        assertEquals(Arrays.asList("r1", "r2", "r3", "r4", "r5"), play.getSerializableExtra("videolist"));
    }

    @Test
    public void downloadCopiesTheAudioWithProgressUpToTheLimit() throws Exception {
        tree(tmp, "{\"Songs\":{\"Pop\":{" + video("vid1", "My Song!") + "}}}");
        File media = tmp.newFolder("media");
        // 50,000 bytes from a generator seeded with 7 give content that cannot match by chance, so
        // the copy can be compared byte for byte.
        byte[] audio = new byte[50000];
        new Random(7).nextBytes(audio);
        Files.write(new File(media, "vid1.m4a").toPath(), audio);
        // the video offers its audio in a second m4a format too
        Files.write(new File(media, "vid1-360.m4a").toPath(), audio);
        // The extractor looks up a video's audio in this folder by its id.
        System.setProperty(YouTubeExtractor.FOLDER_PROPERTY, media.getPath());
        DeatailActivtiy detail = Robolectric.buildActivity(DeatailActivtiy.class,
                new Intent().putExtra("type", "Pop")).setup().get();
        settle();

        // the cell as the phone-sized screen lays it out holds its title and the download button
        View row = ((RecyclerView) detail.findViewById(R.id.songs)).findViewHolderForAdapterPosition(0).itemView;
        // Unlike the other tests, no row call forces a layout here, so both checks use the size
        // the activity itself gave the list.
        assertTrue(inside(row, row.findViewById(R.id.text)));
        assertTrue(inside(row, row.findViewById(R.id.imageView2)));
        row.findViewById(R.id.imageView2).performClick();
        DataManager data = ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
        // The download runs on a worker thread, and the id list preference is written only when it
        // completes, so waiting for a non-empty value waits for the end of the download.
        until(() -> !data.getPreferenceStringDefault(R.string.pref_youtube_id_list, "").isEmpty());
        // A first download leaves exactly the id, with no separator.
        assertEquals("vid1", data.getPreferenceStringDefault(R.string.pref_youtube_id_list, ""));
        // The title "My Song!" is expected to become MySong.m4a, with the space and the
        // exclamation mark dropped.
        File copy = new File(detail.getFilesDir(), "Music/MySong.m4a");
        assertArrayEquals(audio, Files.readAllBytes(copy.toPath()));
        // When the download completes, the bar and its text read 100, and the bar is then hidden.
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress)).getProgress());
        assertEquals("100", text(row, R.id.texttest));
        assertEquals(View.GONE, row.findViewById(R.id.progress).getVisibility());

        // over the limit the purchase is offered instead, and billing answers unpaid
        File music = copy.getParentFile();
        // DOWNLOADCOUNT empty files plus MySong.m4a put the Music folder one file above the limit.
        for (int i = 0; i < ConstantCodes.DOWNLOADCOUNT; i++) {
            new File(music, i + ".m4a").createNewFile();
        }
        row.findViewById(R.id.imageView2).performClick();
        settle();
        // Under Robolectric the purchase cannot complete, so the latest toast is the
        // purchase_unavailable message.
        assertEquals(detail.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        // The count is unchanged at DOWNLOADCOUNT + 1, so no second copy was written.
        assertEquals(ConstantCodes.DOWNLOADCOUNT + 1, music.listFiles().length);
    }

    @Test
    public void theDownloadButtonIsHiddenForDownloadedVideosAndBackAfterAFailedDownload() throws Exception {
        tree(tmp, "{\"Songs\":{\"Pop\":{" + video("vid1", "One") + "," + video("vid2", "Two") + "}}}");
        File media = tmp.newFolder("media");
        // Only vid2 has audio in the folder; vid1 needs none because it is never downloaded.
        Files.write(new File(media, "vid2.m4a").toPath(), new byte[1000]);
        System.setProperty(YouTubeExtractor.FOLDER_PROPERTY, media.getPath());
        // vid1 was downloaded before another video
        DataManager data = ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
        // The preference holds ids separated by commas; vid1 being one of two entries checks that
        // the row matches a single element, not only the whole string.
        data.setPreferenceString(R.string.pref_youtube_id_list, "vid1,vid9");
        DeatailActivtiy detail = Robolectric.buildActivity(DeatailActivtiy.class,
                new Intent().putExtra("type", "Pop")).setup().get();
        settle();
        RecyclerView songs = detail.findViewById(R.id.songs);
        // Row 0 is expected to be vid1, whose id is in the list, so its download button is hidden.
        assertEquals(View.GONE, row(songs, 0).findViewById(R.id.imageView2).getVisibility());

        // the storage refuses vid2's file: a folder has its name
        assertTrue(new File(detail.getFilesDir(), "Music/Two.m4a").mkdirs());
        View row = row(songs, 1);
        row.findViewById(R.id.imageView2).performClick();
        // The failure message is compared as a literal string.
        until(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, row.findViewById(R.id.progress).getVisibility());
        // After the failure the progress bar is hidden and the download button shows again, so the
        // download can be retried.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void previewPlaysTheAudioUntilTheScreenCloses() throws Exception {
        tree(tmp, "{\"Songs\":{\"Pop\":{" + video("vid1", "My Song") + "}}}");
        File media = tmp.newFolder("media");
        File audio = new File(media, "vid1.m4a");
        // The file stays empty because ShadowMediaPlayer plays from the MediaInfo registered for
        // the source, not from file content.
        audio.createNewFile();
        System.setProperty(YouTubeExtractor.FOLDER_PROPERTY, media.getPath());
        // The source is built from the same file URI that playback uses, so the shadow finds the
        // media info registered for it.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(audio.toURI().toString()));
        // A 30,000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(30_000, 0));
        ActivityController<DeatailActivtiy> detail = Robolectric.buildActivity(DeatailActivtiy.class,
                new Intent().putExtra("type", "Pop")).setup();
        settle();
        RecyclerView songs = detail.get().findViewById(R.id.songs);
        // The adapter's private mediaPlayer field is read by reflection to query its state;
        // renaming the field makes getDeclaredField throw.
        Field field = VideoAdapter.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(songs.getAdapter());

        row(songs, 0).findViewById(R.id.imageViewPlay).performClick();
        until(player::isPlaying);
        assertEquals(View.VISIBLE, row(songs, 0).findViewById(R.id.imageViewPause).getVisibility());

        // played to its end, the preview plays again when pause and then play are tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(player.isPlaying());
        row(songs, 0).findViewById(R.id.imageViewPause).performClick();
        row(songs, 0).findViewById(R.id.imageViewPlay).performClick();
        until(player::isPlaying);

        // when the stream can no longer be opened, the user is told
        ShadowMediaPlayer.addException(source, new IOException("network is unreachable"));
        row(songs, 0).findViewById(R.id.imageViewPause).performClick();
        row(songs, 0).findViewById(R.id.imageViewPlay).performClick();
        until(() -> detail.get().getString(R.string.unableto_play).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(player.isPlaying());
        // State END after destroy shows the player was released when the screen closed.
        detail.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
