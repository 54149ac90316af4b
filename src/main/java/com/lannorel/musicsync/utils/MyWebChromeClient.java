/*
 * Holds customView and customViewCallback together: onShowCustomView sets both while a fullscreen
 * view is shown, and onHideCustomView removes that view and clears both, so both are null
 * otherwise.
 */
package com.lannorel.musicsync.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Lets a page's video go fullscreen: the view the page offers is laid over the whole activity
 * until the page leaves fullscreen.
 */
public class MyWebChromeClient extends WebChromeClient {

    private final Activity activity;
    private View customView;
    private CustomViewCallback customViewCallback;

    public MyWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second view offered while one is already shown is refused by telling its callback at
        // once that it is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        // Cleared before the page is notified, so any repeated hide finds null and returns early.
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }
}
