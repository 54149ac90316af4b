/*
 * Lists the distinct names of the folders that hold videos in external storage. onViewCreated
 * starts MediaAsyncTask, whose background step runs fn_video to query MediaStore and store the
 * deduplicated names in items. onPostExecute, on the main thread, then either attaches a
 * VideoFolderAdapter over those names or hides the list and shows the noSongs view.
 */
package com.lannorel.musicsync.fragments.videolibrary;

import android.database.Cursor;
import android.net.Uri;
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

import com.lannorel.musicsync.databinding.FragmentFolderVideoBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.fragments.videolibrary.adapter.VideoFolderAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class VideoFolderFragment extends FragmentBase {

    private static final String TAG = "VideoFolderFragment";
    private View rootView;
    private FragmentFolderVideoBinding fragmentFolderVideoBinding;
    private FragmentActivity mContext;
    /**
     * Null until fn_video succeeds; it is written on the background thread and read in
     * onPostExecute.
     */
    private ArrayList<String> items;

    public VideoFolderFragment() {
        // Required empty public constructor
    }

    public static VideoFolderFragment newInstance() {
        return new VideoFolderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentFolderVideoBinding = FragmentFolderVideoBinding.inflate(getLayoutInflater(), container, false);
        rootView = fragmentFolderVideoBinding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is kept so that onPostExecute can build the adapter and layout manager once
        // the background work ends.
        mContext = getActivity();

        bindView();
    }

    private void bindView() {
        new MediaAsyncTask().execute();
    }

    /**
     * This queries the content resolver, so it runs off the main thread. It throws when the
     * activity is gone or the query returns null, and MediaAsyncTask catches that.
     */
    public void fn_video() {
        Uri uri;
        Cursor cursor;
        int column_index_folder_name;

        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // this stores all the videos from the gallery in Cursor
        String[] projection = {MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.ALBUM};
        // Rows come newest first by DATE_TAKEN, although only the bucket name column is read.
        cursor = this.getActivity()
                .getContentResolver()
                .query(uri, projection, null,
                        null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        ArrayList<String> duplicate = new ArrayList<>();
        // Each video adds one entry, so a folder holding ten videos adds its name ten times.
        while (cursor.moveToNext()) {
            //MediaStore.Video.Media.BUCKET_DISPLAY_NAME = FolderName
            duplicate.add(cursor.getString(column_index_folder_name));
        }
        cursor.close();

        // Remove duplicate folder names
        HashSet<String> hs = new HashSet<>();
        // After passing through the HashSet, each name appears once, in the set's iteration order
        // rather than date order; null bucket names shrink to a single null.
        hs.addAll(duplicate);
        duplicate.clear();
        duplicate.addAll(hs);

        // items is only set on success, so after a failure it keeps its earlier value, which is
        // null on the first run.
        items = duplicate;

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
            // onPostExecute ignores this result and decides from items instead.
            Integer parseSuccess = 0;
            try {
                fn_video();
                parseSuccess = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parseSuccess;//1 == Success, 0 == Failed
        }

        @Override
        protected void onPostExecute(Integer parseSuccess) {
            // Both views are hidden first, so only the branch below decides which one is shown.
            fragmentFolderVideoBinding.progress.setVisibility(View.GONE);
            fragmentFolderVideoBinding.noSongs.setVisibility(View.GONE);
            if (items != null && !items.isEmpty()) {
                VideoFolderAdapter videoFolderAdapter = new VideoFolderAdapter(mContext, items, null);
                fragmentFolderVideoBinding.videoList.setLayoutManager(new LinearLayoutManager(mContext));
                fragmentFolderVideoBinding.videoList.setAdapter(videoFolderAdapter);

            } else {
                // Zero folders and a failed query both end here, in the no-videos view.
                fragmentFolderVideoBinding.videoList.setVisibility(View.GONE);
                fragmentFolderVideoBinding.noSongs.setVisibility(View.VISIBLE);
            }
        }
    }
}
