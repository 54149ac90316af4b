/*
 * Plays a video path through a MediaPlayer it creates and owns, drawn on this SurfaceView's
 * surface whenever one exists. Calls may arrive before the player is prepared. start() and
 * seekTo() are remembered and applied by the prepared listener, while the state getters answer 0
 * or false until then. Player events go to the attached UniversalMediaController to update its
 * controls, and to the VideoViewCallback. Previous and next requests are only handed to the
 * callback together with the current player. The player is released when a new path is set and
 * when the view leaves the window.
 */
package com.lannorel.musicsync.online_songs.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays one video path with a MediaPlayer drawn on this surface. A {@link UniversalMediaController}
 * drives it; the {@link VideoViewCallback} hears play/pause, buffering, fullscreen and the
 * previous/next requests.
 */
public class UniversalVideoView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "UniversalVideoView";

    private MediaPlayer mMediaPlayer;
    /**
     * True only between the prepared listener and release or stop(). Every call that needs a
     * prepared player is guarded by it.
     */
    private boolean mPrepared;
    /**
     * Whether start() was asked for before the player was prepared.
     */
    private boolean mStartWhenPrepared;
    /**
     * Milliseconds to seek to once prepared. A value of 0 means no seek is pending.
     */
    private int mSeekWhenPrepared;
    /**
     * Only records what setFullscreen was told. Resizing is left to the callback.
     */
    private boolean mFullscreen;
    private UniversalMediaController mMediaController;
    private VideoViewCallback mVideoViewCallback;
    /**
     * The screen's listener. The player's own completion listener first updates the controller,
     * then calls this.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setMediaController(UniversalMediaController controller) {
        mMediaController = controller;
        // Links the two views both ways, since the controller calls back into this view.
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mVideoViewCallback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * Drops the current player and prepares a new one for the path; playback begins when it is
     * prepared if start() was called.
     */
    public void setVideoPath(String path) {
        // Releases the old player first, so a path change never leaves two players alive.
        release();
        // A player stopped by the callback (previous/next) is no longer prepared.
        mMediaPlayer = new MediaPlayer() {
            @Override
            public void stop() {
                super.stop();
                mPrepared = false;
            }
        };
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mMediaController != null) {
                mMediaController.hideLoading();
            }
            // For example, seekTo(15000) before preparation stores 15000, which is applied here
            // and then cleared. This keeps the next path from seeking to the same spot.
            if (mSeekWhenPrepared > 0) {
                mp.seekTo(mSeekWhenPrepared);
                mSeekWhenPrepared = 0;
            }
            // mStartWhenPrepared survives setVideoPath. Once start() has been called, each new
            // path plays as soon as it is prepared, until pause() clears the flag.
            if (mStartWhenPrepared) {
                start();
            }
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (mMediaController != null) {
                    mMediaController.showLoading();
                }
                if (mVideoViewCallback != null) {
                    mVideoViewCallback.onBufferingStart(mp);
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (mMediaController != null) {
                    mMediaController.hideLoading();
                }
                if (mVideoViewCallback != null) {
                    mVideoViewCallback.onBufferingEnd(mp);
                }
            }
            return false;
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (mMediaController != null) {
                // Playback has ended, so the button goes back to "play" and the progress chain
                // stops.
                mMediaController.updatePausePlay();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "playback error " + what + "/" + extra);
            if (mMediaController != null) {
                mMediaController.hideLoading();
            }
            // Returning true marks the error as handled, so MediaPlayer does not then call the
            // completion listener.
            return true;
        });
        // When no valid surface exists yet, surfaceCreated attaches the display later.
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            mMediaPlayer.setDisplay(getHolder());
        }
        if (mMediaController != null) {
            mMediaController.showLoading();
        }
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + path, e);
            if (mMediaController != null) {
                mMediaController.hideLoading();
            }
        }
    }

    public void start() {
        // Set even when the player is not prepared, so the prepared listener starts playback
        // later.
        mStartWhenPrepared = true;
        // mPrepared is false whenever mMediaPlayer is null, so this check also keeps a null player
        // from being used.
        if (mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onStart(mMediaPlayer);
            }
        }
    }

    public void pause() {
        // Also cancels a start that is waiting for preparation.
        mStartWhenPrepared = false;
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onPause(mMediaPlayer);
            }
        }
    }

    /**
     * Continues playback after the screen comes back or an interruption ends.
     */
    public void resume() {
        start();
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public void seekTo(int msec) {
        if (mPrepared) {
            mMediaPlayer.seekTo(msec);
        } else {
            // Stored until the player is prepared. A later call overwrites an earlier pending
            // value.
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    /**
     * Enters or leaves fullscreen; the callback resizes the screen around this view.
     */
    public void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
        if (mMediaController != null) {
            mMediaController.updateFullscreen();
        }
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onScaleChange(fullscreen);
        }
    }

    /**
     * Hands the current player to the callback, which steps back in its list.
     */
    public void previousSong() {
        if (mMediaPlayer != null && mVideoViewCallback != null) {
            // If the callback calls stop() on this player, the stop() override resets mPrepared.
            mVideoViewCallback.onPreviousSong(mMediaPlayer);
        }
    }

    /**
     * Hands the current player to the callback, which steps on in its list.
     */
    public void nextSong() {
        if (mMediaPlayer != null && mVideoViewCallback != null) {
            mVideoViewCallback.onNextSong(mMediaPlayer);
        }
    }

    /**
     * A tap shows or hides the controller.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN toggles, so one tap toggles the controller exactly once.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null) {
            boolean shown = mMediaController.toggle();
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onviedeoViewTouch(shown);
            }
        }
        // Returning true claims the whole gesture, so its later events come to this view as well.
        return true;
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Reset even when there is no player, so the getters answer as for an unprepared player.
        mPrepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, setVideoPath must be called again before anything can play.
        release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            // A player created before the surface existed gets its display here.
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            // Detaches the display so the player stops drawing to a surface that is going away.
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * Events of the video view for the screen that shows it.
     */
    public interface VideoViewCallback {
        /**
         * Receives whether the controller is shown after the tap.
         */
        void onviedeoViewTouch(boolean istouch);

        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);

        void onPreviousSong(MediaPlayer mediaPlayer);

        void onNextSong(MediaPlayer mediaPlayer);
    }
}
