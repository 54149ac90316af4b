/*
 * Shows a list of LocationData rows, each with a device id, device name, device time and count,
 * and reports a tap on a row to a ClickEventData callback with that row's bound position. Rows are
 * inflated through data binding in onCreateViewHolder. onBindViewHolder recovers the binding from
 * the holder's item view.
 */
package com.lannorel.musicsync.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ItemLocationdataBinding;
import com.lannorel.musicsync.pojo.LocationData;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LocationAdapter";
    ItemLocationdataBinding itemLocationdataBinding;
    Context context;
    ArrayList<LocationData> locationData;
    LayoutInflater layoutInflater;
    ClickEventData clickEvent;
    int type;


    public LocationAdapter(Context context, ArrayList<LocationData> locationData, ClickEventData clickEvent, int type) {
        this.context = context;
        this.locationData = locationData;
        this.clickEvent = clickEvent;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to its root view, which is what
        // lets getBinding find it again from holder.itemView.
        itemLocationdataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_locationdata, parent, false);
        View view = itemLocationdataBinding.getRoot();
        return new MyLocationViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Bind into the holder's own row, not the last inflated one
        ItemLocationdataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.textView6.setText(locationData.get(position).getDeviceId());
        binding.textView7.setText(locationData.get(position).getDeviceName());
        binding.textView8.setText(locationData.get(position).getDeviceTime());
        Log.e(TAG, "onBindViewHolder: "+locationData.get(position).getCount());
        // String.valueOf turns the count into text; a bare int passed to setText would be read as
        // a string resource id.
        binding.textView9.setText(String.valueOf(locationData.get(position).getCount()));

            // The listener captures the position as it was at bind time. With a null callback, a
            // tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEvent!=null)
                        clickEvent.onDelete(position);
                }
            });


    }

    @Override
    public int getItemCount() {
        return locationData.size();
    }

    /**
     * Holds no view references; all view access goes through the binding attached to itemView.
     */
    private class MyLocationViewHolder extends RecyclerView.ViewHolder {
        public MyLocationViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Callback for row taps. The int is the adapter position at bind time, and what onDelete does
     * is up to the implementer.
     */
    public interface ClickEventData {
        void onDelete(int position);
    }


}
