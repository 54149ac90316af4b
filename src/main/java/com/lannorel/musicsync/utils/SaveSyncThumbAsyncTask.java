package com.lannorel.musicsync.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.music.database.Library;

import java.io.File;

/**
 * Shows a group song's cover on a member: the copy in REMOTE_COVERS_LOCATION (named by owner and
 * album) when there is one, otherwise the cover fetched from the owner (imgPath is the owner's
 * cover of the song) and kept there.
 */
public class SaveSyncThumbAsyncTask extends AsyncTask<Void, Void, Bitmap> {

    private final Activity activity;
    private final ImageView imageView;
    private final String ownerName;
    private final long albumId;
    private final String imgPath;

    public SaveSyncThumbAsyncTask(Activity activity, ImageView imageView, String ownerName, long albumId, String imgPath) {
        this.activity = activity;
        this.imageView = imageView;
        this.ownerName = ownerName;
        this.albumId = albumId;
        this.imgPath = imgPath;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        File cover = new File(Library.REMOTE_COVERS_LOCATION, ownerName + "_" + albumId);
        ShareGroup group = ShareGroup.shareGroupWeakReference.get();
        if (!cover.exists() && group != null) {
            group.requestCover(imgPath, cover);
        }
        return cover.exists() ? BitmapFactory.decodeFile(cover.getPath()) : null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // the screen may have closed while the cover was fetched
        if (bitmap != null && activity != null && !activity.isFinishing()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
