/*
 * Robolectric tests for the drawer's video library in MainActivity, fed by MediaStoreProvider.
 * setUp supplies three videos, two in Movies and one in Camera. open() installs the given rows,
 * builds MainActivity, clicks drawer item 2 and idles. tab() then finds the requested fragment
 * among the children of VideoLibraryFragment. The tests check the Videos tab rows and the offline
 * list sent to UniversalPlayer, and the Folders tab's one row per folder. They also check the
 * Albumvideoactivity it opens with only that folder's videos, and the empty text when there are no
 * videos.
 */
package com.lannorel.musicsync.video;

import static com.lannorel.musicsync.video.VideoTestSupport.idle;
import static com.lannorel.musicsync.video.VideoTestSupport.rows;
import static com.lannorel.musicsync.video.VideoTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.MediaStoreProvider;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.MainActivity;
import com.lannorel.musicsync.fragments.videolibrary.VideoFolderFragment;
import com.lannorel.musicsync.fragments.videolibrary.VideoLibraryFragment;
import com.lannorel.musicsync.fragments.videolibrary.VideoSongsFragment;
import com.lannorel.musicsync.fragments.videolibrary.activity.Albumvideoactivity;
import com.lannorel.musicsync.online_songs.UniversalPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The video library of the drawer, its Videos and Folders tabs, and one folder's videos.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLibraryTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // AsyncTask work runs inline, so the MediaStore queries have finished by the time idle()
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open(MediaStoreProvider.video(3, "Movies", "/sdcard/Movies/a.mp4"),
                MediaStoreProvider.video(2, "Camera", "/sdcard/DCIM/Camera/b.mp4"),
                MediaStoreProvider.video(1, "Movies", "/sdcard/Movies/c.mp4"));
    }

    /** The video library of the drawer, over these videos of the device. */
    private void open(Object[]... videos) {
        MediaStoreProvider.install(videos);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = activity.findViewById(R.id.nav_list);
        // Clicks drawer position 2 with id 2. The view argument is null because no row view is
        // needed for the click.
        drawer.performItemClick(null, 2, 2);
        idle();
    }

    /**
     * The tabs are nested fragments, so only the child fragments of VideoLibraryFragment are
     * searched. It throws an AssertionError naming the class when no such tab is attached.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoLibraryFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> texts(List<View> rows) {
        List<String> texts = new ArrayList<>();
        // Reads each row's R.id.text label, in row order.
        for (View row : rows) {
            texts.add(((TextView) row.findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void videosTabListsMediaStoreVideosAndOpensPlayerWithOfflineList() {
        View tabs = activity.findViewById(R.id.libraryTabLayout);
        assertNotNull(withText(tabs, "Videos"));
        assertNotNull(withText(tabs, "Folders"));

        List<View> rows = rows(tab(VideoSongsFragment.class).getView().findViewById(R.id.videoList));
        // The rows are expected in the order the provider returned them: a, b, c.
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), texts(rows));

        rows.get(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniversalPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("offline", intent.getStringExtra("id"));
        // The whole list goes to the player together with the clicked index, so the player
        // receives every video, not just the clicked one.
        assertEquals(Arrays.asList("/sdcard/Movies/a.mp4", "/sdcard/DCIM/Camera/b.mp4", "/sdcard/Movies/c.mp4"),
                intent.getSerializableExtra("videolist"));
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    @Test
    public void foldersTabListsEachFolderOnceAndOpensOnlyThatFoldersVideos() {
        List<View> rows = rows(tab(VideoFolderFragment.class).getView().findViewById(R.id.videoList));
        List<String> folders = texts(rows);
        // The folder names are compared as a set because their order is not fixed. The size check
        // then catches a folder listed twice.
        assertEquals(new HashSet<>(Arrays.asList("Movies", "Camera")), new HashSet<>(folders));
        assertEquals(2, folders.size());

        // Clicks the Movies row wherever it falls in the list.
        rows.get(folders.indexOf("Movies")).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Albumvideoactivity.class.getName(), intent.getComponent().getClassName());

        Albumvideoactivity album = Robolectric.buildActivity(Albumvideoactivity.class, intent).setup().get();
        idle();
        assertEquals("Movies", ((TextView) album.findViewById(R.id.musicsync)).getText().toString());
        RecyclerView songs = album.findViewById(R.id.songs);
        List<View> videos = rows(songs);
        assertEquals(Arrays.asList("a.mp4", "c.mp4"), texts(videos));

        videos.get(1).performClick();
        Intent player = shadowOf(album).getNextStartedActivity();
        // Only this folder's two paths are sent, with index 1 for c.mp4 within that shorter list.
        assertEquals(Arrays.asList("/sdcard/Movies/a.mp4", "/sdcard/Movies/c.mp4"),
                player.getSerializableExtra("videolist"));
        assertEquals(1, player.getIntExtra("position", -1));
    }

    @Test
    public void foldersTabWithNoVideosShowsItsEmptyText() {
        // Called with no rows, open() installs an empty provider and builds a new activity that
        // replaces the one from setUp.
        open();
        View folders = tab(VideoFolderFragment.class).getView();
        assertEquals(View.VISIBLE, folders.findViewById(R.id.noSongs).getVisibility());
        assertEquals(0, rows(folders.findViewById(R.id.videoList)).size());
    }
}
