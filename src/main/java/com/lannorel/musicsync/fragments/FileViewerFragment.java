/*
 * Lists the .mp3 files found under the app's private files directory, newest first, in a
 * RecyclerView, or shows an empty-state text when there are none. onCreateView scans the folders
 * with getPlayList and turns each file's path, name, size and modification time into a
 * RecordingItem. It then fills the static alRecordinglist, sorts it and hands it to a
 * FileViewerAdapter. After registering with RecordActivity, the add and delete callbacks switch
 * between the list and the empty text. They also create the adapter on demand or tell it to
 * refresh.
 */
package com.lannorel.musicsync.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.adapters.FileViewerAdapter;
import com.lannorel.musicsync.databinding.FragmentFileViewerBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.listeners.OnDatabaseChangedListener;
import com.lannorel.musicsync.pojo.RecordingItem;
import com.lannorel.musicsync.utils.ConstantCodes;
import com.lannorel.musicsync.utils.Utils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

public class FileViewerFragment extends FragmentBase implements OnDatabaseChangedListener {

    private static final String ARG_POSITION = "position";
    private FragmentFileViewerBinding mBinding;
    private FileViewerAdapter mFileViewerAdapter;
    private LinearLayoutManager llm;
    /**
     * Public and static, so all instances and other classes share it; each onCreateView replaces
     * it with a fresh list.
     */
    public static ArrayList<RecordingItem> alRecordinglist;
    RecordingItem recordingItem;

    public static FileViewerFragment newInstance(int position) {
        FileViewerFragment f = new FileViewerFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_viewer, container, false);
        mBinding.recyclerView.setHasFixedSize(true);
        llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        alRecordinglist = new ArrayList<>();
        mBinding.recyclerView.setLayoutManager(llm);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Scans getFilesDir() recursively; a null result (the top folder could not be listed)
        // leaves the list empty and shows the empty text.
        ArrayList<HashMap<String, String>> recordlist = getPlayList(mActivity.getFilesDir().getAbsolutePath());
        String filename = "";
        String filepath = "";
        String filelength = "";
        String lastModified = "";
        if (recordlist != null) {
            int j = recordlist.size();
            for (int i = 0; i < j; i++) {
                filename = recordlist.get(i).get(ConstantCodes.FILE_NAME);
                filepath = recordlist.get(i).get(ConstantCodes.FILE_PATH);
                filelength = recordlist.get(i).get(ConstantCodes.FILE_LENGTH);
                lastModified = recordlist.get(i).get(ConstantCodes.FILE_LASTMODIFIED);

                recordingItem = new RecordingItem();
                recordingItem.setName(filename);
                recordingItem.setFilePath(filepath);
                // The size in bytes is parsed as an int, so a file above Integer.MAX_VALUE bytes
                // makes parseInt throw NumberFormatException.
                recordingItem.setLength(Integer.parseInt(Objects.requireNonNull(filelength)));
                recordingItem.setTime(Utils.getDateobject(Long.parseLong(lastModified)));

                alRecordinglist.add(recordingItem);
            }
        }
        // Registers through RecordActivity's static setter so that add and delete notifications
        // reach the callbacks below.
        RecordActivity.setOnDatabaseChangedListener(this);
        if (alRecordinglist.isEmpty()) {
            // an adapter of an earlier view holds the old list
            mFileViewerAdapter = null;
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.tvnorecord.setVisibility(View.VISIBLE);
        } else {
            Collections.sort(alRecordinglist, new Comparator<RecordingItem>() {
                // One formatter per sort, shared by every comparison; it parses the time strings
                // that Utils.getDateobject produced above.
                DateFormat f = new SimpleDateFormat(ConstantCodes.DATEFORMAT);

                @Override
                public int compare(RecordingItem o1, RecordingItem o2) {
                    try {
                        return f.parse(o1.getTime()).compareTo(f.parse(o2.getTime()));
                    } catch (ParseException e) {
                        // A time string that does not match ConstantCodes.DATEFORMAT aborts the
                        // whole sort, and the exception leaves onCreateView.
                        throw new IllegalArgumentException(e);
                    }
                }
            });
            // The sort is ascending, so reversing puts the newest first: times 10:00, 12:00, 11:00
            // sort to 10, 11, 12 and display as 12, 11, 10.
            Collections.reverse(alRecordinglist);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.tvnorecord.setVisibility(View.GONE);
            mFileViewerAdapter = new FileViewerAdapter(mActivity, alRecordinglist);
            mBinding.recyclerView.setAdapter(mFileViewerAdapter);
        }
        return mBinding.getRoot();
    }

    /**
     * Returns one map per .mp3 file under rootPath, recursing into subfolders, or null when
     * listing fails. listFiles returns null for an unreadable path, the loop then throws, and the
     * catch turns that into null. Each subfolder is scanned twice: once for the null test and once
     * to add its results. When a subfolder yields null, the scan stops and returns only the files
     * gathered so far.
     */
    ArrayList<HashMap<String, String>> getPlayList(String rootPath) {
        ArrayList<HashMap<String, String>> fileList = new ArrayList<>();
        try {
            File rootFolder = new File(rootPath);
            File[] files = rootFolder.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    if (getPlayList(file.getAbsolutePath()) != null) {
                        fileList.addAll(getPlayList(file.getAbsolutePath()));
                    } else {
                        return fileList;
                    }
                } else {
                    // The match is case-sensitive: "song.mp3" is listed, "song.MP3" is not.
                    if (file.getName().endsWith(".mp3")) {
                        HashMap<String, String> song = new HashMap<>();
                        song.put(ConstantCodes.FILE_PATH,
                                file.getAbsolutePath());
                        song.put(ConstantCodes.FILE_NAME,
                                file.getName());
                        song.put(ConstantCodes.FILE_LENGTH, String.valueOf(file.length()));
                        song.put(ConstantCodes.FILE_LASTMODIFIED, String.valueOf(file.lastModified()));
                        fileList.add(song);
                    }
                }
            }
            return fileList;
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onNewDatabaseEntryAdded() {
        // Does not add to the list itself; it only reflects whatever alRecordinglist holds now. It
        // creates the adapter the first time the list becomes non-empty and otherwise refreshes
        // the existing one.
        if (alRecordinglist.isEmpty()) {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.tvnorecord.setVisibility(View.VISIBLE);
        } else {
            if (mFileViewerAdapter == null) {
                //Setup AdapterRecordings
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.tvnorecord.setVisibility(View.GONE);
                mFileViewerAdapter = new FileViewerAdapter(mActivity, alRecordinglist);
                mBinding.recyclerView.setAdapter(mFileViewerAdapter);
            } else {
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.tvnorecord.setVisibility(View.GONE);
                mFileViewerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDatabaseEntryDeleted(int pos) {
        // pos indexes the newest-first list shown here; a position outside it throws
        // IndexOutOfBoundsException before any view update.
        alRecordinglist.remove(pos);
        if (alRecordinglist.isEmpty()) {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.tvnorecord.setVisibility(View.VISIBLE);
        } else {
            if (mFileViewerAdapter == null) {
                //Setup AdapterRecordings
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.tvnorecord.setVisibility(View.GONE);
                mFileViewerAdapter = new FileViewerAdapter(mActivity, alRecordinglist);
                mBinding.recyclerView.setAdapter(mFileViewerAdapter);
            } else {
                mFileViewerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDatabaseEntryRenamed() {

    }

}
