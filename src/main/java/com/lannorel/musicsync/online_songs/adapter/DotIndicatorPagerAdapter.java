/*
 * Pages a list of trending videos for a ViewPager, inflating one page per video with its title and
 * a Glide-loaded thumbnail. A tap collects the ids of all trending videos in list order and starts
 * UniversalPlayer with id "online", that list, and the tapped page's position. The player
 * therefore opens at the tapped video and can move through the rest. Each page view is added to
 * the container when instantiated, removed when destroyed, and also serves as its own key object.
 */
package com.lannorel.musicsync.online_songs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.online_songs.UniversalPlayer;
import com.lannorel.musicsync.online_songs.Utils.Utils;
import com.lannorel.musicsync.online_songs.model.OnlineYoutubeDataModel;

import java.util.ArrayList;

/**
 * A page per trending video: its thumbnail and title. Tapping a page plays the trending videos
 * from that one in UniversalPlayer.
 */
public class DotIndicatorPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<OnlineYoutubeDataModel> trendingArray;

    public DotIndicatorPagerAdapter(Context context, ArrayList<OnlineYoutubeDataModel> trendingArray) {
        this.context = context;
        this.trendingArray = trendingArray;
    }

    @Override
    public int getCount() {
        return trendingArray.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a view matches a key only
        // when they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false, so the page is not yet in the container. The addView call below
        // attaches it.
        View page = LayoutInflater.from(context).inflate(R.layout.item_trending, container, false);
        OnlineYoutubeDataModel model = trendingArray.get(position);
        ((TextView) page.findViewById(R.id.trending_title)).setText(model.getTitle());
        // The single %s in youtube_thumb is replaced by the video id. The placeholder shows while
        // the image loads.
        Glide.with(context)
                .load(String.format(Utils.youtube_thumb, model.getVideoId()))
                .placeholder(R.mipmap.albums_thumb)
                .into((ImageView) page.findViewById(R.id.trending_image));
        page.setOnClickListener(view -> {
            // The id list is built at tap time, so it reflects trendingArray as it is at that
            // moment.
            ArrayList<String> videolist = new ArrayList<>();
            for (OnlineYoutubeDataModel video : trendingArray) {
                videolist.add(video.getVideoId());
            }
            Intent intent = new Intent(context, UniversalPlayer.class);
            intent.putExtra("id", "online");
            intent.putExtra("videolist", videolist);
            // The page position is also the index of its video in videolist, because both follow
            // trendingArray order.
            intent.putExtra("position", position);
            context.startActivity(intent);
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
