/*
 * Shows one row per MediaFileInfo, with a thumbnail, the file name and a hidden line for the file
 * type. Glide loads each thumbnail from a file Uri built from the row's path, showing albums_thumb
 * until it is ready. A tap hands the paths of the whole list plus the tapped index to
 * UniversalPlayer, marked with id "offline", so the player starts at the tapped file. The list is
 * held by reference, so Albumvideoactivity can fill it later and only needs to call
 * notifyDataSetChanged.
 */
package com.lannorel.musicsync.fragments.videolibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lannorel.musicsync.fragments.library.adapters.YouTubeAdapter;
import com.lannorel.musicsync.fragments.videolibrary.model.MediaFileInfo;
import com.lannorel.musicsync.online_songs.UniversalPlayer;
import com.lannorel.musicsync.pojo.YoutubeModel;

import java.io.File;
import java.util.ArrayList;

public class VideoMediaAdapter extends RecyclerView.Adapter<VideoMediaAdapter.MyVideoViewHolder> {

    private boolean AD_TYPE = false;

    private AdRequest adRequest;

    Context mContext;
    ArrayList<MediaFileInfo> mediaFileInfos;
    YouTubeAdapter.YoutubeClick youtubeClick;
    LayoutInflater inflater;

    public VideoMediaAdapter(Context contex, ArrayList<MediaFileInfo> mediaFileInfos, YouTubeAdapter.YoutubeClick click) {
        this.mContext = contex;
        this.mediaFileInfos = mediaFileInfos;
        this.youtubeClick = click;
        inflater = LayoutInflater.from(contex);
    }

    @NonNull
    @Override
    public MyVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_youtube, parent, false);
        return new MyVideoViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Nothing in this class sets AD_TYPE to true, so clearing it here leaves it false at every
        // bind. The returned position gives each row a view type of its own.
        AD_TYPE = false;
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoViewHolder holder, int position) {

        // adView is null when item_youtube has no adView id; otherwise, with AD_TYPE false, it is
        // hidden.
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
        // File's constructor throws NullPointerException for a null path, so every row needs a
        // path before it is bound.
        Uri videoUri = Uri.fromFile(new File(mediaFileInfos.get(position).getFilePath()));


        Glide.with(mContext)
                .load(videoUri)
                .placeholder(R.mipmap.albums_thumb)
                .into(holder.imageView);

        holder.text.setText(mediaFileInfos.get(position).getFileName());

        // The secondary line stays GONE; it still receives the file type, "video" for rows from
        // Albumvideoactivity, when that type is non-empty.
        holder.album_album_artist.setVisibility(View.GONE);
        if( !TextUtils.isEmpty(mediaFileInfos.get(position).getFileType()) ) {
            holder.album_album_artist.setText(mediaFileInfos.get(position).getFileType());
        }




        holder.itemView.setOnClickListener(view -> {

                    // Paths are copied in list order, so position still indexes the tapped file.
                    // With rows a, b, c and a tap on b, videolist is [a, b, c] and position is 1.
                    ArrayList<String> videolist = new ArrayList<>();
                    for (int i = 0; i < mediaFileInfos.size(); i++) {
                        videolist.add(mediaFileInfos.get(i).getFilePath());
                    }
                    Intent i = new Intent(mContext, UniversalPlayer.class);
                    i.putExtra("id", "offline");
                    i.putExtra( "videolist", videolist);
                    // This is the position captured at bind time, not one read again at tap time.
                    i.putExtra("position", position);
                    mContext.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return mediaFileInfos.size();
    }

    public class MyVideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView text,  album_album_artist,duration ;
        public AdView adView;

        public MyVideoViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            album_album_artist   = itemView.findViewById(R.id.album_album_artist);
            adView = itemView.findViewById(R.id.adView);
        }
    }

    public interface YoutubeClick {
        void onClick(YouTubeAdapter.MyYoutubeViewHolder item, int position,  YoutubeModel youtubePlaylistModel);
    }
}
