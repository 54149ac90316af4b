package com.lannorel.musicsync.services;

import android.content.Intent;
import android.media.MediaRecorder;
import android.util.Log;

import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.di.ServiceBase;
import com.lannorel.musicsync.fragments.FileViewerFragment;
import com.lannorel.musicsync.pojo.RecordingItem;
import com.lannorel.musicsync.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the microphone into a new .mp3 in the app's files folder, the folder FileViewerFragment
 * lists. RecordFragment starts it; stopping the service stops the recording, keeps the file and
 * puts it at the top of the saved recordings, then tells RecordActivity.mOnDatabaseChangedListener.
 */
public class RecordingService extends ServiceBase {

    private static final String LOG_TAG = "RecordingService";
    private MediaRecorder mRecorder;
    private String mFilePath;

    @Override
    protected void onStartCommandHere(Intent intent, int flags, int startId) {
        // A second start while recording keeps the recording already running.
        if (mRecorder == null) {
            startRecording();
        }
    }

    @Override
    protected void onBindHere(Intent intent) {

    }

    /**
     * The name carries the start time, with a counter added when that name is taken. The audio is
     * AAC in MPEG-4; the ".mp3" name is what the recordings list looks for.
     */
    private void startRecording() {
        File folder = getFilesDir();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, "Recording_" + stamp + ".mp3");
        for (int count = 1; file.exists(); count++) {
            file = new File(folder, "Recording_" + stamp + "_" + count + ".mp3");
        }
        mFilePath = file.getAbsolutePath();

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFilePath);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(LOG_TAG, "recording failed to start", e);
            mRecorder.release();
            mRecorder = null;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (mRecorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    private void stopRecording() {
        File file = new File(mFilePath);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no valid audio, so the file is dropped.
            Log.e(LOG_TAG, "recording failed to stop", e);
            file.delete();
        }
        mRecorder.release();
        mRecorder = null;
        if (!file.exists()) {
            return;
        }

        RecordingItem recordingItem = new RecordingItem();
        recordingItem.setName(file.getName());
        recordingItem.setFilePath(mFilePath);
        recordingItem.setLength((int) file.length());
        recordingItem.setTime(Utils.getDateobject(file.lastModified()));
        // The list exists once the saved recordings tab has been built; it is rebuilt from the
        // folder each time that tab's view is created.
        if (FileViewerFragment.alRecordinglist != null) {
            FileViewerFragment.alRecordinglist.add(0, recordingItem);
        }
        if (RecordActivity.mOnDatabaseChangedListener != null) {
            RecordActivity.mOnDatabaseChangedListener.onNewDatabaseEntryAdded();
        }
    }
}
