package com.lannorel.musicsync.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages can fade while they slide: with animation and fading enabled, a page
 * loses {@code fadeFactor} of its opacity as it moves one page away from the centre.
 */
public class CustomeViewPager extends ViewPager {
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor;

    public CustomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // ViewPager counts the position from the left edge, not from the left padding
                // where the current page rests.
                int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                float distance = Math.min(1f, Math.abs(position - (float) getPaddingLeft() / clientWidth));
                page.setAlpha(animationEnabled && fadeEnabled ? 1f - fadeFactor * distance : 1f);
            }
        });
    }

    /**
     * Turns the page animation on or off; off, pages keep their full opacity.
     */
    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    /**
     * How much opacity a page loses one page away from the centre, 0 (none) to 1 (all).
     */
    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }
}
