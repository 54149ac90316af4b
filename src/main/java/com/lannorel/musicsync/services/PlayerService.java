package com.lannorel.musicsync.services;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.lannorel.musicsync.AppNotification;
import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.di.ServiceBase;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays Global.playQueue with one MediaPlayer, in the foreground with the player notification, so
 * playback goes on when the screens are gone. Screens drive it through PlayerServiceBinder and hear
 * back through SongListener. Seek values are on the 0..2000 scale of the players' seek bars.
 */
public class PlayerService extends ServiceBase implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final String ACTION_PREV = "com.lannorel.musicsync.action.PREV";
    public static final String ACTION_PLAY_PAUSE = "com.lannorel.musicsync.action.PLAY_PAUSE";
    public static final String ACTION_NEXT = "com.lannorel.musicsync.action.NEXT";

    /**
     * Seek values run from 0 to this, whatever the length of the song.
     */
    public static final int SEEK_MAX = 2000;
    private static final int UPDATE_INTERVAL = 500;

    private final PlayerServiceBinder binder = new PlayerServiceBinder();
    private final ArrayList<SongListener> songListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private AppNotification appNotification;
    /**
     * The song set on the player, while it prepares and after; null when nothing is set.
     */
    private Song loadedSong;
    private boolean prepared = false;
    private boolean startWhenPrepared = false;
    private boolean notificationShown = false;

    /**
     * While the song plays, reports the seek and the times every UPDATE_INTERVAL ms.
     */
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (!endIfQueueDropped() && mediaPlayer.isPlaying()) {
                int seek = binder.getSeek();
                int current = mediaPlayer.getCurrentPosition();
                int total = mediaPlayer.getDuration();
                for (SongListener listener : listeners()) {
                    listener.onSeekUpdate(seek);
                    listener.onSongTimeUpdate(current, total);
                }
                handler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        appNotification = new AppNotification(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return binder;
    }

    @Override
    protected void onBindHere(Intent intent) {
    }

    /**
     * A start puts the service in the foreground with the player notification; the notification's
     * buttons come back here as actions.
     */
    @Override
    protected void onStartCommandHere(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_PREV.equals(action)) {
            binder.prev();
        } else if (ACTION_NEXT.equals(action)) {
            binder.next();
        } else if (ACTION_PLAY_PAUSE.equals(action)) {
            if (binder.isPlaying()) {
                binder.pause();
            } else {
                binder.play();
            }
        } else {
            showNotification(binder.isPlaying());
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updater);
        mediaPlayer.release();
        appNotification.dismissPlayerNotification();
        for (SongListener listener : listeners()) {
            listener.onPlayQueueDestroyed();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        for (SongListener listener : listeners()) {
            listener.onSongPrepared(loadedSong);
        }
        if (startWhenPrepared) {
            start();
        }
    }

    /**
     * At the end of a song the next one of the queue plays (after the last comes the first).
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(updater);
        if (endIfQueueDropped()) {
            return;
        }
        Global.playQueue.next();
        load(true);
        for (SongListener listener : listeners()) {
            listener.onTrackAutoChanged();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("PlayerService", "onError: " + what + " " + extra);
        failed();
        return true;
    }

    /**
     * Sets the current song of the queue on the player and prepares it; start says whether it plays
     * once prepared.
     */
    private void load(boolean start) {
        handler.removeCallbacks(updater);
        mediaPlayer.reset();
        prepared = false;
        startWhenPrepared = start;
        loadedSong = Global.playQueue.getCurrentPlaying();
        try {
            mediaPlayer.setDataSource(loadedSong.getFilePath());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            failed();
        }
    }

    private void start() {
        mediaPlayer.start();
        startWhenPrepared = false;
        handler.removeCallbacks(updater);
        handler.post(updater);
        showNotification(true);
        for (SongListener listener : listeners()) {
            listener.onSongStarted(loadedSong);
        }
    }

    private void failed() {
        handler.removeCallbacks(updater);
        mediaPlayer.reset();
        prepared = false;
        startWhenPrepared = false;
        updateNotification(false);
        for (SongListener listener : listeners()) {
            listener.onSongPlaybackFailed();
        }
    }

    /**
     * A screen may drop the queue while a song plays (Record does); no screen shows that song any
     * more, so playback ends with its notification.
     *
     * @return whether the queue was gone
     */
    private boolean endIfQueueDropped() {
        if (Global.playQueue != null) {
            return false;
        }
        binder.cancelPlayerNotification();
        binder.resetOnly();
        return true;
    }

    private void showNotification(boolean playing) {
        startForeground(AppNotification.PLAYER_NOTIFICATION_ID, appNotification.createPlayerNotification(currentSong(), playing));
        notificationShown = true;
    }

    /**
     * Refreshes the notification only while it is shown, so a cancelled one stays away.
     */
    private void updateNotification(boolean playing) {
        if (notificationShown) {
            appNotification.showPlayerNotification(appNotification.createPlayerNotification(currentSong(), playing));
        }
    }

    private Song currentSong() {
        return Global.playQueue != null ? Global.playQueue.getCurrentPlaying() : null;
    }

    /**
     * A copy, so a listener may unregister while being called.
     */
    private ArrayList<SongListener> listeners() {
        return new ArrayList<>(songListeners);
    }

    public class PlayerServiceBinder extends Binder {

        /**
         * Makes the queue the global one and plays its current song.
         */
        public void newQueue(PlayQueue playQueue) {
            Global.playQueue = playQueue;
            load(true);
        }

        /**
         * Plays the queue's current song: resumes it when it is the one set on the player,
         * otherwise sets it and plays it from the start.
         */
        public void play() {
            if (Global.playQueue == null) {
                return;
            }
            if (prepared && loadedSong == Global.playQueue.getCurrentPlaying()) {
                start();
            } else {
                load(true);
            }
        }

        public void pause() {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            startWhenPrepared = false;
            handler.removeCallbacks(updater);
            updateNotification(false);
            for (SongListener listener : listeners()) {
                listener.onSongStopped();
            }
        }

        public void next() {
            if (Global.playQueue == null) {
                return;
            }
            Global.playQueue.next();
            load(true);
        }

        public void prev() {
            if (Global.playQueue == null) {
                return;
            }
            Global.playQueue.previous();
            load(true);
        }

        /**
         * Steps to the next song and prepares it without playing; play() starts it.
         */
        public void nextOnly() {
            Global.playQueue.next();
            load(false);
        }

        /**
         * Steps to the previous song and prepares it without playing; play() starts it.
         */
        public void prevOnly() {
            Global.playQueue.previous();
            load(false);
        }

        /**
         * Stops and clears the player; the next play() sets the current song again.
         */
        public void resetOnly() {
            handler.removeCallbacks(updater);
            mediaPlayer.reset();
            loadedSong = null;
            prepared = false;
            startWhenPrepared = false;
            updateNotification(false);
            for (SongListener listener : listeners()) {
                listener.onSongStopped();
            }
        }

        /**
         * Plays the song at the index of the queue; an index outside the queue changes nothing.
         */
        public void changeTrack(int index) {
            if (Global.playQueue != null && Global.playQueue.changeTrack(index)) {
                load(true);
            }
        }

        /**
         * Sets the queue's current song on the player without playing it, unless it is already
         * set there (for example paused), so play() goes on from where the queue stands.
         */
        public void restoreSavedQueue() {
            if (Global.playQueue != null && loadedSong != Global.playQueue.getCurrentPlaying()) {
                load(false);
            }
        }

        /**
         * @param seek position on the 0..SEEK_MAX scale; 500 on a 240000 ms song goes to 60000 ms
         */
        public void seek(int seek) {
            if (prepared) {
                mediaPlayer.seekTo((int) ((long) seek * mediaPlayer.getDuration() / SEEK_MAX));
            }
        }

        /**
         * @return the position on the 0..SEEK_MAX scale, 0 when no song is prepared
         */
        public int getSeek() {
            if (!prepared || mediaPlayer.getDuration() <= 0) {
                return 0;
            }
            return (int) ((long) mediaPlayer.getCurrentPosition() * SEEK_MAX / mediaPlayer.getDuration());
        }

        /**
         * @return the position in ms, 0 when no song is prepared
         */
        public int getAudioCurrentDuration() {
            return prepared ? mediaPlayer.getCurrentPosition() : 0;
        }

        /**
         * @return the length of the song in ms, 0 when no song is prepared
         */
        public int getAudioDuration() {
            return prepared ? mediaPlayer.getDuration() : 0;
        }

        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        public MediaPlayer getMediaPlayer() {
            return mediaPlayer;
        }

        /**
         * Takes the service out of the foreground and removes the player notification.
         */
        public void cancelPlayerNotification() {
            stopForeground(true);
            appNotification.dismissPlayerNotification();
            notificationShown = false;
        }

        public void registerSongListener(SongListener listener) {
            if (!songListeners.contains(listener)) {
                songListeners.add(listener);
            }
        }

        public void unregisterSongListener(SongListener listener) {
            songListeners.remove(listener);
        }
    }

    /**
     * What the service reports to the screens, on the main thread.
     */
    public interface SongListener {
        /** The song started playing (also on resume after a pause). */
        void onSongStarted(Song song);

        /** The current song could not be played. */
        void onSongPlaybackFailed();

        /** A song ended and the next one of the queue is being played. */
        void onTrackAutoChanged();

        /** Playback was paused or stopped. */
        void onSongStopped();

        /** The position on the 0..2000 scale, while playing. */
        void onSeekUpdate(int seek);

        /** The position and the length in ms, while playing. */
        void onSongTimeUpdate(int currentTime, int totalTime);

        /** The service, and the queue it played, is gone. */
        void onPlayQueueDestroyed();

        /** The song is prepared and ready to start. */
        void onSongPrepared(Song song);
    }
}
