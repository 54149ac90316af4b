package com.lannorel.musicsync.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.adapters.VoiceChangerAdapter;
import com.lannorel.musicsync.databinding.ActivityVoiceChangerBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.inAppPurchase.pojo.VoiceChangerData;

import java.io.IOException;
import java.util.ArrayList;

import static com.lannorel.musicsync.utils.ConstantCodes.CHANGE_VOCICE_SONG_PATH;
import static com.lannorel.musicsync.utils.ConstantCodes.DURATION;
import static com.lannorel.musicsync.utils.ConstantCodes.ISFROM;

/**
 * Lists the voices and plays the song at the CHANGE_VOCICE_SONG_PATH extra with the chosen
 * voice's pitch and speed. Locked voices can only be bought through billing; they stay locked
 * until billing reports them purchased.
 */
public class VoiceChangerActivity extends ActivityBase implements VoiceChangerAdapter.VoiceClickListener,
        BillingProcessor.IBillingHandler {

    /**
     * Row of the voice playing now, -1 when none. Shared with VoiceChangerAdapter; PlayerActivity
     * resets it before each launch.
     */
    public static int currentPosition = -1;
    private ActivityVoiceChangerBinding mBinding;
    private final ArrayList<VoiceChangerData> voiceChangerData = new ArrayList<>();
    private VoiceChangerAdapter mAdapter;
    private BillingProcessor billingProcessor;
    private MediaPlayer mediaPlayer;
    private String songPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_voice_changer);
        mBinding.toolbar.musicsync.setText(R.string.voice_changer_title);
        mBinding.toolbar.drawerNavigationBack.setOnClickListener(v -> onBackPressed());

        songPath = getIntent().getStringExtra(CHANGE_VOCICE_SONG_PATH);
        voiceChangerData.add(new VoiceChangerData(getString(R.string.voice_normal), R.drawable.voice_normal, true, null, 1f, 1f));
        voiceChangerData.add(new VoiceChangerData(getString(R.string.voice_chipmunk), R.drawable.voice_chipmunk, true, null, 1.8f, 1f));
        voiceChangerData.add(new VoiceChangerData(getString(R.string.voice_deep), R.drawable.voice_deep, true, null, 0.6f, 1f));
        voiceChangerData.add(new VoiceChangerData(getString(R.string.voice_fast), R.drawable.voice_fast, true, null, 1f, 1.5f));
        voiceChangerData.add(new VoiceChangerData(getString(R.string.voice_alien), R.drawable.voice_alien, true, "voice_alien", 1.4f, 0.8f));
        voiceChangerData.add(new VoiceChangerData(getString(R.string.voice_giant), R.drawable.voice_giant, true, "voice_giant", 0.5f, 0.8f));
        // An echo needs more than pitch and speed, so it is listed as coming soon.
        voiceChangerData.add(new VoiceChangerData(getString(R.string.voice_echo), R.drawable.voice_echo, false, null, 1f, 1f));

        mAdapter = new VoiceChangerAdapter(this, voiceChangerData, getIntent().getStringExtra(DURATION),
                getIntent().getStringExtra(ISFROM), songPath);
        mBinding.voiceList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.voiceList.setAdapter(mAdapter);

        // The project holds no licence key; billing here is the stand-in, which answers unpaid.
        billingProcessor = new BillingProcessor(mActivity, null, this);
        billingProcessor.initialize();
    }

    /**
     * midiClick true: voiceCode is a product to buy. Otherwise it is a voice name to play, or
     * "stop".
     */
    @Override
    public void onVoiceClick(String voiceCode, boolean midiClick) {
        if (midiClick) {
            // No store to ask (not initialized) answers false without a billing error.
            if (!billingProcessor.purchase(mActivity, voiceCode)) {
                Toast.makeText(mActivity, R.string.purchase_unavailable, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        stopVoice();
        for (VoiceChangerData voice : voiceChangerData) {
            if (voice.getVoiceName().equals(voiceCode) && voice.getPaid()) {
                playVoice(voice);
            }
        }
        // the adapter shows the playing row's pause icon when it binds the rows
        mAdapter.notifyDataSetChanged();
    }

    private void playVoice(VoiceChangerData voice) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(songPath);
            mediaPlayer.prepare();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setPitch(voice.getPitch()).setSpeed(voice.getSpeed()));
            }
            mediaPlayer.setOnCompletionListener(mp -> {
                stopVoice();
                currentPosition = -1;
                mAdapter.notifyDataSetChanged();
            });
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            stopVoice();
            currentPosition = -1;
            Toast.makeText(mActivity, R.string.voice_unable_to_play, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBillingInitialized() {
        for (VoiceChangerData voice : voiceChangerData) {
            if (voice.getSkuName() != null) {
                voice.setPaid(billingProcessor.isPurchased(voice.getSkuName()));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        mDataManager.setPreferenceBoolean(R.string.sku_history, true);
        onBillingInitialized();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        onBillingInitialized();
    }

    /**
     * Billing reports some errors from its background thread, so they are only logged.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.e("VoiceChangerActivity", "billing error " + errorCode, error);
    }

    /**
     * Hands the store's purchase result to billing, which then calls onProductPurchased.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        stopVoice();
        billingProcessor.release();
        super.onDestroy();
    }
}
