/*
 * Shows an admin screen that unlocks only when the typed text matches a key read from Firebase
 * Remote Config. On create it checks the network, applies fetch settings, then fetches and
 * activates remote values. When that succeeds the key is kept and updateView reveals the input and
 * button. A matching entry opens AdminOptionActivity and closes this screen. With no connection
 * the activity shows a toast and finishes at once.
 */
package com.lannorel.musicsync.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ActivityAdminBinding;
import com.lannorel.musicsync.di.ActivityBase;

public class AdminActivity extends ActivityBase{
    ActivityAdminBinding activityAdminBinding;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set only in the fetch callback. The click handler that reads it is attached only after that
     * callback runs.
     */
    private String authorize_key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAdminBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_admin);
        // isNetworkConnected is inherited from ActivityBase; the offline branch never touches
        // Remote Config.
        if (isNetworkConnected()) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build(); // 60 minutes
            // Settings are applied before fetchAndActivate, so a repeat fetch within the hour is
            // served from cached values rather than the server.
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                boolean updated = task.getResult();
                                authorize_key = mFirebaseRemoteConfig.getString("authorize_key");
                                if (authorize_key!=null)
                                {
                                    updateView();
                                }

                            } else {
                                // updateView is not called on failure, so the input and button
                                // keep their layout state.
                                Toast.makeText(AdminActivity.this, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }else {
            Toast.makeText(this, "Something Went Wrong... Check Internet", Toast.LENGTH_SHORT).show();
            mActivity.finish();
        }


    }
    /**
     * Also hides the progress bar, which signals that the key has arrived.
     */
    private void updateView()
    {
        activityAdminBinding.button.setVisibility(View.VISIBLE);
        activityAdminBinding.editText.setVisibility(View.VISIBLE);
        activityAdminBinding.progressBar2.setVisibility(View.GONE);
        activityAdminBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s =activityAdminBinding.editText.getText().toString();
                if (TextUtils.isEmpty(s))
                {
                    return;
                }
                else if (s.equals(authorize_key))
                {
                    Intent intent = new Intent(mActivity, AdminOptionActivity.class);
                    startActivity(intent);
                    // Finishing takes this screen off the back stack, so Back from the options
                    // does not return here.
                    finish();

                }


            }
        });
    }
}
