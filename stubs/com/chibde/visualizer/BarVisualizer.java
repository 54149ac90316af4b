/*
 * Stand-in for com.chibde:audiovisualizer's BarVisualizer (not served): a View drawing the audio
 * of a player's session as bars, from android.media.audiofx.Visualizer's waveform captures.
 * Only the members the player screens call.
 */
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {

    /** Samples per capture: a power of two inside every device's allowed range (128..1024). */
    private static final int CAPTURE_SIZE = 256;

    private final Paint paint = new Paint();
    private float density = 50;
    private Visualizer visualizer;
    private byte[] bytes;

    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * @param density number of bars across the view
     */
    public void setDensity(float density) {
        this.density = density;
    }

    /**
     * Listens to the audio session and redraws on each waveform capture.
     */
    public void setPlayer(int audioSessionId) {
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(CAPTURE_SIZE);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                bytes = waveform;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        bytes = null;
        invalidate();
    }

    /**
     * One bar per slot of width / density; a bar's height follows the loudness of its part of
     * the waveform (unsigned 8-bit samples around 128).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null || bytes.length == 0) {
            return;
        }
        int bars = Math.max(1, (int) density);
        float slot = getWidth() / (float) bars;
        paint.setStrokeWidth(slot * 0.8f);
        for (int i = 0; i < bars; i++) {
            int sample = (bytes[i * bytes.length / bars] & 0xff) - 128;
            float height = Math.abs(sample) / 128f * getHeight();
            float x = i * slot + slot / 2;
            canvas.drawLine(x, getHeight(), x, getHeight() - height, paint);
        }
    }
}
