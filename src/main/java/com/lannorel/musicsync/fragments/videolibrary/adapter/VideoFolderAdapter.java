/*
 * Lists video folder names, one row per string in folderNames. Tapping a row opens
 * Albumvideoactivity for that folder, passing its name as the "foldername" extra that the activity
 * reads. The list is held by reference, so the owner must notify the adapter after changing it.
 * getItemViewType clears AD_TYPE on every call and nothing in this class sets it, so binding takes
 * the branch that hides the ad view.
 */
package com.lannorel.musicsync.fragments.videolibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.fragments.library.adapters.YouTubeAdapter;
import com.lannorel.musicsync.fragments.videolibrary.activity.Albumvideoactivity;
import com.lannorel.musicsync.pojo.YoutubeModel;

import java.util.ArrayList;

public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.MyVideoFolderViewHolder> {
    private static final String TAG = "VideoFolderAdapter";
    private boolean AD_TYPE = false;

    private AdRequest adRequest;

    Context mContext;
    ArrayList<String> folderNames;
    YouTubeAdapter.YoutubeClick youtubeClick;
    LayoutInflater inflater;

    public VideoFolderAdapter(Context contex, ArrayList<String> folderNames, YouTubeAdapter.YoutubeClick click) {
        this.mContext = contex;
        this.folderNames = folderNames;
        this.youtubeClick = click;
        // The inflater is built once from the given context and reused for every row.
        inflater = LayoutInflater.from(contex);
    }

    @NonNull
    @Override
    public MyVideoFolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_folder, parent, false);
        return new MyVideoFolderViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position; with 20 folders it may create 20 distinct holders.
        AD_TYPE = false;
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoFolderViewHolder holder, int position) {

        // findViewById returns null when item_folder has no adView id, and then the ad branch is
        // skipped entirely.
        if(holder!=null && holder.adView!=null) {
            if (AD_TYPE) {
                adRequest= new AdRequest.Builder().build();
                if (adRequest != null && holder.adView!=null) {
                    holder.adView.loadAd(adRequest);
                }
                holder.adView.setVisibility(View.VISIBLE);
            } else {
                holder.adView.setVisibility(View.GONE);
            }
        }
        holder.text.setText(folderNames.get(position)  );


        holder.itemView.setOnClickListener(view -> {


            // The lambda captures the bound position and reads the name at tap time, so it takes
            // whatever folderNames holds at that index then.
            String folder = folderNames.get(position);
                    Intent i = new Intent(mContext, Albumvideoactivity.class);
                    i.putExtra("foldername",folder);
                    mContext.startActivity(i);
                    Log.e(TAG, "onCreate: "+System.currentTimeMillis() );

        });
    }

    @Override
    public int getItemCount() {
        return folderNames.size();
    }

    public class MyVideoFolderViewHolder extends RecyclerView.ViewHolder {

        public TextView text,  album_album_artist,duration ;
        public AdView adView;

        public MyVideoFolderViewHolder(@NonNull View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
            album_album_artist   = itemView.findViewById(R.id.album_album_artist);
            adView = itemView.findViewById(R.id.adView);
        }
    }

    public interface YoutubeClick {
        void onClick(YouTubeAdapter.MyYoutubeViewHolder item, int position, YoutubeModel youtubePlaylistModel);
    }
}
