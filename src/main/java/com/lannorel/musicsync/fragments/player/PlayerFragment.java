/*
 * Runs the music player screen and, when a share group is given, keeps an owner's and its members'
 * playback in step over the network. The fragment starts and binds PlayerService in onResume; once
 * the binder arrives, initializePlayer registers the fragment as song listener, so start, stop,
 * seek and time events drive the play button, seek bar, time labels, visualizer and thumbnail
 * pager. In a group the owner starts a Server and leaves its commands in the static msgToSend,
 * while a member sends replies through a Client and polls the owner with a new Client every 100
 * ms. Judging by the states each handles, updateMessagesfromServer applies owner commands on a
 * member and updateMessagesfromClient collects member replies on the owner, both as JSON carrying
 * a song position and a state. Several sync fields are static, so they outlive one fragment
 * instance and are reset by reInitializeForThreadSafe when a group screen is set up.
 */
package com.lannorel.musicsync.fragments.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.lannorel.musicsync.EasyHandler;
import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.adapters.PlayerThumbAdapter;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.connectivity.listeners.UpdateMessageListener;
import com.lannorel.musicsync.databinding.FragmentPlayerBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.services.PlayerService;
import com.lannorel.musicsync.utils.Client;
import com.lannorel.musicsync.utils.ConstantCodes;
import com.lannorel.musicsync.utils.Server;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as the service's song listener, as the network message listener handed to Server and
 * Client, and as the thumbnail pager's page listener.
 */
public class PlayerFragment extends FragmentBase implements PlayerService.SongListener, UpdateMessageListener, ViewPager.OnPageChangeListener {
    /**
     * Static, so it always points to the views of the most recently created fragment.
     */
    private static FragmentPlayerBinding mBinding;
    /**
     * Set in onServiceConnected and cleared by the task posted in onDestroy; it is static so
     * changeTrack can reach it without an instance.
     */
    private static PlayerService.PlayerServiceBinder binder;
    private static ObservableBoolean bottomViewVisibility = new ObservableBoolean(true);
    private static ObservableBoolean progressVisibility = new ObservableBoolean(false);
    /**
     * While true, an owner with members only shows the progress indicator on play; it is cleared
     * by a member's PLAY_STATE reply or when no member besides the owner is listed.
     */
    private static boolean isFirstTimePlay = true;
    private static String SERVER_IP;
    /**
     * Names of members that reported ready for the pending next or previous track; a name is added
     * once, and the list is compared with the member count minus one.
     */
    private static ArrayList<String> connectedClientCallBackName = new ArrayList<>();
    /**
     * Last state applied from a message, so a PLAY_STATE or PLAY_PAUSE that matches it is not
     * applied a second time.
     */
    private static String lastSongState = "";
    private ShareGroup group;
    private String groupName;
    private PlayerActivity.Navigator navigator;
    private String currentDuration;
    private String endDuration;
    private InetAddress serverAddress;
    String TAG = this.getClass().getSimpleName();
    /**
     * Suffix for log tags, set by whichever message handler last ran.
     */
    String METHOD_MSG = "";
    private boolean userSeeking = false;
    private ServiceConnection serviceConnection = null;
    private Song currentSong = null;
    private String lastClientName = "";
    /**
     * Raw text of the latest message, kept for logging.
     */
    private String clientreceiveMsgFromServer = "";
    /**
     * Song position of the last NEXT, PREV or rest-mode message applied; the starting value of -1
     * lets the first one through the duplicate guard.
     */
    private int lastConnectedSongIndex = -1;
    /**
     * Song position from the latest owner message, echoed back in every member callback.
     */
    private int lastServcerSongIndexBack = 0;
    /**
     * Page the pager should show; changeViewPagerDynamically wraps it into the queue range.
     */
    private int viewPagerSongPosition = 0;
    /**
     * Message the owner publishes or a member sends; static and readable through getMsgToSend.
     */
    public static String msgToSend;
    /**
     * Created only on the member path, for the 100 ms polling loop.
     */
    Handler handler;
    private PlayerThumbAdapter playerThumbAdapter;
    private ObservableBoolean queButtonVisibility = new ObservableBoolean(true);

