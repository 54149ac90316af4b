/*
 * Fills a RecyclerView with voice-effect rows, each showing a name and thumbnail plus a play/stop
 * toggle, a buy button or a coming-soon label. The constructor parses the recording's length once
 * into hour, minute and second fields. Each play click turns those fields into a CountDownTimer
 * length, so the pause icon goes back to play when playback should have ended. The playing row is
 * kept in the static VoiceChangerActivity.currentPosition, which the activity shares, and clicks
 * go out through the VoiceClickListener that the context must implement.
 */
package com.lannorel.musicsync.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.VoiceChangerActivity;
import com.lannorel.musicsync.inAppPurchase.pojo.VoiceChangerData;
import com.lannorel.musicsync.utils.ConstantCodes;
import com.lannorel.musicsync.utils.Utils;

import java.util.List;

public class VoiceChangerAdapter extends RecyclerView.Adapter<VoiceChangerAdapter.MyViewHolder> {

    private List<VoiceChangerData> voiceChangerData;
    private VoiceClickListener voiceClickListener;
    private final Context context;
    /**
     * Set only in the constructor; a part stays 0 when the duration string has no hour field.
     */
    private int hour;
    private int minitue;
    private int second;
    /**
     * These keep their values between clicks; since the parsed parts never change, each play click
     * computes the same total.
     */
    private long MILISECOND_HOUR =0;
    private long MILISECOND_MINITUE =0;
    private long MILISECOND_SECOND =0;
    private long MILISECOND =0;
    /**
     * The adapter has one timer for all rows, so starting playback on any row first cancels the
     * previous row's timer.
     */
    CountDownTimer countDownTimer;

