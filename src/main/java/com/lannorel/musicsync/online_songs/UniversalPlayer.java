/*
 * Plays one entry of a video list passed in the launching intent. An "offline" entry is used
 * directly as the path, and an "online" entry is first turned into a stream URL through
 * YouTubeExtractor. The path runs from onCreate, through online_Video and getYoutubeDownloadUrl
 * for online entries, to bindData, which hands the path to UniversalVideoView. The previous and
 * next callbacks move position and take the same path again, with position, type, videoList, id
 * and VIDEO_URL as shared state. Leaving through back or the floating button hands the list and
 * position to FloatingViewService once overlay permission holds. onResume schedules a rewarded ad
 * on the handler, and onPause cancels it.
 */
package com.lannorel.musicsync.online_songs;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lannorel.musicsync.AppNotification;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.online_songs.Utils.Utils;
import com.lannorel.musicsync.online_songs.player.UniversalMediaController;
import com.lannorel.musicsync.online_songs.player.UniversalVideoView;
import com.lannorel.musicsync.services.FloatingViewService;

import java.util.ArrayList;

/**
 * Registered as the video view's callback in bindData, so scale changes and previous/next taps
 * from the controller come back to this activity.
 */
public class UniversalPlayer extends ActivityBase implements UniversalVideoView.VideoViewCallback {

    private static final String TAG = "MainActivity";
    /**
     * Bundle key under which mSeekPosition is saved in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    UniversalVideoView mVideoView;
    UniversalMediaController mMediaController;
    View mVideoLayout;

    /**
     * Height of the video area when not fullscreen, set by the posted runnable in
     * setVideoAreaSize; it stays 0 until that runnable has run.
     */
    private int cachedHeight;
    /**
     * Path or stream URL given to the video view: taken from the list for offline entries, or from
     * the extraction result for online ones; empty until then.
     */
    private String VIDEO_URL= "";

    private TextView toolbarheadtext;
    private ImageView toolbarheadback;
    private View toolbarhead;

    // Whether the video is currently shown fullscreen
    private boolean isFullscreen;

    /**
     * Playback point in milliseconds, recorded on pause and reset to 0 when previous/next switches
     * video.
     */
    private int mSeekPosition;
    /**
     * Chooses the short ad delay for the first onResume only.
     */
    private boolean isFirstTime= true;
    private Handler handler;
    /**
     * Replaced by a new instance with a new listener on every requestAds call.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AlertDialog alertDialog=null;
    /**
     * Set only on the online route, so an empty id in onCreate selects the offline branch.
     */
    private String id;
    /**
     * Index into videoList, default 0; previous/next keep it between 0 and size-1.
     */
    private int position= 0;
    private ArrayList<String> videoList;
    /**
     * Mode read from the intent; only "online" and "offline" lead to a video being chosen from the
     * list.
     */
    private String type= "";