    private String groupOwnerName = "";
    /**
     * Read from preferences in setUp; picks the Server role when true and the polling Client role
     * when false.
     */
    private boolean isOwnerHere = false;
    /**
     * Set when a track change did not start from a swipe, so the pager move that follows is not
     * taken as a swipe and does not step the track again.
     */
    private boolean isNextPrevFromBottom = false;
    private String myUserName="";


    /**
     * Sets fields directly instead of using arguments; a null group means solo playback with no
     * syncing.
     */
    public static PlayerFragment newInstance(PlayerActivity.Navigator navigator, ShareGroup group, String groupName) {
        PlayerFragment playerFragment = new PlayerFragment();
        playerFragment.navigator = navigator;
        playerFragment.group = group;
        playerFragment.groupName = groupName;
        return playerFragment;
    }

    /**
     * Does nothing until the service is bound.
     */
    public static void changeTrack(int position) {
        if (binder != null) {
            binder.changeTrack(position);
        }
    }

    public static String getMsgToSend() {
        return msgToSend;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overwrites the static binding, so the static helpers act on this newest view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false);

        mBinding.setBottomViewVisibility(bottomViewVisibility);
        mBinding.setProgressVisibility(progressVisibility);
        mBinding.setQueueVisibility(queButtonVisibility);

        AdRequest adRequest = new AdRequest.Builder().build();
        mBinding.adView.loadAd(adRequest);

        // The visualizer stays disabled until showVisualizer attaches it to a playing audio
        // session.
        mBinding.visualizer.setColor(ContextCompat.getColor(mActivity, R.color.visualtion));
        mBinding.visualizer.setDensity(44);

        mBinding.visualizer.setEnabled(false);

        mBinding.drawerNavigationBack.setOnClickListener(view -> mActivity.onBackPressed());

        mBinding.playerPrevButton.setOnClickListener(view -> {
            // Raised before prev() so the page change caused by the new track does not call prev()
            // again through onPageSelected.
            isNextPrevFromBottom=true;
            prev();
        });

        mBinding.playerNextButton.setOnClickListener(view -> {
            isNextPrevFromBottom=true;
            next();
        });

        // First listener only; showPlay and showPause replace it each time the playback state
        // changes.
        mBinding.playerPlayButton.setOnClickListener(view -> {
            play();
        });

        mBinding.playerQueueButton.setOnClickListener(view -> {
            if (navigator != null) {
                navigator.showQueue();
            }
        });

        // Each new view starts with an empty ready list.
        connectedClientCallBackName = new ArrayList<>();

