/*
 * Starts and stops audio recording through RecordingService from a single button, with a
 * chronometer and an animated status text while it runs. mStartRecording holds the next action,
 * and each successful onRecord call flips it. On Android M and later the button first runs
 * checkRequestPermissions. If permissions are missing, the toggle happens later in the permission
 * callback, once every permission is granted. Denials lead either to a rationale dialog that asks
 * again or to a dialog that opens the app's settings screen. onDestroy stops the service whenever
 * it was ever started or stopped.
 */
package com.lannorel.musicsync.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.FragmentRecordBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.services.RecordingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordFragment extends FragmentBase {

    private static final String ARG_POSITION = "position";
    private FragmentRecordBinding mBinding;
    private static final String LOG_TAG = "RecordFragment";

    /**
     * Counts chronometer ticks to cycle the status text through one, two and three dots.
     */
    private int mRecordPromptCount = 0;
    /**
     * true means the next tap starts recording, false means it stops.
     */
    private boolean mStartRecording = true;
    private boolean mPauseRecording = true;
    long timeWhenPaused = 0;
    /**
     * Kept after onRecord so onDestroy can stop the same service; it stays null until the button
     * has toggled once.
     */
    Intent intent;
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 100;
    /**
     * Only the settings dialog is kept here, so that onPause can dismiss it.
     */
    private AlertDialog alertDialog = null;

    public static RecordFragment newInstance(int position) {
        RecordFragment f = new RecordFragment();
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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_record, container, false);
        mBinding.btnRecord.setColorNormal(getResources().getColor(R.color.colorAccent));
        mBinding.btnRecord.setColorPressed(getResources().getColor(R.color.colorPrimaryDark));
        mBinding.btnRecord.setOnClickListener(view -> {
            // Below M the permissions are granted at install time, so the tap toggles recording
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkRequestPermissions()) {
                    onRecord(mStartRecording);
                    mStartRecording = !mStartRecording;
                }
            } else {
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
            }
        });
        return mBinding.getRoot();
    }


    /**
     * Starts the service, chronometer and keep-screen-on flag when start is true. Otherwise it
     * stops them and resets the chronometer and status text.
     */
    private void onRecord(boolean start) {
        intent = new Intent(mActivity, RecordingService.class);
        if (start) {
            // start recording
            mBinding.btnRecord.setImageResource(R.mipmap.pause);
            // The base is set to now, so the chronometer counts from 00:00.
            mBinding.chronometer.setBase(SystemClock.elapsedRealtime());
            mBinding.chronometer.start();
            mBinding.chronometer.setOnChronometerTickListener(chronometer -> {
                // Trace from a new fragment: the start code below shows "." and sets the count to
                // 1. The ticks then show "..", then "..." (count set to -1, incremented back to
                // 0), then "." again.
                if (mRecordPromptCount == 0) {
                    mBinding.recordingStatusText.setText(getString(R.string.record_in_progress) + ".");
                } else if (mRecordPromptCount == 1) {
                    mBinding.recordingStatusText.setText(getString(R.string.record_in_progress) + "..");
                } else if (mRecordPromptCount == 2) {
                    mBinding.recordingStatusText.setText(getString(R.string.record_in_progress) + "...");
                    mRecordPromptCount = -1;
                }

                mRecordPromptCount++;
            });

            //start RecordingService
            mActivity.startService(intent);
            //keep screen on while recording
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mBinding.recordingStatusText.setText(getString(R.string.record_in_progress) + ".");
            mRecordPromptCount++;
        } else {
            //stop recording
            mBinding.btnRecord.setImageResource(R.mipmap.ic_mic_white_36dp);
            mBinding.chronometer.stop();
            // The chronometer is reset to now so the stopped display reads 00:00.
            mBinding.chronometer.setBase(SystemClock.elapsedRealtime());
            timeWhenPaused = 0;
            mBinding.recordingStatusText.setText(getString(R.string.record_prompt));

            mActivity.stopService(intent);
            //allow the screen to turn off again once recording is finished
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Returns true only when RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are granted. Otherwise it requests
     * the missing ones, returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkRequestPermissions() {
        int recordAudioPermission = ContextCompat.checkSelfPermission(Objects.requireNonNull(mActivity), Manifest.permission.RECORD_AUDIO);
        int writeStoragePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Requested from the fragment, so the answer comes to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(listPermissionsNeeded.toArray(new String[0]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            checkPermissionIsGrantedOrNot(permissions, grantResults, requestCode);
        } else {
            // Results for other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (intent != null) {
            mActivity.stopService(intent);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Handles the permission answer by granting the recording toggle, re-asking through a
     * rationale dialog, or pointing to settings.
     */
    private void checkPermissionIsGrantedOrNot(String[] permissions, int[] grantResults, int requestCode) {
        boolean shouldRationale = false;
        // an empty result (interrupted request) counts as not granted
        boolean granted = permissions.length > 0;
        // Stops at the first denied permission; only that one is checked for a rationale.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                granted = false;
                // This is false once the user has chosen not to be asked again. In that case the
                // settings dialog is shown instead of the rationale.
                shouldRationale = shouldShowRequestPermissionRationale(permissions[i]);
                break;
            }
        }

        if (granted) {
            switch (requestCode) {
                case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                    onRecord(mStartRecording);
                    mStartRecording = !mStartRecording;
                    break;
            }
        } else if (shouldRationale) {
            showDialogOK((dialogInterface, i) -> {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        checkRequestPermissions();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Cancelling the rationale dialog leaves the screen through the activity's
                        // back handling.
                        mActivity.onBackPressed();
                        break;
                }
            });
        } else {
            askDeniedPermission(requestCode);
        }
    }

    /**
     * Opens the app's settings page with requestCode, so that returning from settings reaches
     * onActivityResult. The dialog cannot be cancelled by back or an outside tap, so one of its
     * two buttons must be chosen.
     */
    private void askDeniedPermission(int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Permissions Required")
                .setMessage("You have forcefully denied some of the required permissions " +
                        "for this action. Please open settings, go to permissions and allow them.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    if (mActivity == null)
                        return;

                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package:" URI with this app's name makes the settings screen open on this
                    // app's details.
                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, requestCode);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void showDialogOK(DialogInterface.OnClickListener onClickListener) {
        // The same listener serves both buttons, so it tells them apart by the button constant it
        // receives.
        new AlertDialog.Builder(Objects.requireNonNull(mActivity))
                .setMessage("Coarse Acesss and Fine Permission required for this app")
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .create()
                .show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // Re-checks after returning from settings and requests anything still missing. The
                // return value is ignored, so recording starts only on the next tap.
                checkRequestPermissions();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the settings dialog when the fragment pauses so it does not stay open over
        // another screen.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

    }
}
