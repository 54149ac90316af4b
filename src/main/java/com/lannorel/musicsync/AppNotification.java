/*
 * Builds, posts and cancels the player notification through the system NotificationManager.
 * createPlayerNotification first makes the low-importance channel on Android O and later. It then
 * returns a notification whose tap opens PlayerActivity and whose three buttons send
 * PendingIntents from serviceAction to PlayerService. Callers build the notification and pass the
 * result to showPlayerNotification; dismissPlayerNotification removes it.
 */
package com.lannorel.musicsync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.services.PlayerService;

/**
 * The player notification: the current song with previous, play/pause and next buttons that go
 * to PlayerService, and a tap that opens PlayerActivity.
 */
public class AppNotification {

    /**
     * Both notify and cancel use this one id, so posting again replaces the shown notification in
     * place instead of adding another.
     */
    public static final int PLAYER_NOTIFICATION_ID = 101;
    private static final String PLAYER_CHANNEL_ID = "player";

    private Context context;
    private NotificationManager notificationManager;

    public AppNotification(Context context) {
        // The application context is held rather than the caller's, so an instance kept by a
        // long-lived object does not keep an activity alive.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The notification keeps no state of its own, so any instance reaches the same notification.
     */
    public static AppNotification getInstance(Context context) {
        return new AppNotification(context);
    }

    /**
     * Builds the player notification for the song (the app name when there is none); playing
     * chooses whether the middle button shows pause or play.
     */
    public Notification createPlayerNotification(Song song, boolean playing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name, so this may repeat
            // on each build; the importance chosen the first time stays.
            notificationManager.createNotificationChannel(new NotificationChannel(PLAYER_CHANNEL_ID,
                    context.getString(R.string.player_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent openPlayer = PendingIntent.getActivity(context, 0,
                new Intent(context, PlayerActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // With setOngoing(playing), the user cannot swipe the notification away while a song
        // plays, and can dismiss it once playback is paused.
        return new NotificationCompat.Builder(context, PLAYER_CHANNEL_ID)
                .setSmallIcon(R.mipmap.songs_thumb)
                .setContentTitle(song != null ? song.getTitle() : context.getString(R.string.app_name))
                .setContentText(song != null ? song.getArtist() : null)
                .setContentIntent(openPlayer)
                .setOngoing(playing)
                .addAction(0, context.getString(R.string.player_action_prev), serviceAction(PlayerService.ACTION_PREV))
                .addAction(playing ? R.mipmap.pause : R.mipmap.play,
                        context.getString(playing ? R.string.player_action_pause : R.string.player_action_play),
                        serviceAction(PlayerService.ACTION_PLAY_PAUSE))
                .addAction(0, context.getString(R.string.player_action_next), serviceAction(PlayerService.ACTION_NEXT))
                .build();
    }

    /**
     * All three actions share request code 0 yet stay separate PendingIntents, because their
     * intent actions differ and the system compares actions when matching; FLAG_UPDATE_CURRENT
     * therefore refreshes each one without merging them.
     */
    private PendingIntent serviceAction(String action) {
        Intent intent = new Intent(context, PlayerService.class).setAction(action);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void showPlayerNotification(Notification notification) {
        notificationManager.notify(PLAYER_NOTIFICATION_ID, notification);
    }

    public void dismissPlayerNotification() {
        notificationManager.cancel(PLAYER_NOTIFICATION_ID);
    }
}
