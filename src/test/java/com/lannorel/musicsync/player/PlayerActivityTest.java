/*
 * Tests the player screen against a real PlayerService created by Robolectric. setUp registers the
 * service's binder so the activity's bindService receives it directly. Each test puts a queue in
 * Global.playQueue, passes it as an extra, and idles the main looper so binding and the first play
 * happen before any checks. A song is playable only if its path was registered with
 * ShadowMediaPlayer, and one test adds a shadow that gives the equalizer a level range; tearDown
 * clears the static queue.
 */
package com.lannorel.musicsync.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.equalizer.EqualizerFragment;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.services.PlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

/** The player and its equalizer, from PlayerActivity opened with a play_queue as the song lists open it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private Application app;
    private PlayerService.PlayerServiceBinder binder;
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // create runs onCreate only; the service is never started here, only bound through the
        // binder below.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        binder = (PlayerService.PlayerServiceBinder) service.onBind(new Intent());
        // Any bindService to PlayerService from the application gets this binder through the
        // shadow, so the activity and the test drive the same service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), binder);
    }

    @After
    public void tearDown() {
        // Global.playQueue is static and outlives a test, so a queue left in it would reach the
        // next one.
        Global.playQueue = null;
    }

    /** A song of 3 minutes; playable when the MediaPlayer knows its file. */
    static Song song(long id, String title, boolean playable) {
        // The path comes from the title, so songs in one test need distinct titles to get separate
        // media info.
        String path = "/music/" + title + ".mp3";
        if (playable) {
            // A 180,000 ms duration with no preparation delay; an unregistered path has no info,
            // so preparing it fails, as the failing-song test relies on.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        }
        return new Song(id, path, title, "Album " + title, 0, null, "Artist " + title, 0, 180_000, null, null);
    }

    private void start(Song... songs) {
        // The queue starts at index 0 and is both stored globally and sent as the extra, matching
        // how the song lists open the player.
        Global.playQueue = new PlayQueue(new ArrayList<>(Arrays.asList(songs)), 0);
        Intent intent = new Intent(app, PlayerActivity.class).putExtra(PlayerActivity.EXTRA_PLAY_QUEUE, Global.playQueue);
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        activity = controller.get();
        // idle runs the queued binding callbacks, so the first song is playing before setup
        // returns.
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets the service callbacks update the screen before the next
        // assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void playsTheQueueWithItsControls() {
        start(song(1, "Alpha", true), song(2, "Beta", true));
        assertTrue(binder.isPlaying());
        assertEquals("Alpha", text(R.id.player_track_title));
        assertEquals("Album Alpha", text(R.id.player_track_album));
        assertEquals("Artist Alpha", text(R.id.player_track_artist));
        assertTrue(activity.findViewById(R.id.visualizer).isEnabled());

        // 61.5 s of looper time; times read minutes.seconds with a dot, so 61 s shows "01.01" and
        // 180 s shows "03.00".
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(61_500));
        assertEquals("01.01", text(R.id.tvStartTime));
        assertEquals("03.00", text(R.id.tvEndTime));
        // the bar follows on its 0..2000 scale, updated twice a second
        assertEquals(binder.getSeek(), ((SeekBar) activity.findViewById(R.id.player_track_seek)).getProgress(), 6);

        click(R.id.player_next_button);
        assertEquals("Beta", text(R.id.player_track_title));
        assertEquals(1, Global.playQueue.getIndex());
        click(R.id.player_prev_button);
        assertEquals("Alpha", text(R.id.player_track_title));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("Beta", text(R.id.player_track_title));
        assertTrue(binder.isPlaying());

        click(R.id.player_play_button);
        assertFalse(binder.isPlaying());
        ImageView play = activity.findViewById(R.id.player_play_button);
        // A paused player shows the play icon.
        assertEquals(R.mipmap.play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // the user drags the bar to its middle: half of the 3 minutes
        SeekBar bar = activity.findViewById(R.id.player_track_seek);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // 1000 of 2000 is half the bar, so the seek lands at 90,000 ms of the 180,000 ms song,
        // shown as "01.30".
        bar.setProgress(1000);
        listener.onProgressChanged(bar, 1000, true);
        listener.onStopTrackingTouch(bar);
        shadowOf(getMainLooper()).idle();
        assertEquals(90_000, binder.getAudioCurrentDuration());
        assertEquals("01.30", text(R.id.tvStartTime));

        click(R.id.player_play_button);
        assertTrue(binder.isPlaying());
        assertEquals(R.mipmap.pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // leaving the screen leaves the music playing in the service
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertTrue(binder.isPlaying());
    }

    @Test
    public void aSongThatFailsToPlayIsToldInAToast() {
        // No media info is registered for Broken, so preparing it fails.
        start(song(1, "Broken", false));
        assertFalse(binder.isPlaying());
        // The toast is the unableto_play string with the title appended directly after it.
        assertEquals(app.getString(R.string.unableto_play) + "Broken", ShadowToast.getTextOfLatestToast());
        // After the failure, the album line shows "Unknown album", not the song's album.
        assertEquals("Unknown album", text(R.id.player_track_album));
    }

    /** An equalizer whose bands reach from -15 to +15 dB; Robolectric's own has no range at all. */
    @Implements(Equalizer.class)
    public static class RangedEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // ByteBuffer.equals compares the remaining bytes, so this matches the level-range
            // parameter encoded as an int.
            if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE)))) {
                // Two shorts in millibels, -1500 and 1500, which is the -15 to +15 dB range.
                return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(
                        AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500))));
            }
            // Every other parameter keeps ShadowEqualizer's own answer.
            return super.getDefaultParameter(parameter);
        }
    }

    @Test
    @Config(shadows = RangedEqualizer.class)
    public void equalizerDialogSetsBandsAndReenablesItsButtonWhenClosed() throws Exception {
        start(song(1, "Alpha", true));
        click(R.id.player_eque_button);
        // While the dialog is open the equalizer button is not clickable, so a second dialog
        // cannot be opened.
        assertFalse(activity.findViewById(R.id.player_eque_button).isClickable());
        EqualizerFragment dialog = null;
        // The last EqualizerFragment found is kept; if none were found, dialog would stay null and
        // the next line would throw.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EqualizerFragment) {
                dialog = (EqualizerFragment) fragment;
            }
        }
        assertTrue(dialog.getDialog().isShowing());

        // the first band's slider to its top sets the band to the highest level
        Field field = EqualizerFragment.class.getDeclaredField("equalizer");
        field.setAccessible(true);
        Equalizer equalizer = (Equalizer) field.get(dialog);
        LinearLayout bands = dialog.getView().findViewById(R.id.equalizer_bands);
        // Each band has two children, and child 1 is the first band's slider.
        assertEquals(equalizer.getNumberOfBands() * 2, bands.getChildCount());
        SeekBar firstBand = (SeekBar) bands.getChildAt(1);
        // The slider's maximum is expected to map to the top of the range, 1500 millibels.
        firstBand.setProgress(firstBand.getMax());
        assertEquals(1500, equalizer.getBandLevel((short) 0));

        dialog.dismiss();
        shadowOf(getMainLooper()).idle();
        // Dismissing the dialog makes the button clickable again.
        assertTrue(activity.findViewById(R.id.player_eque_button).isClickable());
    }
}