    public VoiceChangerAdapter(Context context, List<VoiceChangerData> voiceChangerData, String recodingTime, String tag, String mPath) {
        this.context = context;
        // The context must implement VoiceClickListener, or this cast throws ClassCastException.
        this.voiceClickListener = (VoiceClickListener) context;
        this.voiceChangerData = voiceChangerData;

        // On the recording screen the length is read from the file at mPath; otherwise
        // recodingTime is parsed as milliseconds and formatted.
        String duration = tag.equalsIgnoreCase(ConstantCodes.RECORDING_SCREEN) ? Utils.getDuration(mPath) : Utils.formateMilliSeccond(Long.parseLong(recodingTime));

        String[] time = duration.split(":");

        // Two parts are read as minutes and seconds, so "03:25" gives minute 3 and second 25; any
        // other count is read as hours, minutes and seconds.
        if (time.length == 2) {

            minitue = Integer.parseInt(time[0]);
            second = Integer.parseInt(time[1]);
        } else {

            hour = Integer.parseInt(time[0]);
            minitue = Integer.parseInt(time[1]);
            second = Integer.parseInt(time[2]);
        }


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_voice_changer, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tvVoiceName.setText(voiceChangerData.get(position).getVoiceName());
        holder.ivVoiceThumb.setImageResource(voiceChangerData.get(position).getVoiceThumb());
        // The position is stored in each view's tag, so the click handlers read the row from the
        // view that was clicked.
        holder.ivVoiceThumb.setTag(position);
        holder.ivplayStop.setTag(position);
        holder.buyButton.setTag(position);
        // Only the row matching the shared current position shows pause; -1 means nothing is
        // playing.
        if (VoiceChangerActivity.currentPosition != -1) {
            if (position == VoiceChangerActivity.currentPosition) {
                holder.ivplayStop.setImageResource(R.mipmap.pause);
            } else
                holder.ivplayStop.setImageResource(R.mipmap.play);
        } else
            holder.ivplayStop.setImageResource(R.mipmap.play);

        // Each branch sets every view's state because recycled holders still carry the previous
        // row's settings.
        if (!voiceChangerData.get(position).getVisiable()) {
            holder.tvVoiceName.setVisibility(View.GONE);
            holder.tvCommingsoon.setVisibility(View.VISIBLE);
            holder.constraintsMain.setAlpha(0.5f);
            holder.ivplayStop.setEnabled(false);
            holder.ivplayStop.setVisibility(View.GONE);
            holder.buyButton.setVisibility(View.GONE);

        } else {
            holder.constraintsMain.setAlpha(1f);
            holder.tvVoiceName.setVisibility(View.VISIBLE);
            holder.tvCommingsoon.setVisibility(View.GONE);
            holder.ivplayStop.setEnabled(true);
            holder.ivplayStop.setVisibility(View.VISIBLE);
            holder.buyButton.setVisibility(View.GONE);

            // An unpaid but visible voice hides the play control and shows the buy button with its
            // price label instead.
            if (!voiceChangerData.get(position).getPaid()) {
                holder.tvVoiceName.setVisibility(View.VISIBLE);
                holder.tvCommingsoon.setVisibility(View.GONE);
                holder.ivplayStop.setEnabled(false);
                holder.ivplayStop.setVisibility(View.GONE);
                holder.buyButton.setVisibility(View.VISIBLE);
                String str = context.getResources().getString(R.string.buy) + " - " + "10 ₹";
                holder.buyButton.setText(str);

            }
        }

        holder.buyButton.setOnClickListener(v -> {
            try {

                int position1 = (int) v.getTag();
                String skuName = voiceChangerData.get(position1).getSkuName();
                // The true flag marks a purchase request, and the SKU name is sent in place of a
                // voice name.
                voiceClickListener.onVoiceClick(skuName, true);


            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        holder.ivplayStop.setOnClickListener(v -> {
            try {

                int position1 = (int) v.getTag();

                // Clicking the row that is already playing stops it: the shared position is
                // cleared, the timer is cancelled and "stop" is sent to the listener.
                if (VoiceChangerActivity.currentPosition != -1 && position1 == VoiceChangerActivity.currentPosition) {
                    VoiceChangerActivity.currentPosition = -1;
                    holder.ivplayStop.setImageResource(R.mipmap.play);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    voiceClickListener.onVoiceClick("stop", false);
                } else {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }


                    // When only one field is non-zero, the timer runs that part plus one second.
                    // For example, 0:07 gives 8000 ms, and 1:00:07 gives 3608000 ms.
                    if (hour != 0) {
                        MILISECOND_HOUR = (hour * 60 * 60 * 1000);
                        MILISECOND = MILISECOND_HOUR + 1000;
                    }
                    if (minitue != 0) {
                        MILISECOND_MINITUE = (minitue * 60 * 1000);
                        MILISECOND = MILISECOND_HOUR + MILISECOND_MINITUE + 1000;
                    }
                    if (second != 0) {
                        MILISECOND_SECOND = (second * 1000);
                        MILISECOND = MILISECOND_HOUR + MILISECOND_MINITUE + MILISECOND_SECOND + 1000;
                    }

                    // When both minutes and seconds are non-zero, the extra second is dropped. For
                    // example, 2:30 gives 120000 + 30000 = 150000 ms. If every part is 0,
                    // MILISECOND keeps its earlier value, which is 0 on the first click.
                    if (hour != 0 && minitue != 0 && second != 0) {
                        MILISECOND = MILISECOND_HOUR + MILISECOND_MINITUE + MILISECOND_SECOND;
                    } else if (minitue != 0 && second != 0) {
                        MILISECOND = MILISECOND_MINITUE + MILISECOND_SECOND;
                    }


                    countDownTimer = new CountDownTimer(MILISECOND, 1000) {

                        // Left empty; the timer is used only for its finish.
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {

                            // Clears the playing row and rebinds all rows so the pause icon goes
                            // back to play.
                            VoiceChangerActivity.currentPosition = -1;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            notifyDataSetChanged();

                        }
                    }.start();

                    holder.ivplayStop.setEnabled(false);

                    // Keep the play/stop button disabled for 3 seconds after starting playback
                    new Handler().postDelayed(() -> holder.ivplayStop.setEnabled(true), 3000);
                    String voiceName = voiceChangerData.get(position1).getVoiceName();

                    // The position is set before the callback, so the listener already sees the
                    // new current row.
                    VoiceChangerActivity.currentPosition = position1;
                    voiceClickListener.onVoiceClick(voiceName, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public int getItemCount() {
        return voiceChangerData.size();
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVoiceThumb;
        TextView tvVoiceName;
        TextView tvCommingsoon;
        ImageView ivplayStop;
        Button buyButton;
        CardView constraintsMain;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivVoiceThumb = itemView.findViewById(R.id.ivVoiceThumb);
            tvVoiceName = itemView.findViewById(R.id.tvVoiceName);
            tvCommingsoon = itemView.findViewById(R.id.tvcomingsoon);
            ivplayStop = itemView.findViewById(R.id.playstop);
            buyButton = itemView.findViewById(R.id.buyButton);
            constraintsMain = itemView.findViewById(R.id.llmain);
        }
    }

    public interface VoiceClickListener {
        /**
         * voiceCode holds a voice name, a SKU name or "stop"; midiClick is true only for the buy
         * button.
         */
        void onVoiceClick(String voiceCode, boolean midiClick);
    }

}
