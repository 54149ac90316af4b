package com.lannorel.musicsync.online_songs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ActivityDeatailActivtiyBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.online_songs.adapter.VideoAdapter;
import com.lannorel.musicsync.online_songs.interfaces.SkuClick;
import com.lannorel.musicsync.online_songs.model.BaseModel;
import com.lannorel.musicsync.online_songs.model.OnlineYoutubeDataModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the videos of one category of the "Songs" tree (the "type" extra) with VideoAdapter type
 * 0: a two-column grid where every fifth row is a full-width ad row.
 */
public class DeatailActivtiy extends ActivityBase implements BillingProcessor.IBillingHandler {

    /**
     * Product offered when the download limit is reached.
     */
    private static final String DOWNLOAD_SKU = "unlimited_downloads";

    ActivityDeatailActivtiyBinding activityDeatailActivtiyBinding;
    private final ArrayList<BaseModel> videos = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDeatailActivtiyBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_deatail_activtiy);

        String type = getIntent().getStringExtra("type");
        activityDeatailActivtiyBinding.include.musicsync.setText(type);
        activityDeatailActivtiyBinding.include.drawerNavigationBack.setOnClickListener(view -> mActivity.finish());

        billingProcessor = new BillingProcessor(mActivity, null, this);
        billingProcessor.initialize();
        videoAdapter = new VideoAdapter(mActivity, videos, 0, mDataManager, new SkuClick() {
            @Override
            public void onClick() {
                // Download limit reached: offer the purchase.
                // No store to ask (not initialized) answers false without a billing error.
                if (!billingProcessor.purchase(mActivity, DOWNLOAD_SKU)) {
                    Toast.makeText(mActivity, R.string.purchase_unavailable, Toast.LENGTH_SHORT).show();
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        // VideoAdapter type 0 sizes rows 4, 9, 14, ... to the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position + 1) % 5 == 0 ? 2 : 1;
            }
        });
        activityDeatailActivtiyBinding.songs.setLayoutManager(layoutManager);
        activityDeatailActivtiyBinding.songs.setAdapter(videoAdapter);

        FirebaseDatabase.getInstance().getReference("Songs").child(type).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                videos.clear();
                int videoCount = 0;
                for (DataSnapshot childSanpshot : dataSnapshot.getChildren()) {
                    try {
                        OnlineYoutubeDataModel model = readJson(new Gson().toJson(childSanpshot.getValue()));
                        if ((videos.size() + 1) % 5 == 0) {
                            videos.add(new BaseModel());
                        }
                        // The player gets the list without ad rows, so it needs the index among videos.
                        model.setMyClickPos(videoCount++);
                        videos.add(model);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                activityDeatailActivtiyBinding.progress.setVisibility(View.GONE);
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                activityDeatailActivtiyBinding.progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        billingProcessor.release();
        // Detaching the adapter releases its preview player, which would otherwise play on.
        activityDeatailActivtiyBinding.songs.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Nothing reads this purchase: the download limit counts the files in the Music folder.
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // billing may report from its own thread, where no toast can be shown
        Log.e("DeatailActivtiy", "billing error " + errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
    }

    /**
     * Same entry format as OnlineSongsDashboardActivity.readJson: "snippet" fields and "id.videoId".
     */
    private OnlineYoutubeDataModel readJson(String json) throws JSONException {
        OnlineYoutubeDataModel model = new OnlineYoutubeDataModel();
        JSONObject topLevel = new JSONObject(json);
        if (topLevel.has("snippet")) {
            JSONObject snippet = topLevel.getJSONObject("snippet");
            model.setPublishedAt(snippet.getString("publishedAt"));
            model.setDescription(snippet.getString("description"));
            model.setTitle(snippet.getString("title"));
            model.setChannelId(snippet.getString("channelId"));
            model.setChannelTitle(snippet.getString("channelTitle"));
            model.setVideoId(topLevel.getJSONObject("id").getString("videoId"));
            model.setPlay(false);
        }
        return model;
    }
}
