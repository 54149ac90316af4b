/*
 * Shows a web page in a WebView by wrapping the url from the launching Intent in a full-size
 * iframe, and loads and shows a rewarded video ad while the screen is in the foreground. onCreate
 * clears the app-wide bottom player flag, inflates the data-bound layout and calls bindView, which
 * configures the WebView and hides the progress bar when a page finishes. onResume dismisses the
 * player notification and schedules requestAds on the Handler: two seconds after the first resume,
 * four minutes after each later one. onPause and onDestroy drop every pending Handler message. In
 * landscape the top toolbar is hidden.
 */
package com.lannorel.musicsync.activities;

import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lannorel.musicsync.AppNotification;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ActivityWebPlayerBinding;
import com.lannorel.musicsync.services.PlayerService;
import com.lannorel.musicsync.utils.MyWebChromeClient;

public class WebPlayerActivity extends AppCompatActivity {
    private static final String TAG = "WebPlayerActivity";
    private static PlayerService.PlayerServiceBinder binder;
    ActivityWebPlayerBinding activityWebPlayerBinding;
    String url;
    private ServiceConnection serviceConnection;
    private RewardedVideoAd mRewardedVideoAd;
    private Handler handler;
    /**
     * Starts true, so only the first onResume of this instance uses the short delay. The flag is
     * not saved in the Bundle, so a recreated activity starts again with 2 seconds.
     */
    private boolean isFirstTime = true;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the static observable flag in MyApplication to false. This screen never sets it
        // back to true.
        MyApplication.bottomPlayerViewForAllVisibility.set(false);
        handler = new Handler();
        activityWebPlayerBinding = DataBindingUtil.setContentView(WebPlayerActivity.this, R.layout.activity_web_player);
        // Null when the extra is missing. String.valueOf in bindView then turns it into the text
        // "null" instead of throwing.
        url   = getIntent().getStringExtra("url");
        bindView();
        activityWebPlayerBinding.drawerNavigationBack.setOnClickListener(view ->
                finish());
    }

    private void bindView() {
        activityWebPlayerBinding.progressBar.setVisibility(View.VISIBLE);
        activityWebPlayerBinding.webView.setWebChromeClient(new MyWebChromeClient(WebPlayerActivity.this));
        WebSettings webSettings = activityWebPlayerBinding.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The url is HTML-escaped so it cannot break out of the src attribute
        String html = "<html><body style='margin:0;padding:0;'><iframe height='100%' width='100%' src='" + TextUtils.htmlEncode(String.valueOf(url)) + "' frameborder='0' allowfullscreen></iframe></body></html>";
        // With a null base URL the HTML string itself is the page, and the iframe fetches url as
        // its source.
        activityWebPlayerBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        activityWebPlayerBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on each finished page load of the WebView. The progress bar is made visible
                // only in bindView, so later navigations do not show it again.
                activityWebPlayerBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only when the activity handles configuration changes itself instead of being
        // recreated. Hiding the toolbar in landscape gives the WebView the full screen height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activityWebPlayerBinding.toolbarTop.setVisibility(View.GONE);
        } else {
            activityWebPlayerBinding.toolbarTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppNotification(WebPlayerActivity.this).dismissPlayerNotification();
        // Delays are in milliseconds: 240000 is four minutes for every resume after the first, and
        // 2000 is two seconds for the first one.
        long time =240000;
        if (isFirstTime){
            isFirstTime = false;
            time =2000;

        }
        // Each resume posts one request. onPause clears it, so none fires while the screen is away.
        handler.postDelayed(() -> requestAds(), time);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on this Handler, which cancels
        // the scheduled requestAds.
        handler.removeCallbacksAndMessages(null);
    }

    private void requestAds() {
        Log.e(TAG, "loadload: ");
        // A new listener is set on each request. Because it shows the ad from
        // onRewardedVideoAdLoaded, the ad appears as soon as it is ready, with no user action.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }

            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }

        });
        String rewardAdId = getResources().getString(R.string.admob_reward_id);
        mRewardedVideoAd.loadAd(rewardAdId, new AdRequest.Builder().build());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
