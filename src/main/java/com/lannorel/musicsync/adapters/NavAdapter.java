/*
 * Supplies navigation rows for a BaseAdapter-backed list. Each row shows a drawableData item's
 * name in tvNav and its drawable as the background of the picture view. The item id is simply the
 * position.
 */
package com.lannorel.musicsync.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.pojo.drawableData;

import java.util.List;

public  class NavAdapter extends BaseAdapter {
    private  Context context;
    private List<drawableData> drawableData;
    public NavAdapter(Context context, List<drawableData> drawableData) {
        this.context = context;

        this.drawableData = drawableData;

    }
    @Override
    public int getCount() {
        return drawableData.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call and convertView is not reused. Inflating with a null
        // parent means the layout_ attributes on the row's root are not applied.
        @SuppressLint({"ViewHolder", "InflateParams"}) final View rowView = inflater.inflate(R.layout.navigation_raw, null);
         TextView textView = rowView.findViewById(R.id.tvNav);

         textView.setText(drawableData.get(position).getItemName());
         View pictureview  = rowView.findViewById(R.id.picture);
         // setBackgroundDrawable is the older name for setBackground; it sets the drawable as the
         // view's background, stretched to its bounds.
         pictureview.setBackgroundDrawable(drawableData.get(position).getDrawable());
        return rowView;
    }

}
