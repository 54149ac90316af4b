/*
 * Runs the main screen's drawer navigation and its peek player. A drawer click goes through
 * openScreen, which starts RecordActivity or OnlineSongsDashboardActivity, or reuses or creates a
 * fragment and hands it to showScreen and FragmentSwitcher; the connectivity screen's group
 * choices come back through OnJoinGroupSelected and OnCreateGroupSelected. While resumed with a
 * current song, the activity binds PlayerService and registers as its SongListener, and onPause
 * undoes both, so song callbacks reach only a visible screen. The static
 * bottomPlayerViewForAllVisibility flag drives the peek player's visibility through data binding.
 */
package com.lannorel.musicsync.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.adapters.NavAdapter;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.databinding.ActivityMainBinding;
import com.lannorel.musicsync.databinding.ContentMainBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.fragments.AboutFragment;
import com.lannorel.musicsync.fragments.FavouriteFragment;
import com.lannorel.musicsync.fragments.FragmentSwitcher;
import com.lannorel.musicsync.fragments.HelpFragment;
import com.lannorel.musicsync.fragments.connectivity.ConnectivityHomeFragment;
import com.lannorel.musicsync.fragments.connectivity.CreateGroupFragment;
import com.lannorel.musicsync.fragments.connectivity.JoinGroupFragment;
import com.lannorel.musicsync.fragments.connectivity.listeners.ConnectivitySelectionListener;
import com.lannorel.musicsync.fragments.library.YoutubeFragment;
import com.lannorel.musicsync.fragments.videolibrary.VideoLibraryFragment;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.online_songs.OnlineSongsDashboardActivity;
import com.lannorel.musicsync.pojo.drawableData;
import com.lannorel.musicsync.services.PlayerService;

import java.util.ArrayList;

/**
 * Main screen: a drawer of screens, the chosen one shown in main_container (or started, for the
 * activities), and the peek player at the bottom while there is a queue.
 */
public class MainActivity extends ActivityBase implements ConnectivitySelectionListener, PlayerService.SongListener {

    /**
     * Drawer entries, in drawer order: label and picture.
     */
    private static final int[] NAV_NAMES = {R.string.nav_favourites, R.string.nav_connectivity,
            R.string.nav_video_library, R.string.nav_youtube, R.string.nav_record,
            R.string.nav_online_videos, R.string.nav_help, R.string.nav_about};
    /**
     * Read in parallel with NAV_NAMES: index i of both arrays describes the same drawer entry, so
     * the two must keep the same length and order.
     */
    private static final int[] NAV_PICTURES = {R.drawable.nav_favourites, R.drawable.nav_connectivity,
            R.drawable.nav_video_library, R.drawable.nav_youtube, R.drawable.nav_record,
            R.drawable.nav_online_videos, R.drawable.nav_help, R.drawable.nav_about};
    /**
     * Drawer indexes into those arrays; index 7, About, has no constant and is reached through
     * newScreen's default branch.
     */
    private static final int FAVOURITES = 0, CONNECTIVITY = 1, VIDEO_LIBRARY = 2, YOUTUBE = 3,
            RECORD = 4, ONLINE_VIDEOS = 5, HELP = 6;
    /**
     * Fixed tags for the group screens; nothing here looks them up, since each group selection
     * passes a newly made fragment.
     */
    private static final String CREATE_GROUP_TAG = "create_group";
    private static final String JOIN_GROUP_TAG = "join_group";
    private static final int REQUEST_READ_STORAGE = 1;

