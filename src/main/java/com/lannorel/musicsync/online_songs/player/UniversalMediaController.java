/*
 * Builds its controls in code: a centred loading ProgressBar, plus a semi-transparent bottom bar
 * holding a seek bar and four equal-width buttons. It acts on the UniversalVideoView given to
 * setVideoView. The buttons call play, pause, seek, previous, next and fullscreen on that view. In
 * return, the video view calls updatePausePlay, updateFullscreen, showLoading and hideLoading as
 * its state changes. While the video plays, a Runnable posted to this view moves the seek bar
 * every half second. updatePausePlay starts or cancels that Runnable, and detaching from the
 * window cancels it.
 */
package com.lannorel.musicsync.online_songs.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.lannorel.musicsync.R;

/**
 * Controls laid over a {@link UniversalVideoView}: previous, play/pause, next and fullscreen
 * buttons with a seek bar along the bottom, and a loading indicator in the middle while a video
 * is being opened.
 */
public class UniversalMediaController extends FrameLayout {

    /**
     * Gives the seek bar a range of 0 to 1000, so one step is a thousandth of the video's
     * duration.
     */
    private static final int SEEK_MAX = 1000;
    /**
     * Milliseconds between seek bar updates.
     */
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * Null until setVideoView is called. Every click handler checks for it.
     */
    private UniversalVideoView mVideoView;
    private final ProgressBar mLoading;
    private final LinearLayout mBar;
    private final Button mPlayPause;
    private final Button mFullscreen;
    private final SeekBar mSeekBar;

    /**
     * Moves the seek bar with the playback position for as long as the video plays.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int duration = mVideoView.getDuration();
            // getDuration answers 0 until the player is prepared. This check also prevents
            // division by zero.
            if (duration > 0) {
                // Widened to long before multiplying. For example, a position of 2,400,000 ms
                // times 1000 overflows an int; as a long, divided by a 4,800,000 ms duration, it
                // gives 500.
                mSeekBar.setProgress((int) ((long) mVideoView.getCurrentPosition() * SEEK_MAX / duration));
            }
            // Reposts only while playing, so pausing ends the chain. updatePausePlay starts it
            // again.
            if (mVideoView.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.VERTICAL);
        // Black at an alpha of 160 out of 255.
        mBar.setBackgroundColor(Color.argb(160, 0, 0, 0));
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(SEEK_MAX);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the changes made by mShowProgress. Without it, every
                // progress update would seek the video to its own position.
                if (fromUser && mVideoView != null) {
                    // The reverse mapping: progress 250 on a 200,000 ms video seeks to 50,000 ms.
                    mVideoView.seekTo((int) ((long) mVideoView.getDuration() * progress / SEEK_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mBar.addView(mSeekBar);

        LinearLayout buttons = new LinearLayout(context);
        mBar.addView(buttons);
        Button previous = addButton(buttons, R.string.video_previous);
        mPlayPause = addButton(buttons, R.string.video_play);
        Button next = addButton(buttons, R.string.video_next);
        mFullscreen = addButton(buttons, R.string.video_fullscreen);

        previous.setOnClickListener(v -> {
            if (mVideoView != null) {
                // The indicator stays visible until hideLoading is called, for example by the
                // video view when a newly opened player is prepared or fails.
                showLoading();
                mVideoView.previousSong();
            }
        });
        next.setOnClickListener(v -> {
            if (mVideoView != null) {
                showLoading();
                mVideoView.nextSong();
            }
        });
        mPlayPause.setOnClickListener(v -> {
            if (mVideoView != null) {
                // Chooses the action from the video's actual state, not from the button's text.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            }
        });
        mFullscreen.setOnClickListener(v -> {
            if (mVideoView != null) {
                mVideoView.setFullscreen(!mVideoView.isFullscreen());
            }
        });
    }

    private Button addButton(LinearLayout parent, int text) {
        Button button = new Button(getContext());
        button.setText(text);
        // A width of 0 with weight 1 splits the row equally among the buttons.
        parent.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    void setVideoView(UniversalVideoView videoView) {
        mVideoView = videoView;
        // Brings both button labels in line with the newly attached video's current state.
        updatePausePlay();
        updateFullscreen();
    }

    public void showLoading() {
        mLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoading.setVisibility(GONE);
    }

    /**
     * Shows or hides the button bar; returns whether it is shown now.
     */
    boolean toggle() {
        // Returns the new state so the video view can pass it on to its callback.
        mBar.setVisibility(mBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
        return mBar.getVisibility() == VISIBLE;
    }

    /**
     * Shows the state of the video on the play/pause button and follows its position.
     */
    void updatePausePlay() {
        boolean playing = mVideoView != null && mVideoView.isPlaying();
        mPlayPause.setText(playing ? R.string.video_pause : R.string.video_play);
        // Removing first keeps at most one mShowProgress chain pending, however often this method
        // is called.
        removeCallbacks(mShowProgress);
        if (playing) {
            post(mShowProgress);
        }
    }

    void updateFullscreen() {
        mFullscreen.setText(mVideoView != null && mVideoView.isFullscreen() ? R.string.video_exit_fullscreen : R.string.video_fullscreen);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the progress chain so it does not keep running for a view that is off the window.
        removeCallbacks(mShowProgress);
    }
}
