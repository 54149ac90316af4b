/*
 * Runs as a foreground service that shows one video in an overlay window. Each start command posts
 * the notification, adds the window only if none exists, then plays the entry at the given
 * position, resolving online ids to a stream first. showFloatingView sets the shared window
 * fields; onDestroy removes the window and nulls the view, which a late extraction callback checks
 * before playing.
 */
package com.lannorel.musicsync.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.online_songs.Utils.Utils;
import com.lannorel.musicsync.online_songs.player.UniversalVideoView;

import java.util.ArrayList;

/**
 * Plays one video of a list in a small window over other apps, with a close button. Started by
 * UniversalPlayer with the extras "id" ("online" or "offline"), "videolist" (video ids or paths)
 * and "position" (the entry to play); online ids are resolved to a stream first.
 */
public class FloatingViewService extends Service {

    private static final String CHANNEL_ID = "floating_video";
    /**
     * Fixed id for startForeground, which rejects an id of 0.
     */
    private static final int NOTIFICATION_ID = 1101;

    private WindowManager mWindowManager;
    private View mFloatingView;
    private UniversalVideoView mVideoView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundService requires this call soon after the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Re-creating an existing channel adds no second one, so this can run on every start.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.floating_video_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.play)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.floating_video_channel))
                .build();
        // Runs before any early stop, so the foreground requirement is met even when the extras
        // are invalid.
        startForeground(NOTIFICATION_ID, notification);

        // Later starts reuse the window, so a new start replaces the video rather than adding a
        // window.
        if (mFloatingView == null) {
            showFloatingView();
        }

        // Any other type, including a missing extra, is treated as a local path.
        String type = intent.getStringExtra("id");
        @SuppressWarnings("unchecked")
        ArrayList<String> videoList = (ArrayList<String>) intent.getSerializableExtra("videolist");
        int position = intent.getIntExtra("position", 0);
        // A missing list or out-of-range position stops the service; onDestroy then removes the
        // window just added.
        if (videoList == null || position < 0 || position >= videoList.size()) {
            stopSelf();
        } else if ("online".equals(type)) {
            playOnline(videoList.get(position));
        } else {
            play(videoList.get(position));
        }
        return START_NOT_STICKY;
    }

    private void showFloatingView() {
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_video, null);
        mVideoView = mFloatingView.findViewById(R.id.floating_video_view);
        mFloatingView.findViewById(R.id.floating_close).setOnClickListener(v -> stopSelf());

        // Overlays need TYPE_APPLICATION_OVERLAY from O on; older versions take TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so key input goes to the app underneath and touches outside the window
        // pass through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mFloatingView, params);
    }

    private void play(String path) {
        mVideoView.setVideoPath(path);
        mVideoView.start();
    }

    /**
     * Plays the first stream of 720 or 360 lines, as UniversalPlayer does; an id that cannot be
     * resolved closes the window.
     */
    @SuppressLint("StaticFieldLeak")
    private void playOnline(String id) {
        new YouTubeExtractor(this) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                // The service may have been destroyed during extraction; then nothing plays.
                if (mFloatingView == null) {
                    return;
                }
                if (ytFiles != null) {
                    // Picks the first stream in array order whose height is 720 or 360; with
                    // heights 1080, 360, 720 in that order, the 360 stream plays.
                    for (int i = 0; i < ytFiles.size(); i++) {
                        YtFile file = ytFiles.valueAt(i);
                        int height = file.getFormat().getHeight();
                        if (height == 720 || height == 360) {
                            play(file.getUrl());
                            return;
                        }
                    }
                }
                // Reached when extraction gives null or no stream of either height.
                Toast.makeText(FloatingViewService.this, getString(R.string.unableto_play), Toast.LENGTH_LONG).show();
                stopSelf();
            }
        }.extract(Utils.ytLink + id, true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped if the window was never added; nulling the view stops a pending extraction from
        // playing.
        if (mFloatingView != null) {
            mWindowManager.removeView(mFloatingView);
            mFloatingView = null;
        }
    }
}
