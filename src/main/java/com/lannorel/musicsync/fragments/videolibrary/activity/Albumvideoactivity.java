/*
 * Shows the videos of one media-store folder, whose name arrives as the "foldername" extra; a
 * missing or empty name closes the screen at once. Otherwise a MediaAsyncTask runs fn_video off
 * the main thread, which queries all external videos and collects the rows whose bucket name
 * matches into found. onPostExecute then, on the main thread, copies found into mediaList, the
 * same list the VideoMediaAdapter holds, and notifies the adapter. As a result, mediaList is only
 * ever changed on the main thread.
 */
package com.lannorel.musicsync.fragments.videolibrary.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ActivityAlbumvideoactivityBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.fragments.videolibrary.adapter.VideoMediaAdapter;
import com.lannorel.musicsync.fragments.videolibrary.model.MediaFileInfo;

import java.util.ArrayList;

public class Albumvideoactivity extends ActivityBase {
    ActivityAlbumvideoactivityBinding activityAlbumvideoactivityBinding;
    private static final String TAG = "Albumvideoactivity";

    /**
     * The "foldername" extra; bindView makes sure it is non-empty before fn_video compares bucket
     * names to it.
     */
    private String folder;
    /**
     * Held by reference by adapter, so rows appended here show after notifyDataSetChanged without
     * building a new adapter.
     */
    private ArrayList<MediaFileInfo> mediaList = new ArrayList<>();
    /** The rows fn_video finds off the main thread; onPostExecute hands them to mediaList. */
    private final ArrayList<MediaFileInfo> found = new ArrayList<>();
    private VideoMediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      activityAlbumvideoactivityBinding=DataBindingUtil.setContentView(mActivity, R.layout.activity_albumvideoactivity);
        activityAlbumvideoactivityBinding.include.drawerNavigationBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // bindView starts the task before adapter exists. This order holds because onPostExecute,
        // which uses adapter, is posted to the main thread and cannot run until onCreate has
        // returned.
        bindView();

        // The adapter shares the mediaList instance that onPostExecute fills, so
        // notifyDataSetChanged is enough to show the rows. It is given no click callback.
        adapter = new VideoMediaAdapter(mActivity, mediaList,null);
        activityAlbumvideoactivityBinding.songs.setLayoutManager(new LinearLayoutManager(mActivity));
        activityAlbumvideoactivityBinding.songs.setAdapter(adapter);

    }

    private void bindView() {
        folder=getIntent().getStringExtra("foldername");
        // An absent or empty extra goes to finish(). onCreate still runs on and builds the
        // adapter, but no task is started.
        if(!TextUtils.isEmpty(folder)){
            activityAlbumvideoactivityBinding.include.musicsync.setText(folder);
            new MediaAsyncTask().execute();
        }else{
            finish();
        }

    }

    /**
     * Scans every external video, newest DATE_TAKEN first, and appends the rows whose bucket name
     * equals folder exactly, including case, to found. It never clears found.
     */
    public void fn_video() {

        String folderName = null;
        String filename = null;
        String path = null;
        Uri allsongsuri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // Rows come back newest DATE_TAKEN first, and found keeps that order because matches are
        // appended as the cursor moves forward.
        Cursor cursor = getContentResolver().query(allsongsuri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. The
        // exception reaches doInBackground, which leaves result at 0.
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int column_index_filenames = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        // fails early when the duration column is missing
        cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
        while (cursor.moveToNext()) {
            path = cursor.getString(column_index_data);
            folderName = cursor.getString(column_index_folder_name);
            filename = cursor.getString(column_index_filenames);

           // folder is non-null here, so a row with a null bucket name simply fails equals and is
           // skipped.
           if(folder.equals(folderName)){
               MediaFileInfo mediaFileInfo = new MediaFileInfo();
               mediaFileInfo.setFileName(filename);
               mediaFileInfo.setFilePath(path);
               mediaFileInfo.setFileType("video");
               found.add(mediaFileInfo);
           }

        }
        cursor.close();

    }

    /**
     * Reports 1 when fn_video finished and 0 when it threw; only a 1 publishes found.
     */
    public class MediaAsyncTask extends AsyncTask<String, Void, Integer> {


        public MediaAsyncTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Integer doInBackground(String... params) {
            Integer result = 0;

            try {

                fn_video();

                result = 1;

            } catch (Exception e) {
                // found may already hold some rows when the scan throws midway, but with result
                // still 0 they are never copied into mediaList.
                e.printStackTrace();

            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            Log.e(TAG, "onPostExecute: ");
            if (result == 1) {
                // bindView starts the task once per activity instance, so found is appended to
                // mediaList only once even though found is never cleared.
                mediaList.addAll(found);
                adapter.notifyDataSetChanged();
            } else {
                Log.e(TAG, "Failed to fetch data!");
            }
        }
    }
}
