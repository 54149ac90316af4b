/*
 * Robolectric tests that inflate layouts through DataBindingUtil with a themed context and check
 * the bindings generated for them. One test walks a fixed list of layout ids. For each, it asserts
 * that a binding comes back and is registered on its root, that every public View or
 * nested-binding field is filled, and that no rebind is still pending after the main looper idles.
 * The other tests set observable variables on the player and main bindings, run the posted rebinds
 * with idle, and then check visibility and text. They also check that an included layout's binding
 * is the one its parent exposes.
 */
package com.lannorel.musicsync.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The generated bindings: every layout binds, bound views follow their variables and includes get
 * their own binding.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * The layouts the first test walks; a layout left out of this array is never inflated by that
     * test.
     */
    private static final int[] LAYOUTS = {R.layout.activity_admin, R.layout.activity_admin_fragment_activiy,
            R.layout.activity_admin_option, R.layout.activity_albumvideoactivity, R.layout.activity_deatail_activtiy,
            R.layout.activity_main, R.layout.activity_online_songs_dashboard, R.layout.activity_player,
            R.layout.activity_player_online, R.layout.activity_recorder, R.layout.activity_voice_changer,
            R.layout.activity_web_player, R.layout.close_connection_button, R.layout.content_main,
            R.layout.fragment_connectivity_home, R.layout.fragment_create_group, R.layout.fragment_favourite,
            R.layout.fragment_file_viewer, R.layout.fragment_folder_video, R.layout.fragment_join_group,
            R.layout.fragment_player, R.layout.fragment_record, R.layout.fragment_songs, R.layout.fragment_videos,
            R.layout.fragment_youtube, R.layout.fragmentvideolibrary, R.layout.item_locationdata,
            R.layout.item_video, R.layout.test, R.layout.toolbar};

    /**
     * Wrapped in AppTheme so that theme attributes used by the layouts resolve against the app's
     * theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    private <T extends ViewDataBinding> T inflate(int layoutId) {
        // Inflates with a fresh FrameLayout as parent but attach false, so the root gets layout
        // params from a parent without being attached; the generic return lets callers assign
        // straight to the concrete binding class.
        return DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
    }

    /** Runs the rebinds the bindings posted, as the main thread would. */
    private static void idle() {
        // Bindings post their rebinds to the main looper, so views only reflect newly set
        // variables after this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyLayoutInflatesThroughItsBindingWithAllItsViews() throws Exception {
        for (int layoutId : LAYOUTS) {
            // The entry name labels every assertion message, so a failure names the layout that
            // broke.
            String name = context.getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = inflate(layoutId);
            assertNotNull(name, binding);
            // The root must map back to this same binding object, showing the binding tagged its
            // root.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getFields returns only public fields, inherited ones included, so each public view
            // and include field of the binding is reached.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    // A null here means an id in the binding found no view in the inflated layout.
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            idle();
            // Once the looper has idled, nothing may be left to rebind.
            assertFalse(name, binding.hasPendingBindings());
        }
    }

    @Test
    public void activityPlayerViewsFollowTheirVariables() {
        ActivityPlayerBinding binding = inflate(R.layout.activity_player);
        ObservableBoolean progress = new ObservableBoolean(false);
        ObservableBoolean queue = new ObservableBoolean(true);
        ObservableBoolean bottom = new ObservableBoolean(true);
        // First pass: progress false, queue and bottom true, owner true, which the asserts below
        // map to visible controls, an INVISIBLE progress bar and the press_play_enjoy caption.
        binding.setProgressVisibility(progress);
        binding.setQueueVisibility(queue);
        binding.setBottomViewVisibility(bottom);
        binding.setIsOwnere(true);
        idle();
        View[] queueViews = {binding.buttonChangeVoice, binding.playerEqueButton, binding.playerTrackSeek,
                binding.tvStartTime, binding.tvEndTime};
        View[] bottomViews = {binding.playerPrevButton, binding.playerPlayButton, binding.playerNextButton};
        assertVisibility(View.VISIBLE, queueViews);
        assertVisibility(View.VISIBLE, bottomViews);
        assertVisibility(View.INVISIBLE, binding.progressBarPlayQueue);
        assertText(R.string.press_play_enjoy, binding.playerTrackArtist);

        // Flipping the observables themselves, not setting new ones, must schedule the rebind that
        // the next idle runs.
        queue.set(false);
        bottom.set(false);
        progress.set(true);
        binding.setIsOwnere(false);
        idle();
        // False hides these views as INVISIBLE, not GONE.
        assertVisibility(View.INVISIBLE, queueViews);
        assertVisibility(View.INVISIBLE, bottomViews);
        assertVisibility(View.VISIBLE, binding.progressBarPlayQueue);
        assertText(R.string.please_wait_song_load, binding.playerTrackArtist);
    }

    @Test
    public void includedLayoutsGetTheirOwnBinding() {
        ActivityOnlineSongsDashboardBinding dashboard = inflate(R.layout.activity_online_songs_dashboard);
        View includeRoot = dashboard.getRoot().findViewById(R.id.include);
        // The parent's include field is the very binding tagged on the included root, so no second
        // binding is made for it.
        assertSame(dashboard.include, DataBindingUtil.getBinding(includeRoot));
        assertSame(includeRoot.findViewById(R.id.musicsync), dashboard.include.musicsync);
    }

    @Test
    public void mainShowsThePeekPlayerWhileItsObservableIsTrue() {
        // as MainActivity binds it: content_main included in activity_main
        ActivityMainBinding main = inflate(R.layout.activity_main);
        // Same check for content_main included in activity_main under the id content.
        assertSame(main.content, DataBindingUtil.getBinding(main.getRoot().findViewById(R.id.content)));
        ObservableBoolean visible = new ObservableBoolean(false);
        main.content.setBottomPlayerViewVisibility(visible);
        idle();
        // For the peek player, false maps to GONE, unlike the player's views above, which go
        // INVISIBLE.
        assertEquals(View.GONE, main.content.peekPlayer.getVisibility());
        visible.set(true);
        idle();
        assertEquals(View.VISIBLE, main.content.peekPlayer.getVisibility());
    }

    private static void assertVisibility(int expected, View... views) {
        for (View view : views) {
            // Each view's id entry name labels the failure, so every view passed here must have an
            // id.
            assertEquals(view.getResources().getResourceEntryName(view.getId()), expected, view.getVisibility());
        }
    }

    private void assertText(int stringId, TextView view) {
        assertEquals(context.getString(stringId), view.getText().toString());
    }
}
