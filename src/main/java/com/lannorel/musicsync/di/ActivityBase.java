/*
 * Supplies a base activity that has dagger.android fill its injected fields before the framework's
 * onCreate. It then offers subclasses shared helpers for snackbar messages, hiding the keyboard,
 * closing cursors, network and service checks, and cache directory setup. createFiles writes its
 * chosen paths into static Library fields, so the result is shared by the whole process rather
 * than held by one activity.
 */
package com.lannorel.musicsync.di;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.music.database.Library;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public abstract class ActivityBase extends AppCompatActivity {


    /**
     * Set at the end of onCreate; showSnackBar ignores calls while it is still null.
     */
    protected ActivityBase mActivity;

    /**
     * Written directly by ActivityBase_MembersInjector during performDependencyInjection; this and
     * the other injected fields are null before that.
     */
    @Inject
    public MyApplication myApplication;
    @Inject
    public DataManager mDataManager;
    @Inject
    public SchedulerProvider mSchedulerProvider;
    @Inject
    public LocalBroadcastManager localBroadcastManager;
    @Inject
    public NetworkUtils mNetworkUtils;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injecting before super.onCreate lets fragments restored during super.onCreate already
        // reach the injected fields.
        performDependencyInjection();
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    public void performDependencyInjection() {
        // Keys on this object's runtime class, so every concrete subclass needs its own binding in
        // ActivityBuilder.
        AndroidInjection.inject(this);
    }


    public void hideKeyboard() {
        // Without a focused view there is no window token, so nothing happens.
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                v.setFocusable(true);
                v.requestFocus();
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public void showSnackBar(@Nullable Object message) {

        if (mActivity != null) {
            showSnackbarWihObject(message);
        }
    }

    /**
     * An Integer is resolved as a string resource id and a String is shown as is. Null or any
     * other type is dropped silently. An int resource id autoboxes to Integer and takes the first
     * branch.
     */
    public void showSnackbarWihObject(Object message) {
        if (message != null) {
            if (message instanceof Integer) {
                showSnackbar(getString((Integer) message));
            } else if (message instanceof String) {
                showSnackbar((String) message);
            }
        }
    }

    public void showSnackbar(String message) {
        // Attaches to the window's content root, and the message text is recolored white before
        // showing.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(ActivityBase.this, android.R.color.white));
        snackbar.show();

    }

    public void closeCursor(@Nullable Cursor cursor) {
        // Accepts null and skips already closed cursors, so repeated calls are harmless.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /* ************************ Utils ************************** */

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // True whenever any active network entry exists; its connected state is not read.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }


    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // MAX_VALUE puts no cap on the list; matching is by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("==================", "isMyServiceRunning: true");
                return true;
            }
        }
        Log.e("================", "isMyServiceRunning: false");
        return false;
    }

    public void createFiles() {
        String  fileDirectory = null;
        if ( getExternalCacheDir() == null) {
            Toast.makeText(this, getResources().getString(R.string.toast_fiald_to_get_storage_data), Toast.LENGTH_LONG).show();
            fileDirectory = getCacheDir().getAbsolutePath();
        } else {
            fileDirectory = getExternalCacheDir().getAbsolutePath();
        }
        // Paths are set before directories are created, so they stay assigned even if creation
        // fails. A cache path C gives C/libraries, C/remote_album_covers and C/files.
        Library.DATABASE_LOCATION               = fileDirectory + "/" + "libraries";
        Library.REMOTE_COVERS_LOCATION          = fileDirectory + "/" + "remote_album_covers";
        Library.FILE_SAVE_LOCATION              = fileDirectory + "/" + "files";

        try{
            createDir(Library.DATABASE_LOCATION);
            createDir(Library.REMOTE_COVERS_LOCATION);
            createDir(Library.FILE_SAVE_LOCATION);
        } catch (IOException e) {
            Toast.makeText(this, getResources().getString(R.string.toast_faild_to_create_directory), Toast.LENGTH_LONG).show();
            Log.d("splash fail",e.toString());
          // Any failed directory closes this activity and those below it in the task that share
          // its affinity.
          finishAffinity();
        }
    }

    /**
     * check if file directory exists and make directory if needed
     * @param location path of the directory
     * @throws IOException if the directory could not be created
     */
    private void createDir(String location) throws IOException {
        File dir = new File(location);
        // An existing entry, file or directory, counts as success; mkdir makes only the last path
        // segment.
        if(!dir.exists()){
            if(!dir. mkdir()){
                throw new IOException("failed to create " + location);
            }
        }
    }
}