    // Overlay permission code
    private final int DRAW_OVER_OTHER_APP_PERMISSION = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_player);
        // Created on the main thread; it holds only the delayed ad request, which onPause and
        // onDestroy clear.
        handler= new Handler();

        toolbarhead= findViewById(R.id.include);
        toolbarheadtext= toolbarhead.findViewById(R.id.musicsync);
        toolbarheadback= toolbarhead.findViewById(R.id.drawerNavigationBack);
        ImageView floatingVideo= toolbarhead.findViewById(R.id.floatingVideo);
        floatingVideo.setVisibility(View.VISIBLE);
        toolbarheadtext.setText(getString(R.string.app_name));
        toolbarheadback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        toolbarhead.setVisibility(View.VISIBLE);
        // Any floating player already running is stopped on entry; it is started again only on
        // leaving through startFloatingOverLayService.
        stopFloatingOverLayService();

        Intent intent= getIntent();
        // The extra named "id" carries the mode ("online"/"offline"), not a video id.
        type= intent.getStringExtra("id");
        position= intent.getIntExtra("position", 0);
        if(!TextUtils.isEmpty(type)){

            if(type.equals("online")){
                videoList= (ArrayList<String>) getIntent().getSerializableExtra("videolist");
                Log.e("videolist", String.valueOf(videoList));
                // For online lists, each entry is an id that online_Video appends to Utils.ytLink.
                id= videoList.get(position);
            }
            else if(type.equals("offline")){
                videoList = (ArrayList<String>) getIntent().getSerializableExtra("videolist");
                Log.e("videolist", String.valueOf(videoList));
                VIDEO_URL= videoList.get(position);
            }
        }

        floatingVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForSystemOverlayPermission();

            }
        });


        // Online goes through async extraction. Otherwise the current list entry is bound
        // directly, and a missing list or an empty entry closes the activity at once.
        if(!TextUtils.isEmpty(id)) {
            online_Video(id);
        }
        else {
            if (videoList != null && !TextUtils.isEmpty(videoList.get(position))) {
                VIDEO_URL = videoList.get(position);
                bindData();
            }else {
                finish();
            }
        }
    }

    private void online_Video(String id) {
        // Without a network only a toast is shown; the activity stays open with nothing bound.
        if(mActivity.isNetworkConnected()) {
            getYoutubeDownloadUrl(Utils.ytLink + id);
        }
        else {
            Toast.makeText(mActivity, getString(R.string.please_turnon_internet), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending ad request so it cannot fire after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }

        AppNotification appNotification= new AppNotification(UniversalPlayer.this);
        appNotification.dismissPlayerNotification();
        // The first resume waits 10 s (10000 ms) before requesting an ad, and every later resume
        // waits 4 min (240000 ms). Each resume posts one request; onPause clears it.
        long delayTime= 10000;
        if(isFirstTime){
            isFirstTime= false;
        }else {
            delayTime= 240000;
        }

        // Example: the first resume at time t requests an ad at t+10 s. A pause before then
        // cancels it, and the next resume waits 240 s.
        handler.postDelayed(()-> requestAds(),delayTime);
    }

    private void requestAds(){
        Log.e(TAG, "loadload: " );
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(UniversalPlayer.this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The ad is shown as soon as it loads, and the video underneath is paused if it
                // was playing.
                if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    if (mVideoView != null && mVideoView.isPlaying()) {
                        mVideoView.pause();
                    }
                }
            }
            @Override
            public void onRewardedVideoAdOpened() {
            }
            @Override
            public void onRewardedVideoStarted() {

            }
            @Override
            public void onRewardedVideoAdClosed() {
                if (mVideoView != null) {
                    mVideoView.resume();
                }
            }
            @Override
            public void onRewarded(RewardItem reward) {
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app from the ad closes this activity and every activity below it in
                // the same task.
                mActivity.finish();
                UniversalPlayer.this.finishAffinity();
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onRewardedVideoCompleted() {
                Log.e(TAG, "onRewardedVideoCompleted: "+mVideoView );
                if (mVideoView != null) {
                    // Completing the ad resumes the video, as closing it does.
                    mVideoView.resume();
                }
            }
        });
        // The ad unit id comes from a string resource; the listener above handles the result.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.admob_reward_id),
                new AdRequest.Builder().build());
    }

    @SuppressLint("StaticFieldLeak")
    private void getYoutubeDownloadUrl(String youtubeLink) {
        Log.e(TAG, "getYoutubeDownloadUrl: "+youtubeLink );

        new YouTubeExtractor(this) {
            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                // A null result means extraction failed: the user gets a toast and the activity
                // closes.
                if (ytFiles == null) {
                    Toast.makeText(mActivity, getString(R.string.unableto_play), Toast.LENGTH_LONG).show();
                    UniversalPlayer.this.finish();
                    return;
                }
                // Formats are scanned in SparseArray key order, and the first one with a height of
                // 720 or 360 wins. Example: if 360 appears at index 1 and 720 at index 3, the 360
                // stream is bound. If neither height is present, nothing is bound.
                for (int i = 0; i < ytFiles.size(); i++) {
                    YtFile file = ytFiles.get(ytFiles.keyAt(i));
                    Log.e(TAG, "onExtractionComplete1: "+ file.getFormat().getHeight());
                    if(file.getFormat().getHeight()==720){
                        VIDEO_URL= file.getUrl();
                        bindData();
                        break;
                    }else if (file.getFormat().getHeight()==360){
                        VIDEO_URL= file.getUrl();
                        bindData();
                        break;
                    }
                }
            }
        }.extract(youtubeLink, true, false);
    }

    /**
     * Called again on each previous/next switch; it looks up the same views and rebinds them with
     * the current VIDEO_URL.
     */
    private void bindData() {
        //Find your controllers
        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = findViewById(R.id.videoView);
        mMediaController = findViewById(R.id.media_controller);
        // The controller is attached before the path is set, which happens later in
        // setVideoAreaSize.
        mVideoView.setMediaController(mMediaController);
        // Size the video area and set the video link
        setVideoAreaSize();

        //Set callback to monitor status of video
        mVideoView.setVideoViewCallback(this);

        // Restores a saved point; after previous/next mSeekPosition is 0, so the new video starts
        // at the beginning.
        if (mSeekPosition > 0) {
            mVideoView.seekTo(mSeekPosition);
        }

        // Made visible again because onPreviousSong and onNextSong hide the view before switching.
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.start();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d(TAG, "onCompletion ");
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause ");
        if (mVideoView != null && mVideoView.isPlaying()) {
            // Only a playing video records its position, so pausing an already paused video keeps
            // the earlier value.
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
        // Cancels the scheduled ad; onResume posts a new one.
        handler.removeCallbacksAndMessages(null);
    }

    private void setVideoAreaSize() {
        // Posting defers the body until after layout, so getWidth returns the laid-out width and
        // not 0.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();
                // 405/720 is 9/16, a 16:9 area. Example: a width of 1080 gives 607.5, truncated to
                // 607.
                cachedHeight = (int) (width * 405f / 720f);
                // The path is set here, after start() in bindData has already been called.
                mVideoView.setVideoPath(VIDEO_URL);
                Log.e("url111", VIDEO_URL);
                mVideoView.requestFocus();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, which has already bound any offline video, so the restored point is
        // applied to that view.
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
        // onCreate has already bound an offline video; the view applies the seek once prepared.
        if (mVideoView != null && mSeekPosition > 0) {
            mVideoView.seekTo(mSeekPosition);
        }
    }

    @Override
    public void onviedeoViewTouch(boolean istouch) {

    }

    @Override
    public void onScaleChange(boolean isFullscreen) {

        // Stored so onBackPressed can leave fullscreen before doing anything else.
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            toolbarhead.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        } else {
            toolbarhead.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Uses cachedHeight, which is 0 if the sizing runnable has not run yet.
            layoutParams.height = cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);
        }

        // The action bar is hidden in fullscreen and shown otherwise, matching the toolbar.
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/resume to play
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// stream start loading
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// stream end loading
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onPreviousSong(MediaPlayer mediaPlayer) {
        // At the first item nothing changes except that the loading indicator is hidden and a
        // toast is shown.
        if( position!=0){
            position= position-1;
            // A saved position belongs to the video being left; the new one starts at 0.
            mSeekPosition= 0;
            // The current player is stopped and the view hidden before the next video is resolved;
            // for online entries the view reappears only when extraction succeeds.
            mediaPlayer.stop();
            mVideoView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(type)){

                // The online step starts a new async extraction, and bindData there rebinds with
                // the new VIDEO_URL.
                if(type.equals("online")){
                    id= videoList.get(position);
                    online_Video(id);
                }else if(type.equals("offline")){
                    VIDEO_URL= videoList.get(position);
                    bindData();
                }
            }
        }
        else {
            mMediaController.hideLoading();
            Toast.makeText(mActivity,"No more videos found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNextSong(MediaPlayer mediaPlayer) {
        // Example: with 3 videos and position 2, this is the last one, so only the toast is shown.
        if( position!= videoList.size()-1){
            position= position+1;
            // A saved position belongs to the video being left; the new one starts at 0.
            mSeekPosition= 0;
            mediaPlayer.stop();
            mVideoView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(type)){

                if(type.equals("online")){
                    id= videoList.get(position);
                    online_Video(id);
                }else if(type.equals("offline")){
                    VIDEO_URL= videoList.get(position);
                    bindData();
                }
            }
        }
        else {
            mMediaController.hideLoading();
            Toast.makeText(mActivity,"No more videos found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first. Otherwise it goes through the overlay flow, which ends in
        // super.onBackPressed.
        if (this.isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            askForSystemOverlayPermission();
        }
    }

    /**
     * On Android M and later, overlay permission is asked for through a dialog when it is missing.
     * On older versions, or when it is already granted, the floating service starts directly.
     */
    private void askForSystemOverlayPermission(){
        // Check if Android M or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Show alert dialog to the user saying a separate permission is needed
            // Launch the settings activity if the user prefers
            if(!Settings.canDrawOverlays(UniversalPlayer.this)){
                AlertDialogAskPermission();

            }else {
                startFloatingOverLayService();

            }
        }else {
            startFloatingOverLayService();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The permission is checked again rather than read from resultCode, because the settings
        // screen grants it outside this activity.
        if (requestCode == DRAW_OVER_OTHER_APP_PERMISSION) {

            //Check if the permission is granted or not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(UniversalPlayer.this)) { //Permission is not available
                    Toast.makeText(myApplication,
                            "permission not given", Toast.LENGTH_SHORT).show();
                    // If permission was refused, the activity closes without a floating player.
                    super.onBackPressed();
                }
                else {
                    startFloatingOverLayService();
                }

            }
        }
    }

    private boolean isMyFloatingServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Looks for FloatingViewService by class name among the running services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingViewService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void startFloatingOverLayService(){

        // The activity is finished first, and then the service receives the mode, the list and the
        // current position.
        super.onBackPressed();
        // Below Lollipop no service is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!isMyFloatingServiceRunning()) {
                // Android O and later use startForegroundService; older versions use startService
                // with the same extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    if(!TextUtils.isEmpty(type)){

                        if(type.equals("online")){
                            Intent intent= new Intent(mActivity, FloatingViewService.class);
                            intent.putExtra("id", "online");
                            intent.putExtra("videolist",videoList);
                            intent.putExtra("position", position);
                            startForegroundService(intent);
                        }else if(type.equals("offline")){
                            Intent intent= new Intent(mActivity, FloatingViewService.class);
                            intent.putExtra("id", "offline");
                            intent.putExtra("videolist",videoList);
                            intent.putExtra("position", position);
                            startForegroundService(intent);
                        }
                    }
                    // The in-activity video is paused once the service has been asked to start.
                    if(mVideoView!= null){
                        mVideoView.pause();
                    }

                } else {
                    if(!TextUtils.isEmpty(type)){

                        if(type.equals("online")){
                            Intent intent= new Intent(mActivity, FloatingViewService.class);
                            intent.putExtra("id", "online");
                            intent.putExtra("videolist",videoList);
                            intent.putExtra("position", position);
                            startService(intent);
                        }else if(type.equals("offline")){
                            Intent intent= new Intent(mActivity, FloatingViewService.class);
                            intent.putExtra("id", "offline");
                            intent.putExtra("videolist",videoList);
                            intent.putExtra("position", position);
                            startService(intent);
                        }
                    }
                    if(mVideoView!= null){
                        mVideoView.pause();
                    }
                }
            }
        }
    }

    private void stopFloatingOverLayService(){
        // Stops the service only when one is found running.
        if(isMyFloatingServiceRunning()){
            Intent intent= new Intent(mActivity,FloatingViewService.class);
            stopService(intent);
        }
    }

    /**
     * Cancel closes the activity without a floating player. OK opens the overlay settings screen
     * for this package, and the result returns to onActivityResult with
     * DRAW_OVER_OTHER_APP_PERMISSION.
     */
    private void AlertDialogAskPermission(){

        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setTitle(R.string.app_name).setMessage("Do you want to start Floating Videoview").setCancelable(false);

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                //Permission is not available. Send user to the screen to allow it

                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, DRAW_OVER_OTHER_APP_PERMISSION);

            }
        });
        alertDialog = builder.create();
        alertDialog.show();


    }

}
