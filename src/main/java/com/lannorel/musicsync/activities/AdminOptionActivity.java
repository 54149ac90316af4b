/*
 * Offers two buttons that each open AdminFragmentActiviy, passing a "data" string extra that
 * decides which user type that screen lists.
 */
package com.lannorel.musicsync.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ActivityAdminOptionBinding;
import com.lannorel.musicsync.di.ActivityBase;

public class AdminOptionActivity extends ActivityBase{
    ActivityAdminOptionBinding activityAdminOptionBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAdminOptionBinding=DataBindingUtil.setContentView(mActivity,R.layout.activity_admin_option);
    activityAdminOptionBinding.button2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mActivity, AdminFragmentActiviy.class);
            // "new" makes the list screen keep records whose userType is new.
            intent.putExtra("data","new");
            startActivity(intent);

        }
    });
    activityAdminOptionBinding.button3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mActivity, AdminFragmentActiviy.class);
            // Any value other than "new" is treated as old there. This screen is not finished, so
            // Back returns to it.
            intent.putExtra("data","old");
            startActivity(intent);
        }
    });
    }
}