    private ActivityMainBinding mBinding;
    private ContentMainBinding content;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * Set only from onServiceConnected until onPause or onServiceDisconnected; a null binder means
     * the peek player buttons cannot drive the service.
     */
    private PlayerService.PlayerServiceBinder binder;
    /**
     * Holds bindService's result, so unbindService runs only after a successful bind and
     * followPlayer does not bind a second time.
     */
    private boolean serviceBound = false;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (PlayerService.PlayerServiceBinder) service;
            binder.registerSongListener(MainActivity.this);
            // Listener callbacks report only later changes, so the play icon and seek bar are
            // caught up with the state the service already has.
            showPlayPause(binder.isPlaying());
            content.peekPlayerSeekBar.setProgress(binder.getSeek());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android keeps the binding after the service's process dies, so serviceBound stays
            // true and onPause still unbinds.
            binder = null;
        }
    };

    /**
     * A screen that shows the peek player (a group being created) has just set the queue.
     */
    private final Observable.OnPropertyChangedCallback peekPlayerShown = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Acts only when the flag is true, a song is current and the screen is resumed; a
            // paused screen gets the same work from onResume, and hiding is left to the layout
            // binding.
            if (MyApplication.bottomPlayerViewForAllVisibility.get() && hasQueue()
                    && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                followPlayer();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        content = mBinding.content;
        content.setBottomPlayerViewVisibility(MyApplication.bottomPlayerViewForAllVisibility);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.main_container);

        ArrayList<drawableData> entries = new ArrayList<>();
        for (int i = 0; i < NAV_NAMES.length; i++) {
            entries.add(new drawableData(getString(NAV_NAMES[i]), ContextCompat.getDrawable(this, NAV_PICTURES[i])));
        }
        mBinding.navList.setAdapter(new NavAdapter(this, entries));
        mBinding.navList.setOnItemClickListener((parent, view, position, id) -> {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
            openScreen(position);
        });
        content.drawerNavigationIcon.setOnClickListener(v -> mBinding.drawerLayout.openDrawer(GravityCompat.START));
        content.fabOnline.setOnClickListener(v -> openScreen(ONLINE_VIDEOS));

        // Outside a group the peek player drives the service directly; a group's owner plays from
        // the player, which runs the sync. A tap elsewhere on it opens the player.
        content.peekPlayerSeekBar.setMax(PlayerService.SEEK_MAX);
        content.peekPlayer.setOnClickListener(v -> startActivity(new Intent(mActivity, PlayerActivity.class)));
        content.peekPlayerPrev.setOnClickListener(v -> {
            // startPlayerService returns true only with a binder, so binder is not null when prev
            // or next runs.
            if (startPlayerService()) binder.prev();
        });
        content.peekPlayerNext.setOnClickListener(v -> {
            if (startPlayerService()) binder.next();
        });
        content.peekPlayerPlayPause.setOnClickListener(v -> {
            // Pauses directly only when bound, playing and not a group's owner. Otherwise this
            // takes the play path: an owner's tap opens PlayerActivity, and without a binder
            // nothing happens because startPlayerService returns false.
            if (binder != null && binder.isPlaying() && !ownsGroup()) binder.pause();
            else if (startPlayerService()) binder.play();
        });

        // The flag is static, so this callback is removed in onDestroy; left registered it would
        // keep the destroyed activity reachable.
        MyApplication.bottomPlayerViewForAllVisibility.addOnPropertyChangedCallback(peekPlayerShown);
        openScreen(FAVOURITES);
        // The library reads MediaStore audio; whatever the answer, Favourites reloads on resume.
        if (savedInstanceState == null && ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is made only on a fresh start, not when the activity is recreated, so a
            // rotation does not ask again.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_READ_STORAGE);
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.bottomPlayerViewForAllVisibility.removeOnPropertyChangedCallback(peekPlayerShown);
        super.onDestroy();
    }

    /**
     * Shows the peek player while there is a queue, and follows the service while visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume because the queue can be set or cleared while another activity
        // is in front.
        MyApplication.bottomPlayerViewForAllVisibility.set(hasQueue());
        if (hasQueue()) {
            followPlayer();
        }
    }

    /**
     * Needs a current song, since showSong dereferences it; both callers check hasQueue first. The
     * song is redrawn at once and the service bound once, with later calls while bound only
     * redrawing.
     */
    private void followPlayer() {
        showSong(Global.playQueue.getCurrentPlaying());
        if (!serviceBound) {
            // BIND_AUTO_CREATE creates the service if needed, but a service that is only bound
            // ends when its last client unbinds, which is why startPlayerService also starts it.
            serviceBound = bindService(new Intent(mActivity, PlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binder != null) {
            // Unregistering before the binder is dropped keeps the service from calling back into
            // a screen that is no longer visible.
            binder.unregisterSongListener(this);
            binder = null;
        }
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Record and Online videos are activities; the other entries are fragments, each kept under its
     * label as tag so it is reused.
     */
    private void openScreen(int position) {
        if (position == RECORD) {
            startActivity(new Intent(mActivity, RecordActivity.class));
        } else if (position == ONLINE_VIDEOS) {
            startActivity(new Intent(mActivity, OnlineSongsDashboardActivity.class));
        } else {
            // The label doubles as the fragment tag, so a second visit to, say, Help finds the
            // instance made on the first.
            String title = getString(NAV_NAMES[position]);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(title);
            if (fragment == null) {
                fragment = newScreen(position);
            }
            showScreen(fragment, title, title);
        }
    }

    private Fragment newScreen(int position) {
        switch (position) {
            case CONNECTIVITY:
                return ConnectivityHomeFragment.newInstance(this);
            case VIDEO_LIBRARY:
                return VideoLibraryFragment.newInstance();
            case YOUTUBE:
                return YoutubeFragment.newInstance();
            case HELP:
                return new HelpFragment();
            case FAVOURITES:
                return new FavouriteFragment();
            default:
                return new AboutFragment();
        }
    }

    /**
     * The group screens are made afresh for each user name, so they are removed, not detached,
     * when another screen replaces them.
     */
    private void showScreen(Fragment fragment, String tag, String title) {
        Fragment current = fragmentSwitcher.getCurrentFragment();
        // The flag depends on the fragment being left, not the one shown: leaving Create group
        // removes it, while leaving Help only detaches it.
        fragmentSwitcher.switchTo(fragment, tag, current instanceof CreateGroupFragment || current instanceof JoinGroupFragment);
        content.musicsync.setText(title);
        MyApplication.bottomPlayerViewForAllVisibility.set(hasQueue());
    }

    @Override
    public void OnJoinGroupSelected(String userName) {
        showScreen(JoinGroupFragment.newInstance(userName), JOIN_GROUP_TAG, getString(R.string.title_join_group));
    }

    @Override
    public void OnCreateGroupSelected(String userName) {
        showScreen(CreateGroupFragment.newInstance(userName), CREATE_GROUP_TAG, getString(R.string.title_create_group));
    }

    /**
     * Playback goes on after this screen unbinds only in a started service, so the service is
     * started before it plays. A group's owner plays from PlayerActivity, which it opens instead.
     *
     * @return whether the service is bound and this screen drives it
     */
    private boolean startPlayerService() {
        if (ownsGroup()) {
            startActivity(new Intent(mActivity, PlayerActivity.class));
            return false;
        }
        // The service is started only while bound; when unbound the caller could not play anyway,
        // and false tells it to skip the call.
        if (binder != null) {
            startService(new Intent(mActivity, PlayerService.class));
        }
        return binder != null;
    }

    private boolean ownsGroup() {
        // Both must hold: a group still referenced and the saved owner preference. A saved
        // preference with no live group counts as not owning.
        return ShareGroup.shareGroupWeakReference.get() != null
                && mDataManager.getPreferenceBooleanDefault(R.string.pref_group_owner, false);
    }

    private boolean hasQueue() {
        // False when there is no queue or it has no current song; followPlayer and showSong rely
        // on a non-null song.
        return Global.playQueue != null && Global.playQueue.getCurrentPlaying() != null;
    }

    private void showSong(Song song) {
        content.peekPlayerTrackTitle.setText(song.getTitle());
        content.peekPlayerTrackArtist.setText(song.getArtist());
        ShareGroup group = ShareGroup.shareGroupWeakReference.get();
        content.peekPlayerGroupName.setVisibility(group != null ? View.VISIBLE : View.GONE);
        content.peekPlayerGroupName.setText(group != null ? group.getGroupName() : "");
        // Loading with the activity ties the request to its lifecycle; the thumbnail shows until
        // the art loads, or stays when there is none.
        Glide.with(mActivity)
                .load(song.getAlbumArtUri())
                .placeholder(R.mipmap.songs_thumb)
                .into(content.peekPlayerAlbumArt);
    }

    private void showPlayPause(boolean playing) {
        content.peekPlayerPlayPause.setImageResource(playing ? R.mipmap.pause : R.mipmap.play);
    }

    @Override
    public void onSongStarted(Song song) {
        showSong(song);
        // A started song is playing, so the pause icon is shown without asking the binder.
        showPlayPause(true);
    }

    @Override
    public void onSongPlaybackFailed() {
        showPlayPause(false);
    }

    @Override
    public void onTrackAutoChanged() {
        // The queue can be gone by the time this arrives, so the song is redrawn only when one is
        // current.
        if (hasQueue()) {
            showSong(Global.playQueue.getCurrentPlaying());
        }
    }

    @Override
    public void onSongStopped() {
        showPlayPause(false);
    }

    @Override
    public void onSeekUpdate(int seek) {
        // Seek values are read against the SEEK_MAX set as the bar's maximum in onCreate.
        content.peekPlayerSeekBar.setProgress(seek);
    }

    @Override
    public void onSongTimeUpdate(int currentTime, int totalTime) {
    }

    @Override
    public void onPlayQueueDestroyed() {
        // Hides the peek player; the binding to the service stays until onPause.
        MyApplication.bottomPlayerViewForAllVisibility.set(false);
    }

    @Override
    public void onSongPrepared(Song song) {
        // A prepared song is not yet playing, so only its details are shown and the play icon is
        // left as it is.
        showSong(song);
    }
}
