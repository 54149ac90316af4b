/*
 * Shows the app's version on the about screen by reading this package's versionName from
 * PackageManager into the tvVersion label; the other lifecycle hooks add nothing.
 */
package com.lannorel.musicsync.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.di.FragmentBase;

public class AboutFragment extends FragmentBase {
    private String versionName;
    private TextView tvVersion;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_about, container, false);
        tvVersion = view.findViewById(R.id.tvVersion);
        // The outer try also covers getContext() returning null before the fragment is attached;
        // then the label keeps its layout text and the view is still returned. If only the package
        // lookup fails, versionName stays null and the label is still set.
        try {
            PackageManager packageManager = getContext().getPackageManager();
            if (packageManager != null) {
                try {
                    versionName = packageManager.getPackageInfo(getContext().getPackageName(), 0).versionName;
                } catch (Exception e) {
                }
                tvVersion.setText("V." + versionName);
            }
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setUp(View view) {

    }
}
