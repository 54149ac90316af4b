/*
 * Robolectric tests for VoiceChangerActivity, run with a MediaPlayer shadow that keeps the
 * PlaybackParams it is given so each voice's pitch can be checked. setUp creates an empty
 * song.mp3, registers 60 s of media info for it, and keeps the last MediaPlayer created in the
 * player field. A test opens the screen either through the player screen's change-voice button or
 * with explicit extras. It then lays out the voice list to reach a row and checks the playback
 * state, the static currentPosition and the row icons. tearDown clears the global play queue that
 * one test sets.
 */
package com.lannorel.musicsync.recorder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.activities.VoiceChangerActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The voice changer, opened by the player's change-voice button or with the extras it sends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceChangerTest.EffectMediaPlayer.class)
public class VoiceChangerTest {

    /** The media player shadow, also keeping the playback parameters (the voice's effect). */
    @Implements(MediaPlayer.class)
    public static class EffectMediaPlayer extends ShadowMediaPlayer {
        /**
         * Null until setPlaybackParams is called. The first test reads its pitch.
         */
        PlaybackParams params;

        /**
         * Replaces the framework method for shadowed players and only stores the params.
         */
        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    private String song;
    private MediaPlayer player;
    private VoiceChangerActivity screen;
    private RecyclerView voices;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "song.mp3");
        file.createNewFile();
        song = file.getAbsolutePath();
        // MediaInfo takes a 60,000 ms duration and a 0 ms preparation delay, so preparing this
        // source completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Each new MediaPlayer overwrites this field, so it holds the last one created. It stays
        // null when none is created, which the buy test asserts.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    @After
    public void tearDown() {
        // playQueue is static and set by the first test. Clearing it keeps the queue from carrying
        // over into later tests.
        Global.playQueue = null;
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(VoiceChangerActivity.class, intent).setup().get();
        voices = screen.findViewById(R.id.voice_list);
        shadowOf(getMainLooper()).idle();
    }

    private void open(String isFrom, String duration) {
        // currentPosition is static, so it is reset to -1 before each explicit open. The tests
        // read -1 as "no voice playing".
        VoiceChangerActivity.currentPosition = -1;
        open(new Intent(RuntimeEnvironment.getApplication(), VoiceChangerActivity.class)
                .putExtra(ConstantCodes.ISFROM, isFrom)
                .putExtra(ConstantCodes.DURATION, duration)
                .putExtra(ConstantCodes.CHANGE_VOCICE_SONG_PATH, song));
    }

    private View row(int position) {
        // The list is laid out 2400 px tall so that row 4 gets a view holder. Without that,
        // findViewHolderForAdapterPosition returns null.
        voices.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        voices.layout(0, 0, 480, 2400);
        return voices.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playerButtonOpensVoicesThatPlayTheSongWithTheirEffect() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // Any bind to PlayerService receives this service's binder, so the player screen connects
        // without a running system service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
        Global.playQueue = new PlayQueue(new ArrayList<>(Collections.singletonList(
                new Song(1, song, "Song", null, 0, null, "", 0, 60_000, null, null))), 0);
        PlayerActivity playerScreen = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_PLAY_QUEUE, Global.playQueue)).setup().get();
        shadowOf(getMainLooper()).idle();
        playerScreen.findViewById(R.id.button_change_voice).performClick();
        open(shadowOf(playerScreen).getNextStartedActivity());
        row(1).findViewById(R.id.playstop).performClick();

        EffectMediaPlayer shadow = Shadow.extract(player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertEquals(DataSource.toDataSource(song), shadow.getDataSource());
        // Row 1's voice is expected to set pitch 1.8 on the player.
        assertEquals(1.8f, shadow.params.getPitch(), 0.001f);
        assertEquals(1, VoiceChangerActivity.currentPosition);
        assertEquals(R.mipmap.pause, icon(1));

        // After three seconds of looper time the voice is still playing, so the second click stops
        // it. The player ends, currentPosition returns to -1 and the icon goes back to play.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        row(1).findViewById(R.id.playstop).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
        assertEquals(-1, VoiceChangerActivity.currentPosition);
        assertEquals(R.mipmap.play, icon(1));
    }

    private int icon(int position) {
        // Reads which resource the row's play/stop drawable was created from.
        return shadowOf(((ImageView) row(position).findViewById(R.id.playstop)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void buyOnALockedVoiceLeavesItLocked() {
        open("", "60000");
        // Row 4 is a locked voice: its play control is hidden and a buy button is shown.
        View alien = row(4);
        assertEquals(View.GONE, alien.findViewById(R.id.playstop).getVisibility());

        alien.findViewById(R.id.buyButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchase_unavailable),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.buyButton).getVisibility());
        assertEquals(View.GONE, row(4).findViewById(R.id.playstop).getVisibility());
        // No MediaPlayer was ever created, so nothing played.
        assertNull(player);

        // a purchase result handed to the screen in the store's form unlocks nothing
        Intent bought = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"voice_alien\",\"purchaseToken\":\"t\"}");
        shadowOf(screen).callOnActivityResult(32459, Activity.RESULT_OK, bought);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.buyButton).getVisibility());
        // The sku_history preference is read with a false default and must still be false.
        assertFalse(((MyApplication) screen.getApplication()).getAppComponent().getDataManager()
                .getPreferenceBooleanDefault(R.string.sku_history, false));
    }

    @Test
    public void recordingPlaysForTheLengthReadFromItsFile() {
        // The shadow retriever reports 5000 ms for the song's path.
        ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // the DURATION extra says ten minutes; a recording's own file says five seconds
        open(ConstantCodes.RECORDING_SCREEN, "600000");
        row(0).findViewById(R.id.playstop).performClick();
        assertEquals(0, VoiceChangerActivity.currentPosition);

        // After 5 s the voice still counts as playing; by 7 s it has stopped. The length therefore
        // comes from the file's 5 s, not from the 600 s in the extra.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, VoiceChangerActivity.currentPosition);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1, VoiceChangerActivity.currentPosition);
    }
}
