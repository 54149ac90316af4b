/*
 * Binds a list of categories to rows. Each row shows the category's name, a "see more" link that
 * passes that name to the ClickEvent, and a horizontal list of the category's videos shown by a
 * nested VideoAdapter of type 1. Binding casts the context to ActivityBase to reach its
 * mDataManager. Any other kind of context therefore throws ClassCastException on the first bind.
 */
package com.lannorel.musicsync.online_songs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.online_songs.interfaces.ClickEvent;
import com.lannorel.musicsync.online_songs.model.BaseModel;
import com.lannorel.musicsync.online_songs.model.OnlineModel;

import java.util.ArrayList;

/**
 * One row per category: its name, "see more" (hands the category to ClickEvent) and its videos
 * in a horizontal VideoAdapter list (type 1). The context must be an ActivityBase, whose
 * DataManager the video lists use.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.CategoryViewHolder> {

    private final Context context;
    private final ArrayList<OnlineModel> onlineModels;
    private final ClickEvent clickEvent;
    private final LayoutInflater inflater;

    public DataAdapter(Context context, ArrayList<OnlineModel> onlineModels, ClickEvent clickEvent) {
        this.context = context;
        this.onlineModels = onlineModels;
        this.clickEvent = clickEvent;
        // The inflater is taken once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Every bind gives the recycled row a new layout manager and a new VideoAdapter over a
        // copy of the category's list. A reused holder therefore never shows the previous
        // category's videos.
        OnlineModel model = onlineModels.get(position);
        holder.name.setText(model.getName());
        // The lambda captures this position's model, so a recycled row reports the category it
        // shows now.
        holder.seeMore.setOnClickListener(view -> clickEvent.seemoreClick(model.getName()));
        holder.videoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Type 1 rows hide the download button, so no SkuClick is needed here.
        holder.videoList.setAdapter(new VideoAdapter(context, new ArrayList<BaseModel>(model.getList()), 1,
                ((ActivityBase) context).mDataManager, null));
    }

    @Override
    public int getItemCount() {
        return onlineModels.size();
    }

    /**
     * Finds the three child views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView seeMore;
        final RecyclerView videoList;

        CategoryViewHolder(View item) {
            super(item);
            name = item.findViewById(R.id.category_name);
            seeMore = item.findViewById(R.id.see_more);
            videoList = item.findViewById(R.id.video_list);
        }
    }
}
