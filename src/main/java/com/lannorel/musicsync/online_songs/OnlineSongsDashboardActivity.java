/*
 * Builds a screen of online video songs from the Firebase Realtime Database tree under "Songs": a
 * pager of shuffled trending videos on top, and one list row for each other category below.
 * Loading is a chain of callbacks. onCreate checks the network and calls firebaseDatabase, whose
 * one-time read collects the category keys and calls TrendingDatabase. That one-time read fills
 * trendingArray and calls loadViewPagerData, which sets up the pager and the adapter and then
 * attaches one live listener per category. Each child record is turned into JSON with Gson and
 * parsed by readJson, and every listener is stored in listeners so onDestroy can detach it.
 */
package com.lannorel.musicsync.online_songs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ActivityOnlineSongsDashboardBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.online_songs.adapter.DataAdapter;
import com.lannorel.musicsync.online_songs.adapter.DotIndicatorPagerAdapter;
import com.lannorel.musicsync.online_songs.interfaces.ClickEvent;
import com.lannorel.musicsync.online_songs.model.OnlineModel;
import com.lannorel.musicsync.online_songs.model.OnlineYoutubeDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineSongsDashboardActivity extends ActivityBase {

    private static final String TAG = "OnlineSongsDashboardAct";
    ActivityOnlineSongsDashboardBinding activityOnlineSongsDashboardBinding;

    private DatabaseReference root;
    /**
     * Child keys of "Songs" other than "Trending", in snapshot order; index i here is the same i
     * that makeFullDataBase uses to name the row of the category it listens to.
     */
    ArrayList<String> databaseKeys = new ArrayList<>();
    /**
     * Parsed trending videos, filled once by TrendingDatabase and shuffled before the pager shows
     * them.
     */
    ArrayList<OnlineYoutubeDataModel> trendingArray = new ArrayList<>();
    /**
     * One row per category, appended by each category listener on its first data, so rows follow
     * the order in which data arrives rather than the key order.
     */
    ArrayList<OnlineModel> onlineModels = new ArrayList<>();

    private DatabaseReference mDatabase, mTrendingDatabase;
    /**
     * Each reference this screen listens to, with its listener; onDestroy removes them.
     */
    private final HashMap<DatabaseReference, ValueEventListener> listeners = new HashMap<>();

    /**
     * Guards the "see more" tap: the first tap clears it so a quick second tap cannot start a
     * second detail screen, and onResume and firebaseDatabase set it again.
     */
    private boolean seemoreClick = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityOnlineSongsDashboardBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_online_songs_dashboard);

        activityOnlineSongsDashboardBinding.include.musicsync.setText("Online Video Songs");

        activityOnlineSongsDashboardBinding.wormDotsIndicator.setVisibility(View.GONE);

        activityOnlineSongsDashboardBinding.include.drawerNavigationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });

        // Without a connection the chain never starts and the toast is the only feedback.
        if (mActivity.isNetworkConnected()) {
            firebaseDatabase();
        } else {
            Toast.makeText(mActivity, getString(R.string.please_turnon_internet), Toast.LENGTH_LONG).show();
        }
    }


    public void firebaseDatabase() {

        // The "Songs" reference is created once and reused, since TrendingDatabase and
        // makeFullDataBase build their child references from root and need it set first.
        if (root == null) {
            root = FirebaseDatabase.getInstance().getReference("Songs");
        }

        mDatabase = root;

        listeners.put(mDatabase, mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The keys are read once; a later change of the tree must not run the chain again.
                mDatabase.removeEventListener(this);
                for (DataSnapshot childSanpshot : dataSnapshot.getChildren()) {
                    String key = childSanpshot.getKey();
                    // Trending is left out because TrendingDatabase reads it separately for the
                    // pager; for example, children A, Trending, B give keys [A, B].
                    if (!key.equals("Trending")) {
                        databaseKeys.add(key);
                    }
                }
                TrendingDatabase();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(TAG, "onCancelled: " + databaseError);
                // A failed key read ends the chain here, so only the progress view is hidden.
                activityOnlineSongsDashboardBinding.progress.setVisibility(View.GONE);
            }
        }));

        seemoreClick = true;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void TrendingDatabase() {

        mTrendingDatabase = root.child("Trending");

        listeners.put(mTrendingDatabase, mTrendingDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Read once, like the keys: the pager and the rows are built a single time.
                mTrendingDatabase.removeEventListener(this);

                for (DataSnapshot childSanpshot : dataSnapshot.getChildren()) {

                    // getValue yields plain maps, lists and primitives; Gson writes them back as a
                    // JSON string so readJson can parse it with JSONObject.
                    String json = new Gson().toJson(childSanpshot.getValue());
                    try {
                        // An item whose snippet lacks a field throws in readJson and is skipped,
                        // while an item with no snippet at all is still added as an empty model.
                        trendingArray.add(readJson(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The connection is checked again at this step, and without it neither the pager
                // nor the rows are built.
                if (mActivity.isNetworkConnected()) {
                    loadViewPagerData();
                } else {
                    Toast.makeText(mActivity, getString(R.string.please_turnon_internet), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        }));

    }

    private DataAdapter dataAdapter;

    private void setRecycle() {

        dataAdapter = new DataAdapter(mActivity, onlineModels, new ClickEvent() {
            @Override
            public void seemoreClick(String categoryKey) {

                // Two quick taps: the first sets the flag to false and starts the detail screen,
                // and the second returns here without starting another.
                if (!seemoreClick) {
                    return;
                }
                seemoreClick = false;
                Intent i = new Intent(mActivity, DeatailActivtiy.class);
                i.putExtra("type", categoryKey);
                startActivity(i);

            }
        });

        activityOnlineSongsDashboardBinding.songs.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        activityOnlineSongsDashboardBinding.songs.setAdapter(dataAdapter);
    }

    /**
     * Attaches a live listener to each category under root and adds a row only when that
     * category's first data arrives.
     */
    public void makeFullDataBase() {
        Log.e(TAG, "makeFullDataBase: " + databaseKeys);
        for (int i = 0; i < databaseKeys.size(); i++) {
            // A separate list per category, captured by its listener: the first callback passes it
            // to the new row, and later callbacks clear and refill this same object before
            // notifying the adapter.
            ArrayList<OnlineYoutubeDataModel> categoryVideos = new ArrayList<>();
            // The loop index keeps changing, so the listener captures this final copy to find its
            // key later.
            final int finalI = i;
            DatabaseReference category = root.child(databaseKeys.get(i));
            listeners.put(category, category.addValueEventListener(new ValueEventListener() {
                /**
                 * Whether this category has its row; a later change refills the row's list.
                 */
                private boolean listed;

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    Log.e(TAG, "onDataChange: ");

                    categoryVideos.clear();
                    for (DataSnapshot childSanpshot : dataSnapshot.getChildren()) {

                        String json = new Gson().toJson(childSanpshot.getValue());
                        try {
                            categoryVideos.add(readJson(json));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Shuffled on every callback, so the row's order changes each time the
                    // category updates.
                    Collections.shuffle(categoryVideos);
                    if (!listed) {
                        listed = true;
                        onlineModels.add(new OnlineModel(databaseKeys.get(finalI), categoryVideos));
                    }
                    dataAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    Log.e(TAG, "onCancelled: " + databaseError);

                }
            }));

            // The progress view is hidden once the last listener is attached, before any category
            // data has arrived; with no keys the loop never runs and the progress is left as it
            // is.
            if ((databaseKeys.size() - 1) == i) {
                activityOnlineSongsDashboardBinding.progress.setVisibility(View.GONE);
            }

        }

    }

    private void loadViewPagerData() {


        // Shuffled in place before the adapter receives the list, so the trending order differs on
        // each load.
        Collections.shuffle(trendingArray);
        // Turning off padding clipping, together with 80 px side padding, lets neighbouring pages
        // show at both edges, with 35 px between pages.
        activityOnlineSongsDashboardBinding.trendingViewpager.setClipToPadding(false);
        activityOnlineSongsDashboardBinding.trendingViewpager.setPageMargin(35);
        activityOnlineSongsDashboardBinding.trendingViewpager.setPadding(80, 0, 80, 0);
        activityOnlineSongsDashboardBinding.trendingViewpager.setAnimationEnabled(true);
        activityOnlineSongsDashboardBinding.trendingViewpager.setFadeEnabled(true);
        activityOnlineSongsDashboardBinding.trendingViewpager.setFadeFactor(0.6f);
        DotIndicatorPagerAdapter dotIndicatorPagerAdapter = new DotIndicatorPagerAdapter(this, trendingArray);

        activityOnlineSongsDashboardBinding.trendingViewpager.setAdapter(dotIndicatorPagerAdapter);
        // The dots are bound only now that the pager has an adapter, and they are shown after
        // being hidden in onCreate.
        activityOnlineSongsDashboardBinding.wormDotsIndicator.setViewPager(activityOnlineSongsDashboardBinding.trendingViewpager);

        activityOnlineSongsDashboardBinding.wormDotsIndicator.setVisibility(View.VISIBLE);
        // setRecycle must run before makeFullDataBase, because every category callback calls
        // dataAdapter.notifyDataSetChanged and would fail on a null adapter.
        setRecycle();
        makeFullDataBase();

    }

    /**
     * Copies the snippet fields and id.videoId into a new model with play set to false. Input like
     * {"snippet":{...},"id":{"videoId":"v1"}} gives videoId v1. Without "snippet" the model comes
     * back with no field set, and a snippet with a missing field or a missing id throws
     * JSONException to the caller.
     */
    public OnlineYoutubeDataModel readJson(String json) throws JSONException {
        OnlineYoutubeDataModel model = new OnlineYoutubeDataModel();


        JSONObject topLevel;
        JSONObject snipped;
        JSONObject id;
        topLevel = new JSONObject(json);
        if (topLevel.has("snippet")) {

            snipped = topLevel.getJSONObject("snippet");

            model.setPublishedAt(snipped.getString("publishedAt"));
            model.setDescription(snipped.getString("description"));
            model.setTitle(snipped.getString("title"));
            model.setChannelId(snipped.getString("channelId"));
            model.setChannelTitle(snipped.getString("channelTitle"));

            id = topLevel.getJSONObject("id");
            model.setVideoId(id.getString("videoId"));

            model.setPlay(false);

        }


        return model;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the detail screen resumes this one, so the see-more guard is reset here
        // to allow the next tap.
        seemoreClick = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left in place, the listeners would keep this screen alive and keep calling its views.
        for (Map.Entry<DatabaseReference, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
    }
}
