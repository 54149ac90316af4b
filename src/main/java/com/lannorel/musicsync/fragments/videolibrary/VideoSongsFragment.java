/*
 * Lists every video file in external storage by display name and path. onViewCreated shows the
 * progress view and starts MediaAsyncTask. Its background step replaces mediaList and fills it
 * through parseAllVideo, with each entry a MediaFileInfo tagged "video". onPostExecute, on the
 * main thread, hides the progress view and then either attaches a VideoMediaAdapter over mediaList
 * or shows noSongs when the task reports failure.
 */
package com.lannorel.musicsync.fragments.videolibrary;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannorel.musicsync.databinding.FragmentVideosBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.fragments.videolibrary.adapter.VideoMediaAdapter;
import com.lannorel.musicsync.fragments.videolibrary.model.MediaFileInfo;

import java.util.ArrayList;

public class VideoSongsFragment extends FragmentBase {
    private static final String TAG = "VideoSongsFragment";
    private FragmentVideosBinding fragmentVideosBinding;
    private FragmentActivity mContext;
    private ArrayList<MediaFileInfo> mediaList = new ArrayList<>();

    public VideoSongsFragment() {
    }

    public static VideoSongsFragment newInstance() {
        Log.e(TAG, "newInstance: ");
        return new VideoSongsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentVideosBinding = FragmentVideosBinding.inflate(getLayoutInflater(), container, false);
        return fragmentVideosBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is kept because parseAllVideo uses it for the content resolver on the
        // background thread and onPostExecute uses it for the adapter.
        mContext = getActivity();
        fragmentVideosBinding.progress.setVisibility(View.VISIBLE);

        Log.e(TAG, "onViewCreated: ");
        bindView();
    }

    private void bindView() {
        Log.e(TAG, "bindView: ");
        new MediaAsyncTask().execute();
    }

    /**
     * Reads every row of the external video table in the provider's default order. Any exception,
     * including a null cursor, is printed and ends the reading, keeping the entries added so far.
     */
    private void parseAllVideo(String fileType) {
        try {
            String[] projection = {MediaStore.Video.Thumbnails.DATA,
                    MediaStore.Video.Thumbnails.VIDEO_ID,
            };

            String[] proj = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE };

            Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    proj, null, null, null);
            // The loop walks positions 0 to count - 1 with moveToPosition, so a query returning
            // three rows yields three entries.
            int noOfVideo = cursor.getCount();
            Log.d("No of video", "" + noOfVideo);
            for (int i = 0; i < noOfVideo; i++) {
                MediaFileInfo mediaFileInfo = new MediaFileInfo();
                // Columns are looked up by name; getColumnIndexOrThrow throws if a column is not
                // in the projection.
                int displayNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                cursor.moveToPosition(i);
                String name = cursor.getString(displayNameIndex);
                mediaFileInfo.setFileName(name);

                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                cursor.moveToPosition(i);
                String url = cursor.getString(columnIndex);
                mediaFileInfo.setFilePath(url);
                // Every entry gets the fileType passed in, which MediaAsyncTask sets to "video".
                mediaFileInfo.setFileType(fileType);

                mediaList.add(mediaFileInfo);
                Log.e(TAG, "parseAllVideo: " + mediaList.size());
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void setUp(View view) {
    }

    public class MediaAsyncTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Integer doInBackground(String... strings) {
            Log.e(TAG, "doInBackground: ");
            Integer parseSuccess = 0;

            try {

                // Each run starts with a new list, so entries from an earlier run are not kept;
                // parseAllVideo appends to whatever mediaList refers to at that point.
                mediaList = new ArrayList<>();
                parseAllVideo("video");
                // parseAllVideo catches its own exceptions, so a failed query still reaches this
                // line and reports 1, and onPostExecute then shows an adapter over the partial or
                // empty list.
                parseSuccess = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parseSuccess;//1 == Success, 0 == Failed
        }

        @Override
        protected void onPostExecute(Integer parseSuccess) {
            fragmentVideosBinding.progress.setVisibility(View.GONE);
            fragmentVideosBinding.noSongs.setVisibility(View.GONE);
            // A result of 1 attaches the adapter even when mediaList is empty, so zero videos
            // gives an empty list rather than the noSongs view.
            if (parseSuccess == 1) {
                VideoMediaAdapter videoMediaAdapter = new VideoMediaAdapter(mContext, mediaList, null);
                fragmentVideosBinding.videoList.setLayoutManager(new LinearLayoutManager(mContext));
                fragmentVideosBinding.videoList.setAdapter(videoMediaAdapter);
            } else {
                fragmentVideosBinding.videoList.setVisibility(View.GONE);
                fragmentVideosBinding.noSongs.setVisibility(View.VISIBLE);
                Log.e(TAG, "Failed to fetch data!");
            }
        }
    }
}
