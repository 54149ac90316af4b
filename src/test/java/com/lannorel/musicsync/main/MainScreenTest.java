/*
 * Robolectric tests that start the app from its launcher intent, pass through the splash into
 * MainActivity, and then check the navigation drawer, the screen each drawer entry opens, the
 * group-choice callbacks, the back key and the help and about texts. Every test calls launch()
 * first, which stores the activity in the main field. The helpers nav(), drawer(), title(),
 * shown(), settle() and tapEntry() all read that field, so they can only run after launch. LABELS
 * and SCREENS are parallel arrays indexed by drawer position: entry i shows LABELS[i] and opens
 * SCREENS[i], which is either a fragment checked in main_container or an activity checked as the
 * next started intent.
 */
package com.lannorel.musicsync.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.lannorel.musicsync.MediaStoreProvider;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.MainActivity;
import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.activities.SplashActivity;
import com.lannorel.musicsync.fragments.AboutFragment;
import com.lannorel.musicsync.fragments.FavouriteFragment;
import com.lannorel.musicsync.fragments.HelpFragment;
import com.lannorel.musicsync.fragments.connectivity.ConnectivityHomeFragment;
import com.lannorel.musicsync.fragments.connectivity.CreateGroupFragment;
import com.lannorel.musicsync.fragments.connectivity.JoinGroupFragment;
import com.lannorel.musicsync.fragments.library.YoutubeFragment;
import com.lannorel.musicsync.fragments.videolibrary.VideoLibraryFragment;
import com.lannorel.musicsync.music.database.Library;
import com.lannorel.musicsync.online_songs.OnlineSongsDashboardActivity;
import com.lannorel.musicsync.pojo.drawableData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** The start, the drawer, help and about: MainActivity reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The order must match the drawer's rows, because the tests tap by index; for example, index 6
     * is Help and index 7 is About, and later assertions use those positions directly.
     */
    private static final String[] LABELS = {"Favourites", "Connectivity", "Video Library", "YouTube", "Record",
            "Online Videos", "Help", "About"};
    /**
     * This array has the same length and order as LABELS. The test treats an entry as a fragment
     * only when its class is assignable to Fragment, so RecordActivity at index 4 and
     * OnlineSongsDashboardActivity at index 5 are checked as started intents instead.
     */
    private static final Class<?>[] SCREENS = {FavouriteFragment.class, ConnectivityHomeFragment.class,
            VideoLibraryFragment.class, YoutubeFragment.class, RecordActivity.class,
            OnlineSongsDashboardActivity.class, HelpFragment.class, AboutFragment.class};

    private Application app;
    /**
     * Only launch() sets this field; it is null before that call, so the helpers cannot be used
     * earlier.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Installs one song row (id 1, /music/a.mp3) through MediaStoreProvider before every test,
        // so the start-up code has library data to read.
        MediaStoreProvider.install(MediaStoreProvider.song(1, "/music/a.mp3", "Alpha", "Ann"));
    }

    /** Started the way the launcher starts the app: the splash, then what it opens. */
    private void launch() {
        // The package's own launch intent is used, so the test follows the manifest's launcher
        // entry instead of naming the splash by hand.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash has to finish itself and hand off to the next screen. Its started intent is
        // only recorded by the shadow and is not run.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the exact intent the splash produced, so any extras the
        // splash put on it reach the activity.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling runs posted work such as fragment transactions, so shown() can see the first
        // screen.
        shadowOf(getMainLooper()).idle();
    }

    private ListView nav() {
        return main.findViewById(R.id.nav_list);
    }

    private DrawerLayout drawer() {
        return main.findViewById(R.id.drawer_layout);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.musicsync)).getText().toString();
    }

    /** The one fragment attached in main_container. */
    private Fragment shown() {
        // Only fragments in main_container that are not detached count as shown. This returns null
        // when no fragment qualifies.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && !f.isDetached()) {
                // A second match fails the test, so every call also checks that the previous
                // screen was detached or removed.
                assertNull("two screens shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    /** Lets the drawer's slide run: it moves as the screen is drawn. */
    private void settle() {
        // Drawer slides move forward only when the view is drawn. This helper therefore draws the
        // decor into an offscreen bitmap of the decor's size, and Bitmap.createBitmap rejects a
        // zero width or height.
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms give about one second of simulated time, with one draw after each
        // step.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    private void tapEntry(int position) {
        // The drawer opens without animation, so the list is on screen as soon as the looper
        // idles.
        drawer().openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        // A fresh row view is built for the position and passed to the click, with the position
        // also used as the row id.
        nav().performItemClick(nav().getAdapter().getView(position, null, nav()), position, position);
        // Settling lets the drawer's closing slide finish, so isDrawerOpen reads false afterwards.
        settle();
    }

    @Test
    public void launcherMakesTheFoldersAndReachesMainWithTheDrawer() {
        launch();
        // All three Library location constants must exist as directories once start-up has
        // finished.
        for (String folder : new String[]{Library.DATABASE_LOCATION, Library.REMOTE_COVERS_LOCATION, Library.FILE_SAVE_LOCATION}) {
            assertTrue(folder, new File(folder).isDirectory());
        }
        assertEquals(LABELS.length, nav().getAdapter().getCount());
        for (int i = 0; i < LABELS.length; i++) {
            // Each adapter item must be a drawableData whose name matches the label at the same
            // index.
            drawableData entry = (drawableData) nav().getAdapter().getItem(i);
            assertEquals(LABELS[i], entry.getItemName());
            View row = nav().getAdapter().getView(i, null, nav());
            assertEquals(LABELS[i], ((TextView) row.findViewById(R.id.tvNav)).getText().toString());
            // Each row needs an icon, checked here as a non-null background on the picture view.
            assertNotNull(row.findViewById(R.id.picture).getBackground());
        }
        // the first entry is the home screen; no queue, no peek player
        assertTrue(shown() instanceof FavouriteFragment);
        assertEquals("Favourites", title());
        assertEquals(View.GONE, main.findViewById(R.id.peek_player).getVisibility());
        // the library reads MediaStore, so the start asks for the storage permission
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void eachEntryOpensItsScreenAndClosesTheDrawer() {
        launch();
        for (int i = 0; i < LABELS.length; i++) {
            tapEntry(i);
            assertFalse(LABELS[i], drawer().isDrawerOpen(GravityCompat.START));
            // SCREENS[i] decides whether entry i is checked as a fragment or as an activity.
            if (Fragment.class.isAssignableFrom(SCREENS[i])) {
                assertEquals(LABELS[i], SCREENS[i], shown().getClass());
                assertEquals(LABELS[i], title());
            } else {
                // getNextStartedActivity removes the intent it returns, so each activity entry
                // checks only the intent its own tap started.
                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(LABELS[i], SCREENS[i].getName(), started.getComponent().getClassName());
            }
        }
        // a screen seen before is the same instance again
        Fragment about = shown();
        tapEntry(0);
        tapEntry(7);
        // The identity check with == requires the cached fragment to be reattached, not rebuilt.
        assertTrue(about == shown());

        // The online button starts the same dashboard activity as drawer entry 5.
        main.findViewById(R.id.fabOnline).performClick();
        assertEquals(OnlineSongsDashboardActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupChoicesOpenTheirScreensAfreshForTheUser() {
        launch();
        tapEntry(1);
        // The callback is called directly, as the connectivity screen would call it, with the user
        // name "ann".
        main.OnCreateGroupSelected("ann");
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof CreateGroupFragment);
        assertEquals("Create Group", title());

        // Join is opened while Create is still on screen, which tests the swap between the two
        // group screens.
        main.OnJoinGroupSelected("ann");
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof JoinGroupFragment);
        assertEquals("Join Group", title());
        // the create screen was removed, not kept detached
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof CreateGroupFragment);
        }
    }

    @Test
    public void backClosesTheDrawerFirst() {
        launch();
        // The drawer is opened without animation, and the looper idles so it is fully open before
        // back is pressed.
        drawer().openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        settle();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        // Back has to close the drawer and nothing more, so the activity must not start finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void helpAndAboutShowTheirTexts() throws Exception {
        launch();
        tapEntry(6);
        String help = ((TextView) main.findViewById(R.id.help)).getText().toString();
        // The help text must start with the expected sentence and mention both group choices.
        assertTrue(help.startsWith("Synchronize offline (downloaded) songs with your friends."));
        // No literal <b> tag may appear, so the markup must be rendered rather than shown as raw
        // text.
        assertTrue(help.contains("Create Group:") && help.contains("Join Group:") && !help.contains("<b>"));

        tapEntry(7);
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // The package's version name is 1.0, and the about screen shows it with a "V." prefix, as
        // "V.1.0".
        assertEquals("1.0", versionName);
        assertEquals("V.1.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
    }
}
