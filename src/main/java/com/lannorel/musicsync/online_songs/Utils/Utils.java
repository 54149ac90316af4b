package com.lannorel.musicsync.online_songs.Utils;

import android.content.Context;

/**
 * Links and sizes shared by the online video screens.
 */
public class Utils {

    /**
     * Watch link of a video; the video id is appended.
     */
    public static final String ytLink = "https://www.youtube.com/watch?v=";

    /**
     * Thumbnail of a video; %s is the video id.
     */
    public static final String youtube_thumb = "https://img.youtube.com/vi/%s/0.jpg";

    /**
     * Width in pixels of one item when the screen width holds the given number of items.
     */
    public static double ItemSize(Context context, double itemsPerScreen) {
        return context.getResources().getDisplayMetrics().widthPixels / itemsPerScreen;
    }

    /**
     * Pixels of the given dp on this screen.
     */
    public static float convertDpToPixel(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
