package com.lannorel.musicsync.online_songs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lannorel.musicsync.R;

/**
 * A row of dots, one per page of a ViewPager, with a marker that stretches like a worm from the
 * current dot to the next one while the pager slides.
 */
public class WormDotsIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF worm = new RectF();
    private final float dotSize;
    private final float dotSpacing;
    private ViewPager viewPager;
    private int position;
    private float positionOffset;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            WormDotsIndicator.this.position = position;
            WormDotsIndicator.this.positionOffset = positionOffset;
            invalidate();
        }
    };

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 8 * density;
        dotSpacing = 8 * density;
        dotPaint.setColor(0xFFBDBDBD);
        wormPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Shows one dot per page of the pager's adapter and follows its scrolling from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        position = viewPager.getCurrentItem();
        positionOffset = 0;
        requestLayout();
        invalidate();
    }

    private int getDotCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getDotCount();
        int width = (int) Math.ceil(count * dotSize + Math.max(0, count - 1) * dotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getDotCount();
        float step = dotSize + dotSpacing;
        float top = getPaddingTop();
        float radius = dotSize / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(getPaddingLeft() + i * step + radius, top + radius, radius, dotPaint);
        }
        if (count == 0) {
            return;
        }
        // The front of the worm reaches the next dot in the first half of the slide, the back
        // follows in the second half.
        float start = getPaddingLeft() + position * step;
        float front = Math.min(1f, positionOffset * 2);
        float back = Math.max(0f, positionOffset * 2 - 1);
        worm.set(start + back * step, top, start + dotSize + front * step, top + dotSize);
        canvas.drawRoundRect(worm, radius, radius, wormPaint);
    }
}