        mBinding.playerTrackSeek.setMax(PlayerService.SEEK_MAX);
        mBinding.playerTrackSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last user-dragged position; a touch that never moves the thumb sends the
            // previous value, which is 0 the first time.
            private int newSeek = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    newSeek = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While true, onSeekUpdate leaves the seek bar alone so progress updates do not
                // move the thumb under the finger.
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                // Seeks only once on release rather than on every drag step.
                binder.seek(newSeek);
            }
        });

        // Binding starts in onResume; initializePlayer must wait for this callback because it
        // needs the binder.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                binder = (PlayerService.PlayerServiceBinder) iBinder;
                initializePlayer();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        return mBinding.getRoot();
    }

    @Override
    protected void setUp(View view) {
        // Group mode: the role comes from preferences and decides whether this device runs the
        // server or polls it.
        if (group != null) {
            // The static sync state of an earlier group session must not carry over into this one.
            reInitializeForThreadSafe();

            // Stays null when no username was saved.
            myUserName =  mDataManager.getPreferenceStringDefault( R.string.pref_last_used_username, null);

            // The queue screen is hidden in groups.
            queButtonVisibility.set(false);
            groupOwnerName = mDataManager.getPreferenceStringDefault(R.string.pref_group_ownername, "");
            isOwnerHere = mDataManager.getPreferenceBooleanDefault(R.string.pref_group_owner, false);

            mBinding.setIsOwnere(isOwnerHere);

            // Must run after isOwnerHere is read, since it chooses between Server and Client with
            // it.
            initWifiP2P();

            if (!isOwnerHere) {
                mBinding.playerConnectionMessage.setVisibility(View.VISIBLE);
                viewPagerSongPosition = 0;
                // Margin is in pixels, not dp.
                mBinding.viewPager.setPageMargin(18);
                Log.e("not group", "setUp: ");
                // members cannot swipe between songs; the owner drives the track
                mBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every touch, so the pager cannot be swiped.
                        return true;
                    }
                });

            } else {
                // If the queue index cannot be read, the exception is ignored and the position
                // keeps its earlier value.
                try {
                    viewPagerSongPosition = Global.playQueue.getIndex();
                } catch (Exception e) {

                }
            }
        } else {
            Log.e("normal", "setUp: ");
            // Solo mode expects Global.playQueue to be set already.
            viewPagerSongPosition = Global.playQueue.getIndex();
        }

        // The adapter shows the thumbnails of the shared global queue.
        playerThumbAdapter = new PlayerThumbAdapter(getFragmentManager(), mActivity, Global.playQueue.getQueue());
        mBinding.viewPager.setAdapter(playerThumbAdapter);
        mBinding.viewPager.addOnPageChangeListener(this);
        // Moves the pager to the current song, wrapped into range first.
        changeViewPagerDynamically();
        mBinding.viewPager.setAnimationEnabled(true);
        mBinding.viewPager.setFadeEnabled(true);
        mBinding.viewPager.setFadeFactor(0.6f);
    }

    /**
     * Converts with the display density and truncates, e.g. 18 dp at density 2.0 gives 36 px and
     * 10 dp at 1.5 gives 15 px.
     */
    public int dp2px(Resources resource, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resource.getDisplayMetrics());
    }

    /**
     * Takes the owner address from preferences, falling back to the server_ip resource when the
     * preference is missing or empty. Any exception, for example a host that cannot be resolved,
     * is printed, and then neither the server nor the polling starts.
     */
    private void initWifiP2P() {
        try {
            SERVER_IP = mDataManager.getPreferenceStringDefault(R.string.pref_owner_address, getResources().getString(R.string.server_ip));

            if (SERVER_IP.equals("")) {
                SERVER_IP = getResources().getString(R.string.server_ip);
            }

            serverAddress = InetAddress.getByName(SERVER_IP);

            if (isOwnerHere) {
                Server server = new Server(serverAddress, this);
                server.start();
            } else {
                // Members get no playback controls; the owner drives the track.
                bottomViewVisibility.set(false);
                startHandlerForReadMsgFromServer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Solo mode handles three cases: a new queue in the intent replaces the service queue, a track
     * position in the intent jumps to it, and otherwise the screen shows what is playing or
     * restores the saved queue. In group mode a queue extra is only adopted and playback is not
     * started.
     */
    private void initializePlayer() {
        binder.registerSongListener(this);
        Intent intent = mActivity.getIntent();
        if (group == null) {
            if (intent.hasExtra(PlayerActivity.EXTRA_PLAY_QUEUE)) {
                Global.playQueue = intent.getParcelableExtra(PlayerActivity.EXTRA_PLAY_QUEUE);
                // Extras are removed once used, so a later rebind from onResume does not load the
                // queue or change track again.
                intent.removeExtra(PlayerActivity.EXTRA_PLAY_QUEUE);
                binder.newQueue(Global.playQueue);
            } else if (intent.hasExtra(PlayerActivity.EXTRA_CHANGE_TRACK)) {
                int position = intent.getIntExtra(PlayerActivity.EXTRA_CHANGE_TRACK, 0);
                intent.removeExtra(PlayerActivity.EXTRA_CHANGE_TRACK);
                changeTrack(position);
            } else {
                changeSongInfo(Global.playQueue.getCurrentPlaying());
                if (binder.isPlaying()) {
                    currentSong = Global.playQueue.getCurrentPlaying();
                    showPause();
                    showVisualizer();
                } else {
                    // When nothing is playing, the service's saved queue and seek position are
                    // restored instead.
                    binder.restoreSavedQueue();
                    mBinding.playerTrackSeek.setProgress(binder.getSeek());
                }
            }
        } else {
            if (intent.hasExtra(PlayerActivity.EXTRA_PLAY_QUEUE)) {
                Global.playQueue = intent.getParcelableExtra(PlayerActivity.EXTRA_PLAY_QUEUE);
                intent.removeExtra(PlayerActivity.EXTRA_PLAY_QUEUE);
            }
        }
    }

    /**
     * Without a group, or for a member, playback starts at once. An owner with members sends
     * PLAY_STATE; on the first press it only shows progress, and playback starts when a member's
     * PLAY_STATE reply reaches updateMessagesfromClient.
     */
    public void play() {
        if (binder != null) {
            if (group != null) {
                // More than one entry in the member list means someone besides the owner, matching
                // the member count minus one used in the ready check.
                if (isOwnerHere && ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                    sendServerActionOnButtonPress(Global.playQueue.getIndex(), ConstantCodes.PLAY_STATE);
                } else {
                    isFirstTimePlay=false;
                }
                if (!isFirstTimePlay) {
                    binder.play();
                } else {
                    // wait for the members to confirm before playing the first time
                    progressVisibility.set(true);
                }
            } else {
                binder.play();
            }
        }
    }

    /**
     * Unlike play, pause always happens locally at once; an owner with members also sends
     * PLAY_PAUSE.
     */
    public void pause() {
        if (binder != null) {
            if (group != null) {
                if (isOwnerHere && ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                    sendServerActionOnButtonPress(Global.playQueue.getIndex(), ConstantCodes.PLAY_PAUSE);
                }

            }
            binder.pause();
        }
    }

    /**
     * The visualizer is released first because the next track gets a new audio session. An owner
     * with members does not advance here: it sends PLAY_NEXT for the next index, disables the
     * buttons and waits for every member's ready reply. With 5 songs at index 2 it sends 3; at
     * index 4 it shows a toast and does not wrap.
     */
    public void next() {
        if (binder != null) {
            if (mBinding.visualizer != null && mBinding.visualizer.isEnabled()) {
                mBinding.visualizer.setEnabled(false);
                mBinding.visualizer.release();
            }
            if (group != null) {
                if (isOwnerHere && ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                    if (Global.playQueue.getIndex() != Global.playQueue.getQueue().size() - 1) {
                        progressVisibility.set(true);
                        disableEnableBottomView(false);
                        sendServerActionOnButtonPress(Global.playQueue.getIndex() + 1, ConstantCodes.PLAY_NEXT);
                    } else {
                        Toast.makeText(mActivity, getString(R.string.no_more_song), Toast.LENGTH_LONG).show();
                    }
                } else {
                    binder.next();
                }
            } else {
                binder.next();
            }
        }
    }

    /**
     * Mirrors next(): an owner with members sends PLAY_PREV for the previous index and waits; at
     * index 3 it sends 2, and at index 0 it shows a toast instead of wrapping.
     */
    public void prev() {
        if (binder != null) {
            if (mBinding.visualizer != null && mBinding.visualizer.isEnabled()) {
                mBinding.visualizer.setEnabled(false);
                mBinding.visualizer.release();
            }
            if (group != null) {
                if (isOwnerHere && ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                    if (Global.playQueue.getIndex() - 1 >= 0) {
                        progressVisibility.set(true);
                        disableEnableBottomView(false);
                        sendServerActionOnButtonPress(Global.playQueue.getIndex() - 1, ConstantCodes.PLAY_PREV);
                    } else {
                        Toast.makeText(mActivity, getString(R.string.no_more_previous_song), Toast.LENGTH_LONG).show();
                    }

                } else {
                    binder.prev();
                }
            } else {
                binder.prev();
            }
        }
    }

    /**
     * Formats as minutes.seconds, e.g. 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown
     * as "02.05". A zero current or total leaves both labels as they were.
     */
    public void UpdateStartEndDuration() {
        int currentDradation = binder.getAudioCurrentDuration();
        int endDradation = binder.getAudioDuration();

        if (endDradation > 0 && currentDradation > 0) {
            currentDuration = String.format(Locale.getDefault(), "%02d.%02d",
                    TimeUnit.MILLISECONDS.toMinutes(currentDradation),
                    TimeUnit.MILLISECONDS.toSeconds(currentDradation) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentDradation))
            );
            endDuration = String.format(Locale.getDefault(), "%02d.%02d",
                    TimeUnit.MILLISECONDS.toMinutes(endDradation),
                    TimeUnit.MILLISECONDS.toSeconds(endDradation) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(endDradation))
            );
            mBinding.tvEndTime.setText(endDuration);
            mBinding.tvStartTime.setText(currentDuration);
        }
    }

    /**
     * Resolves the owner address again before sending; any failure is printed and the message is
     * dropped.
     */
    private void sendServerActionOnButtonPress(int song_pos, String state) {
        try {
            if (group != null) {
                serverAddress = InetAddress.getByName(SERVER_IP);
                sendServerActionToClient(String.valueOf(song_pos), state);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The owner only stores the message in msgToSend and opens no connection; a member adds its
     * username and starts a Client to carry the message to serverAddress.
     */
    private void sendServerActionToClient(String pos, String state) {

        if (isOwnerHere) {
            msgToSend = MyApplication.getOwnerCurrentPlayData(pos, state, "0", isOwnerHere, "");
        } else {
            msgToSend = MyApplication.getOwnerCurrentPlayData(pos, state, "0", isOwnerHere, myUserName);
            Client client = new Client(serverAddress, this);
            client.start();
        }


    }

    /**
     * Swaps icon and click action, so one button toggles between play and pause.
     */
    private void showPlay() {
        mBinding.playerPlayButton.setImageResource(R.mipmap.play);
        mBinding.playerPlayButton.setOnClickListener(view -> play());
    }

    private void showPause() {
        mBinding.playerPlayButton.setImageResource(R.mipmap.pause);
        mBinding.playerPlayButton.setOnClickListener(view -> pause());
    }

    /**
     * Expects a non-null song.
     */
    private void changeSongInfo(Song song) {
        mBinding.playerTrackTitle.setText(song.getTitle());
        mBinding.playerTrackAlbum.setText(song.getAlbum());
        mBinding.playerTrackArtist.setText(song.getArtist());
    }

    /**
     * The reference comparison means repeated start events for the same song only refresh the
     * button.
     */
    @Override
    public void onSongStarted(Song song) {
        showPause();
        if (song != currentSong) {
            currentSong = song;
            changeSongInfo(song);
            viewPagerSongPosition = Global.playQueue.getIndex();
            changeViewPagerDynamically();
            // Has effect only for members: it echoes the state just applied back to the owner,
            // which counts a PLAY_STATE reply as confirmation.
            sendCallBackToServerForPlaySong(lastSongState);
            showVisualizer();
        }
    }

    /**
     * Attaches only when the media player exists and is playing; errors are printed and the
     * visualizer stays off.
     */
    private void showVisualizer() {
        try {
            if (binder.getMediaPlayer() != null && binder.getMediaPlayer().isPlaying()) {
                mBinding.visualizer.setEnabled(true);
                mBinding.visualizer.setPlayer(binder.getMediaPlayer().getAudioSessionId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A member still reports lastSongState to the owner, just as on a successful start.
     */
    @Override
    public void onSongPlaybackFailed() {
        showPlay();
        Toast.makeText(mActivity, getString(R.string.unableto_play) + Global.playQueue.getCurrentPlaying().getTitle(), Toast.LENGTH_LONG).show();
        sendCallBackToServerForPlaySong(lastSongState);
    }

    /**
     * On a member, a track prepared after a NEXT or PREV command triggers the matching ready
     * reply, which the owner counts before it advances.
     */
    @Override
    public void onSongPrepared(Song song) {
        if (lastSongState.equals(ConstantCodes.PLAY_NEXT)) {
            sendCallBackToServerForPlaySong(ConstantCodes.PLAY_READY_TO_PLAY_NEXT);
        } else if (lastSongState.equals(ConstantCodes.PLAY_PREV)) {
            sendCallBackToServerForPlaySong(ConstantCodes.PLAY_READY_TO_PLAY_PREV);
        }
    }

    /**
     * Only members send callbacks, always with the position from the last owner message.
     */
    private void sendCallBackToServerForPlaySong(String state) {
        if (group != null && !isOwnerHere) {
            sendServerActionToClient(String.valueOf(lastServcerSongIndexBack), state);
        }
    }

    /**
     * Raised so the pager move that follows the automatic change is not taken as a swipe.
     */
    @Override
    public void onTrackAutoChanged() {
        changeSongInfo(Global.playQueue.getCurrentPlaying());
        isNextPrevFromBottom=true;
    }

    /**
     * Wraps out-of-range positions: -1 becomes the last page, and with 5 songs position 5 becomes
     * 0.
     */
    private void changeViewPagerDynamically() {
        if (viewPagerSongPosition < 0) {
            viewPagerSongPosition = Global.playQueue.getQueue().size() - 1;
        } else if (viewPagerSongPosition >= Global.playQueue.getQueue().size()) {
            viewPagerSongPosition = 0;
        }
        mBinding.viewPager.setCurrentItem(viewPagerSongPosition);
    }

    @Override
    public void onSongStopped() {
        showPlay();
    }

    /**
     * Also refreshes the time labels from the binder while the user is not dragging.
     */
    @Override
    public void onSeekUpdate(int seek) {
        if (!userSeeking) {
            mBinding.playerTrackSeek.setProgress(seek);
            if (binder != null) {
                UpdateStartEndDuration();
            }
        }
    }

    /**
     * Same minutes.seconds format as UpdateStartEndDuration, e.g. 59999 ms gives "00.59".
     */
    @Override
    public void onSongTimeUpdate(int seek, int total) {
        if (total > 0 && seek > 0) {
            currentDuration = String.format(Locale.getDefault(), "%02d.%02d",
                    TimeUnit.MILLISECONDS.toMinutes(seek),
                    TimeUnit.MILLISECONDS.toSeconds(seek) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(seek))
            );
            endDuration = String.format(Locale.getDefault(), "%02d.%02d",
                    TimeUnit.MILLISECONDS.toMinutes(total),
                    TimeUnit.MILLISECONDS.toSeconds(total) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total))
            );
            mBinding.tvEndTime.setText(endDuration);
            mBinding.tvStartTime.setText(currentDuration);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // The flag is static, so each resume sets it again for the current role.
        if (group != null) {
            if (isOwnerHere) {
                bottomViewVisibility.set(true);

            } else {
                bottomViewVisibility.set(false);
            }
        } else {
            // static, so a member's earlier screen may have left it hidden
            bottomViewVisibility.set(true);
        }
        Intent serviceIntent = new Intent(mActivity, PlayerService.class);
        // Started before binding, so the service keeps running after this fragment unbinds.
        mActivity.startService(serviceIntent);

        Intent appIntent = new Intent(mActivity, PlayerService.class);
        mActivity.bindService(appIntent, serviceConnection, Context.BIND_ABOVE_CLIENT);

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
    }

    /**
     * Stops polling and unbinds first. The owner pauses and leaves a rest-mode message for the
     * members, the listener is unregistered and the binder is cleared, a member announces its
     * disconnect through a local broadcast, and the visualizer is released.
     */
    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        if (handler != null) {
            // Stops the 100 ms poll loop before the fragment goes away.
            handler.removeCallbacks(runnableCode);
        }
        mActivity.unbindService(serviceConnection);
        EasyHandler.executeOnMainThread(() -> {
            if (group != null && isOwnerHere) {
                if (binder != null) {
                    binder.pause();
                }
                // -11 tells the members that the owner has left
                msgToSend = MyApplication.getOwnerCurrentPlayData("-11", ConstantCodes.PLAY_REST_MODE, "0", true, myUserName);
            }
            if (binder != null) {
                // Unregistered before the static binder is cleared, so the service does not call
                // back into this fragment.
                binder.unregisterSongListener(PlayerFragment.this);
            }
            binder = null;
        });

        if (group != null && !isOwnerHere) {
            localBroadcastManager.sendBroadcast(new Intent(mActivity.getString(R.string.broadcastClientDisconnect)));
        }

        if (mBinding.visualizer != null && mBinding.visualizer.isEnabled()) {
            Log.e(TAG, "onDestroy: activated");
            mBinding.visualizer.setEnabled(false);
            mBinding.visualizer.release();
        }
        super.onDestroy();
    }

    /**
     * An ended queue closes the whole player activity.
     */
    @Override
    public void onPlayQueueDestroyed() {
        mActivity.finish();
    }

    /**
     * Member side. Each state has its own duplicate guard: PLAY_STATE and PLAY_PAUSE are compared
     * with lastSongState, while NEXT, PREV and rest mode are compared with lastConnectedSongIndex,
     * so a second NEXT to a different index still applies.
     */
    @Override
    public void updateMessagesfromServer(String DATA) {
        METHOD_MSG = " TESTERSMSG_FROMSERVER";
        if (DATA != null) {
            // Work moves to the UI thread because it touches views and playback.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        clientreceiveMsgFromServer = DATA;
                        Log.e("MYTESTINGFROMSE", "--" + clientreceiveMsgFromServer);
                        JSONObject object = new JSONObject(clientreceiveMsgFromServer);
                        // The position arrives as a string; a non-numeric value throws, and the
                        // catch below drops the whole message.
                        int song_pos = Integer.parseInt(object.getString(ConstantCodes.KEY_SONG_POS));
                        String state = object.getString(ConstantCodes.KEY_SONG_STATE);
                        lastClientName = object.getString(ConstantCodes.KEY_LAST_CONNECTED_CLIENTNAME);
                        lastServcerSongIndexBack = song_pos;
                        if (state.equals(ConstantCodes.PLAY_STATE) && !lastSongState.equals(state)) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastSongState = state;
                            // The queue moves to the owner's position before play, so members
                            // start on the same track.
                            Global.playQueue.changeTrack(song_pos);
                            if (binder != null) {
                                if(Global.playQueue.getIndex()!=song_pos){
                                    Global.playQueue.setCurrentPlaying(song_pos);
                                }
                                binder.play();
                            }
                        } else if (state.equals(ConstantCodes.PLAY_PAUSE) && !lastSongState.equals(state)) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastSongState = state;
                            sendCallBackToServerForPlaySong(ConstantCodes.PLAY_PAUSE);
                            if (binder != null) {
                                binder.pause();
                            }
                        } else if (state.equals(ConstantCodes.PLAY_NEXT) && lastConnectedSongIndex != song_pos) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastSongState = state;
                            lastConnectedSongIndex = song_pos;
                            if (binder != null) {
                                // Sets the track to the one before the target, then steps forward
                                // with nextOnly; for position 3 the current track becomes 2 first.
                                if(Global.playQueue.getIndex()!=song_pos-1){
                                    Global.playQueue.setCurrentPlaying(song_pos - 1);
                                }
                                binder.nextOnly();
                            }
                        } else if (state.equals(ConstantCodes.PLAY_PREV) && lastConnectedSongIndex != song_pos) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastConnectedSongIndex = song_pos;
                            lastSongState = state;
                            if (binder != null) {
                                // Sets the track to the one after the target, then steps back with
                                // prevOnly; for position 1 the current track becomes 2 first.
                                if(Global.playQueue.getIndex()!=song_pos+1){
                                    Global.playQueue.setCurrentPlaying(song_pos + 1);
                                }
                                binder.prevOnly();
                            }
                        } else if (state.equals(ConstantCodes.PLAY_REST_MODE) && lastConnectedSongIndex != song_pos) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastConnectedSongIndex = song_pos;
                            lastSongState = state;
                            if (binder != null) {
                                binder.resetOnly();
                            }
                            sendCallBackToServerForPlaySong(ConstantCodes.PLAY_PAUSE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Enables or disables the three buttons; despite the parameter name, it does not hide them.
     */
    private void disableEnableBottomView(boolean visibility) {
        Log.e("LASTVIEWVISIBILITY", "-->" + visibility);
        mBinding.playerPlayButton.setEnabled(visibility);
        mBinding.playerNextButton.setEnabled(visibility);
        mBinding.playerPrevButton.setEnabled(visibility);

    }

    /**
     * Owner side: handles member replies, and empty strings are ignored. A PLAY_STATE reply
     * releases the first-play wait, and ready replies are counted until every member has answered.
     */
    @Override
    public void updateMessagesfromClient(String DATA) {
        METHOD_MSG = " TESTERSMSG_FROMCLIENT";
        if (DATA != null && !DATA.equals("")) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        clientreceiveMsgFromServer = DATA;
                        Log.e("MYTESTINGFROMCL", "--" + clientreceiveMsgFromServer);
                        JSONObject object = new JSONObject(clientreceiveMsgFromServer);
                        int song_pos = Integer.parseInt(object.getString(ConstantCodes.KEY_SONG_POS));
                        String state = object.getString(ConstantCodes.KEY_SONG_STATE);
                        String clientName = object.getString(ConstantCodes.KEY_CLIENT_NAME);

                        // Members send PLAY_STATE back from onSongStarted after applying the
                        // owner's PLAY_STATE, so this confirms that they have started.
                        if (state.equals(ConstantCodes.PLAY_STATE) && !lastSongState.equals(state)) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastSongState = state;
                            isFirstTimePlay = false;
                            progressVisibility.set(false);
                            disableEnableBottomView(true);
                            // A fresh ready list for the next track change.
                            connectedClientCallBackName = new ArrayList<>();
                            if (binder != null && !binder.isPlaying()) {
                                Log.e("IAMREADY-->", "PLAY--" + binder.isPlaying());
                                binder.play();
                            }
                        } else if (state.equals(ConstantCodes.PLAY_READY_TO_PLAY_NEXT) && !connectedClientCallBackName.contains(clientName)) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastSongState = state;
                            progressVisibility.set(false);
                            disableEnableBottomView(true);
                            lastConnectedSongIndex = song_pos;
                            // With three entries in the member list, two distinct ready names are
                            // needed before the owner moves on.
                            connectedClientCallBackName.add(clientName);
                            // move on once every member besides the owner is ready
                            if (connectedClientCallBackName.size() == ((ShareGroup.shareGroupWeakReference.get().getMemberList().size()) - 1) && binder != null) {
                                Log.e("IAMREADY-->", "NEXT--" + binder.isPlaying());
                                // The index has not moved yet, so index + 1 is the new track; for
                                // index 2 it sends 3 and then advances itself. Members last
                                // applied PLAY_NEXT, so this PLAY_STATE passes their duplicate
                                // guard.
                                sendServerActionOnButtonPress(Global.playQueue.getIndex() + 1, ConstantCodes.PLAY_STATE);
                                binder.next();
                            }
                        } else if (state.equals(ConstantCodes.PLAY_READY_TO_PLAY_PREV) && !connectedClientCallBackName.contains(clientName)) {
                            Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                            lastConnectedSongIndex = song_pos;
                            progressVisibility.set(false);
                            disableEnableBottomView(true);
                            lastSongState = state;
                            connectedClientCallBackName.add(clientName);
                            if (connectedClientCallBackName.size() == ((ShareGroup.shareGroupWeakReference.get().getMemberList().size()) - 1) && binder != null) {
                                Log.e("IAMREADY-->", "PREV--" + binder.isPlaying());
                                // For index 3 it sends PLAY_STATE for 2 and then steps back
                                // itself.
                                sendServerActionOnButtonPress(Global.playQueue.getIndex() - 1, ConstantCodes.PLAY_STATE);
                                binder.prev();
                            }
                        } else if (song_pos == -11 && lastConnectedSongIndex != song_pos) {
                            reInitializeForThreadSafe();
                            lastConnectedSongIndex = song_pos;
                            if (binder != null) {
                                binder.resetOnly();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Clears any pending message, sends one request at once, then starts the poll loop. new
     * Handler() uses the looper of the calling thread.
     */
    private void startHandlerForReadMsgFromServer() {
        msgToSend = "";
        Client client = new Client(serverAddress, this);
        client.start();
        handler = new Handler();
        handler.post(runnableCode);
    }

    // polls the owner every 100 ms
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            // Each tick starts a new Client thread and schedules the next one; the loop only stops
            // when onDestroy removes the callback.
            Client client = new Client(serverAddress, PlayerFragment.this);
            client.start();
            handler.postDelayed(runnableCode, 100);
        }
    };

    /**
     * Returns the sync state to its starting values; -1 lets any next NEXT, PREV or rest-mode
     * position through the guard, and a true isFirstTimePlay makes the owner's first play wait for
     * members again.
     */
    private void reInitializeForThreadSafe() {
        connectedClientCallBackName = new ArrayList<>();
        lastSongState = "";
        clientreceiveMsgFromServer = "";
        isFirstTimePlay = true;
        lastConnectedSongIndex = -1;
        lastServcerSongIndexBack = 0;
        Log.e(TAG, "reInitializeForThreadSafe: ");
    }

    /**
     * Only onPageSelected is used by this fragment.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe to a later page runs next(), to an earlier page prev(); a page change that
        // already matches the queue index only clears isNextPrevFromBottom.
        if(position!=Global.playQueue.getIndex()){
            if(isNextPrevFromBottom){
                isNextPrevFromBottom=false;
            }else {
                // With the queue at index 2, a swipe to page 3 calls next() and a swipe to page 1
                // calls prev(); these go through the same owner and member checks as the buttons.
                if(position>Global.playQueue.getIndex()){
                    next();
                }else {
                    prev();
                }
            }
        } else {
            // the pager only followed a track already changed, so the next swipe counts again
            isNextPrevFromBottom=false;
        }
    }

    /**
     * Scroll-state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
