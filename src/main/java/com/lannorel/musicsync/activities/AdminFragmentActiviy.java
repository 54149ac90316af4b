/*
 * Shows a live list of location records stored under the LocationData node of Firebase Realtime
 * Database, limited to one user type. firebaseDatabase attaches a value listener, and each change
 * turns every child into JSON, parses it with readJson and collects it in list. setRecycle then
 * filters list into newlist by the intent's "data" extra, updates the count label and sets a new
 * adapter. onDestroy detaches the listener.
 */
package com.lannorel.musicsync.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.adapters.LocationAdapter;
import com.lannorel.musicsync.databinding.ActivityAdminFragmentActiviyBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.pojo.LocationData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminFragmentActiviy extends ActivityBase{
    ActivityAdminFragmentActiviyBinding activityAdminFragmentActiviyBinding;
    /**
     * root is looked up once and reused. mDatabase is the same reference and is the one onDestroy
     * detaches from.
     */
    private DatabaseReference root,mDatabase;
    private ArrayList<LocationData> list = new ArrayList<>();
    private ArrayList<LocationData> newlist = new ArrayList<>();
    private ValueEventListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAdminFragmentActiviyBinding= DataBindingUtil.setContentView(mActivity,
                R.layout.activity_admin_fragment_activiy);
        activityAdminFragmentActiviyBinding.count.setText("Total Count : " );

        firebaseDatabase();
    }
    private void firebaseDatabase()
    {
        if (root==null)
        {
            root= FirebaseDatabase.getInstance().getReference("LocationData");
        }
        mDatabase=root;
        // Fires once with the current data and again on every change under the node, rebuilding
        // list and the adapter each time.
        listener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // each snapshot holds the full data set
                list.clear();
                for (DataSnapshot ds : snapshot.getChildren())
                {
                    // The child value arrives as Java maps and lists; Gson writes it out as a JSON
                    // string so readJson can read it field by field.
                    String json=new Gson().toJson(ds.getValue());
                    try {
                        list.add(readJson(json));


                    } catch (JSONException e) {
                        // A child missing any field makes getString throw. That child is skipped
                        // and the rest still load.
                        e.printStackTrace();
                    }

                }
                setRecycle();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops callbacks from updating views of a destroyed activity. mDatabase is assigned in
        // onCreate, before this can run.
        mDatabase.removeEventListener(listener);
    }

    private void setRecycle()
    {
            newlist.clear();
            // Any extra other than "new" selects the old branch. For example, records typed new,
            // old, new with extra "new" give two entries and "Total Count : 2".
            if (getIntent().getStringExtra("data").equals("new"))
            {
                for (int i=0;i<list.size();i++)
                {
                    if (list.get(i).getUserType().equals("new"))
                    {
                        newlist.add(list.get(i));
                    }
                }
            }
            else
            {
                for (int i=0;i<list.size();i++)
                {
                    if (list.get(i).getUserType().equals("old"))
                    {
                        newlist.add(list.get(i));
                    }
                }
            }
            activityAdminFragmentActiviyBinding.count.setText("Total Count : " +newlist.size() );

            // A new adapter is built on every data change over newlist, which is cleared and
            // refilled in place. The delete callback does nothing here.
            LocationAdapter locationAdapter=new LocationAdapter(mActivity, newlist, new LocationAdapter.ClickEventData() {
            @Override
            public void onDelete(int position) {

            }
        },0);
            activityAdminFragmentActiviyBinding.recycle.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
            activityAdminFragmentActiviyBinding.recycle.setAdapter(locationAdapter);

    }

    /**
     * Copies deviceId, deviceName, deviceTime, userType and count as strings into a new
     * LocationData. A missing key throws JSONException, which the listener catches.
     */
    public LocationData readJson(String json) throws JSONException {
        if (json !=null) {
            JSONObject jsonObject = new JSONObject(json);
            LocationData locationData = new LocationData();
            locationData.setDeviceId(jsonObject.getString("deviceId"));
            locationData.setDeviceName(jsonObject.getString("deviceName"));
            locationData.setDeviceTime(jsonObject.getString("deviceTime"));
            locationData.setUserType(jsonObject.getString("userType"));
            locationData.setCount(jsonObject.getString("count"));
            return locationData;
        }
        return null;
    }
}
