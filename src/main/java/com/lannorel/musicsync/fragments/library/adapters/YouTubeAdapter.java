/*
 * Binds a list of YoutubeModel items into item_youtube rows, each with a Glide-loaded thumbnail, a
 * name, a channel and an AdView that is loaded and shown only on chosen rows. getItemViewType
 * decides for a position whether its row carries an ad and writes the answer into the shared
 * AD_TYPE flag. onBindViewHolder calls it again for its own position before reading that flag. Row
 * taps go to the YoutubeClick callback given at construction.
 */
package com.lannorel.musicsync.fragments.library.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.pojo.YoutubeModel;

import java.util.ArrayList;

public class YouTubeAdapter extends RecyclerView.Adapter<YouTubeAdapter.MyYoutubeViewHolder> {
    Context mContext;
    LayoutInflater inflater;
    ArrayList<YoutubeModel> youtubeModels;
    YoutubeClick youtubeClick;
    /**
     * Shared scratch flag, true when the position most recently passed to getItemViewType should
     * show an ad; only onBindViewHolder reads it.
     */
    private boolean AD_TYPE = false;
    private AdRequest adRequest;

    public YouTubeAdapter(Context mContext, ArrayList<YoutubeModel> youtubeModels, YoutubeClick youtubeClick) {
        this.mContext = mContext;
        this.youtubeModels = youtubeModels;
        this.youtubeClick = youtubeClick;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyYoutubeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_youtube, parent, false);
        return new MyYoutubeViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The first item never shows an ad; after that every fourth item does (every third for short lists)
        if (position == 0) {
            AD_TYPE = false;
        } else {
            // With seven models, position 3 is the only ad row (4 % 4 == 0). With five models,
            // which is not above 5, position 2 is the ad row (3 % 3 == 0).
            if (youtubeModels.size() > 5)
                AD_TYPE = (position + 1) % 4 == 0;
            else
                AD_TYPE = (position + 1) % 3 == 0;
        }
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the position it was created at.
        return position;
    }

    @Override
    public void onBindViewHolder(MyYoutubeViewHolder holder, int position) {

        // AD_TYPE holds the result of the last getItemViewType call, which may have been made for
        // another row, so it is worked out again for this position.
        getItemViewType(position);
        // Rows whose layout has no view with id adView skip the ad logic but are still bound
        // below.
        if (holder != null && holder.adView != null) {
            if (AD_TYPE) {
                // A new AdRequest is built and loaded on every bind of an ad row, so binding the
                // same row again requests another ad.
                adRequest = new AdRequest.Builder().build();
                if (adRequest != null && holder.adView != null) {
                    holder.adView.loadAd(adRequest);
                }
                holder.adView.setVisibility(View.VISIBLE);
            } else holder.adView.setVisibility(View.GONE);
        }
        // Shows albums_thumb while Glide loads the model's image into the row.
        Glide.with(mContext).load(youtubeModels.get(position).getImage()).placeholder(R.mipmap.albums_thumb).into(holder.imageView);
        holder.text.setText(youtubeModels.get(position).getName());

        // A null or empty channel leaves album_album_artist with whatever text it already had.
        if (!TextUtils.isEmpty(youtubeModels.get(position).getChannel()))
            holder.album_album_artist.setText(youtubeModels.get(position).getChannel());

        // The lambda keeps the bind-time position and looks up the model from the list when
        // tapped; with a null callback, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (youtubeClick != null) {
                youtubeClick.onClick(holder, position, youtubeModels.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return youtubeModels.size();
    }

    /**
     * The row's views are found once by id; adView is null when the inflated layout has no view
     * with that id.
     */
    public class MyYoutubeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView text;
        public TextView album_album_artist;
        public TextView duration;
        private AdView adView;

        public MyYoutubeViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            album_album_artist = itemView.findViewById(R.id.album_album_artist);
            adView = itemView.findViewById(R.id.adView);
        }
    }

    public interface YoutubeClick {
        void onClick(MyYoutubeViewHolder viewHolder, int pos, YoutubeModel model);
    }
}
