package com.lannorel.musicsync.fragments.connectivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.FragmentConnectivityHomeBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.fragments.connectivity.listeners.ConnectivitySelectionListener;
import com.lannorel.musicsync.music.database.Library;
import com.lannorel.musicsync.utils.Utils;

public class ConnectivityHomeFragment extends FragmentBase {

    public static final int PERMISSION_REQUEST_CODE = 12;
    private static final int REQUEST_LOCATION = 2;
    private static final int REQUEST_LOCATION_JION = 3;

    private ConnectivitySelectionListener connectivitySelectionListener;

    private FragmentConnectivityHomeBinding mBinding;

    Boolean PermissionCheck = false;

    /**
     * The listener is kept in a field, not in the arguments bundle. This factory sets it, and
     * onAttach takes it from a host that implements it, as after the system recreates the fragment.
     */
    public static ConnectivityHomeFragment newInstance(ConnectivitySelectionListener connectivitySelectionListener){
        ConnectivityHomeFragment fragment = new ConnectivityHomeFragment();
        fragment.connectivitySelectionListener = connectivitySelectionListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_connectivity_home,container,false);

        mBinding.joinGroupButton.setOnClickListener(view -> {
            // SDK_INT above P means API 29 and later; only there is fine location checked before
            // joining, while older versions go straight to checkAndJoinGroup.
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.P){
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult under
                    // REQUEST_LOCATION_JION, which resumes checkAndJoinGroup only if the permission
                    // was granted.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_JION);
                } else {
                    checkAndJoinGroup();
                }
            } else
                {
               checkAndJoinGroup();
           }
        });


        mBinding.createGroupButton.setOnClickListener(view -> {
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.P){
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The answer comes back under REQUEST_LOCATION, and checkAndCreateGroup runs
                    // only if the permission was granted.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
                } else {
                    checkAndCreateGroup();
                }
            } else
                {
               checkAndCreateGroup();
           }
        });


        //to display the username which is entered the last time, if it wasn't empty
        String lastUsername = mDataManager.getPreferenceStringDefault(R.string.pref_last_used_username, null);
        // This fragment stores a username only after checkUsername accepts it, so a saved value
        // here is never empty.
        if (lastUsername != null) {
            mBinding.username.setText(lastUsername);
            mBinding.username.setSelection(lastUsername.length()); //set the position of the cursor at the end of the username
        }

        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ConnectivitySelectionListener) {
            connectivitySelectionListener = (ConnectivitySelectionListener) context;
        }
    }

    @Override
    protected void setUp(View view) {

    }



    /**
     * Second stage of joining: runs after the library and Wi-Fi checks, and calls the listener
     * only when the fragment is attached and the username is not empty.
     */
    private void joinGroup() {
        if (mActivity != null && isAdded()) {
            String username = checkUsername();

            if (username != null) {
                connectivitySelectionListener.OnJoinGroupSelected(username);

            }
        }
    }

    /**
     * Second stage of creating: same rules as joinGroup, but hands the username to
     * OnCreateGroupSelected.
     */
    private void createGroup() {
        if (mActivity != null && isAdded()) {
            String username = checkUsername();

           if (username != null) {
               connectivitySelectionListener.OnCreateGroupSelected(username);
            }
        }
    }


    /**
     * Returns null after showing a red caption when the field is empty. Otherwise it hides the
     * keyboard, saves the name and returns it. It returns an empty string when detached, but both
     * callers check attachment first.
     */
    @Nullable
    String checkUsername() {
        if (mActivity != null && isAdded()) {
            String username = mBinding.username.getText().toString();
            if (username.isEmpty()) {
                //if the user username field is empty, show an error message
                mBinding.usernameCaption.setText(R.string.username_empty);
                mBinding.usernameCaption.setTextColor(Color.RED);
                return null;
            }

            //hide the keyboard
            hideKeyboard();

            //and save the last used username for later (only if it wasn't empty)
            mDataManager.setPreferenceString(R.string.pref_last_used_username, username);

            return username;
        }else return "";
    }

    //checks if the Android Wi-Fi Direct module is supported
    private boolean isWifiDirectSupported() {
        // First check whether the device supports Wi-Fi Direct
        boolean retVal = false;
        // Scans every system feature for the Wi-Fi Direct name, ignoring case, and stops at the
        // first match.
        PackageManager pm = mActivity.getPackageManager();
        FeatureInfo[] featureInfos = pm.getSystemAvailableFeatures();
        for (FeatureInfo featureInfo : featureInfos) {
            if (featureInfo != null && featureInfo.name != null && featureInfo.name.equalsIgnoreCase(PackageManager.FEATURE_WIFI_DIRECT)) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }

    //checks if the Wi-Fi is enabled
    private boolean isWifiEnabled() {
        // Uses the application context, so the WifiManager keeps no reference to the activity.
        WifiManager wifi = (WifiManager) (mActivity.getApplicationContext()).getSystemService(Context.WIFI_SERVICE);
        if (wifi.isWifiEnabled())
            return true;
        return false;
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {

        // An interrupted request brings empty arrays: it was cancelled, so nothing more happens.
        if (grantResults.length == 0) {
            return;
        }
        // For create, a denial does nothing more, and the user can tap again to be asked again.
        if (requestCode == REQUEST_LOCATION) {
            if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAndCreateGroup();
            }
        } else if (requestCode == REQUEST_LOCATION_JION) { //If permission is not granted User must provide permission from app settings
            if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAndJoinGroup();
            } else {
                // Opens this app's detail settings page using the package name written out here,
                // then closes every activity in this task.
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.lannorel.musicsync", null);
                intent.setData(uri);
                startActivity(intent);

                getActivity().finishAffinity();
            }
        }

    }

    /**
     * The checks run in this order: the library must hold at least one song, Wi-Fi must be on, and
     * Wi-Fi Direct must be supported. Stored P2P values are cleared only after all three pass.
     */
    private void checkAndCreateGroup() {
        //hide the keyboard
        hideKeyboard();
        if (Library.getSongs(null) != null && Library.getSongs(null).getCount() > 0) {
            //this will make sure the phone support WiFi, our a must: Android needs WiFi Direct to be supported, and WiFi enabled
            //if not, the next steps won't work correctly
            if (isWifiEnabled()) {
                if (isWifiDirectSupported()) {
                    //clear the preference values
                    mDataManager.clearPrefWifiP2PValue();

                    //and hand the username over to the listener
                    createGroup();
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.youphone_not_support_wifip2p), Toast.LENGTH_LONG).show();
                }
            } else {
                // The guard stops repeated taps from stacking a second alert on top of one already
                // showing.
                if(!Utils.isAlertShowing())
                    Utils.showAlert(mActivity, getResources().getString(R.string.please_turnon_wifi), false, getResources().getString(R.string.ok), "", false);
            }
        } else {
            if(!Utils.isAlertShowing())
                Utils.showAlert(mActivity, getResources().getString(R.string.alert_msg_create_join_group), false, getResources().getString(R.string.ok), "", false);
        }
    }
    /**
     * Mirrors checkAndCreateGroup step for step, but ends in joinGroup.
     */
    private void checkAndJoinGroup() {

        //hide the keyboard
        hideKeyboard();
        if (Library.getSongs(null) != null && Library.getSongs(null).getCount() > 0) {
            //this will make sure the phone support WiFi, our a must: Android needs WiFi Direct to be supported, and WiFi enabled
            //if not, the next steps won't work correctly
            if (isWifiEnabled()) {
                if (isWifiDirectSupported()) {
                    //clear the preference values
                    mDataManager.clearPrefWifiP2PValue();

                    //and hand the username over to the listener
                    joinGroup();
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.youphone_not_support_wifip2p), Toast.LENGTH_LONG).show();
                }
            } else {
                if(!Utils.isAlertShowing())
                    Utils.showAlert(mActivity, getResources().getString(R.string.please_turnon_wifi), false, getResources().getString(R.string.ok), "", false);
            }
        } else {
            if(!Utils.isAlertShowing())
                Utils.showAlert(mActivity, getResources().getString(R.string.alert_msg_create_join_group), false, getResources().getString(R.string.ok), "", false);
        }


    }


}
