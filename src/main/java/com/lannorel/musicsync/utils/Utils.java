package com.lannorel.musicsync.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formats of the recordings and the one shared alert dialog.
 */
public class Utils {

    /** The alert last shown by showAlert, so callers can avoid stacking a second one. */
    private static AlertDialog alertDialog;

    private Utils() {}

    /**
     * Length of the audio file at path as "m:ss", or "h:mm:ss" from one hour on. A file that
     * cannot be read counts as "0:00".
     */
    public static String getDuration(String path) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = Long.parseLong(value);
            }
        } catch (RuntimeException e) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return formateMilliSeccond(duration);
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on. For example 7000 gives "0:07" and
     * 3725000 gives "1:02:05".
     */
    public static String formateMilliSeccond(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Epoch milliseconds formatted with ConstantCodes.DATEFORMAT in the default locale, the way
     * FileViewerFragment parses them back for sorting.
     */
    public static String getDateobject(long milliseconds) {
        return new SimpleDateFormat(ConstantCodes.DATEFORMAT).format(new Date(milliseconds));
    }

    public static boolean isAlertShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }

    /**
     * Shows message with a positive button, and a negative one when negativeText is not empty.
     * Both close the dialog; with finishOnPositive the positive button also finishes activity.
     */
    public static void showAlert(Activity activity, String message, boolean isCancelable,
                                 String positiveText, String negativeText, boolean finishOnPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishOnPositive) {
                        activity.finish();
                    }
                });
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss());
        }
        alertDialog = builder.create();
        alertDialog.show();
    }
}
