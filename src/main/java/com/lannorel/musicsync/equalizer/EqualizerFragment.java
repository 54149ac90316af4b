package com.lannorel.musicsync.equalizer;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannorel.musicsync.R;

/**
 * A dialog with one slider per band of an android.media.audiofx.Equalizer on the given audio
 * session; moving a slider sets that band's level. The equalizer lives as long as this fragment
 * object, so the levels stay when the dialog closes and are shown again when it reopens. Closing
 * broadcasts EqualizerFragment.class.getSimpleName().
 */
public class EqualizerFragment extends DialogFragment {

    private static final String ARG_AUDIO_SESSION_ID = "audio_session_id";

    private Equalizer equalizer;

    /**
     * @param audioSessionId session of the sound to change; 0 is the whole output mix
     */
    public static EqualizerFragment newInstance(int audioSessionId) {
        EqualizerFragment equalizerFragment = new EqualizerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_AUDIO_SESSION_ID, audioSessionId);
        equalizerFragment.setArguments(bundle);
        return equalizerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equalizer, container, false);
        getDialog().setTitle(R.string.equalizer_title);
        if (equalizer == null) {
            equalizer = new Equalizer(0, getArguments().getInt(ARG_AUDIO_SESSION_ID));
            // every band starts flat
            for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
                equalizer.setBandLevel(band, (short) 0);
            }
            equalizer.setEnabled(true);
        }
        LinearLayout bands = view.findViewById(R.id.equalizer_bands);
        final short minLevel = equalizer.getBandLevelRange()[0];
        short maxLevel = equalizer.getBandLevelRange()[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView frequency = new TextView(getContext());
            // centre frequencies come in milliHertz
            frequency.setText(getString(R.string.equalizer_band_hz, equalizer.getCenterFreq(band) / 1000));
            SeekBar level = new SeekBar(getContext());
            level.setMax(maxLevel - minLevel);
            level.setProgress(equalizer.getBandLevel(band) - minLevel);
            final short thisBand = band;
            level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(thisBand, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bands.addView(frequency);
            bands.addView(level);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        requireContext().sendBroadcast(new Intent(EqualizerFragment.class.getSimpleName()));
    }
}
