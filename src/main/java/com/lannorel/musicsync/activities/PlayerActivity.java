/*
 * Runs a music player screen that binds to PlayerService and, when a share group is present, keeps
 * a group owner and its members on the same track by exchanging JSON messages. onCreate wires the
 * controls and resolves the group, and setUp builds the track pager and starts either a Server
 * (owner) or a repeating Client poll (member). onResume binds the service, and initializePlayer
 * then registers this activity as song listener and loads the queue. Owner actions send a state to
 * members and wait for their replies in updateMessagesfromClient, while members apply owner
 * commands in updateMessagesfromServer and answer back. Sync state lives in static fields that
 * reInitializeForThreadSafe resets.
 */
package com.lannorel.musicsync.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.lannorel.musicsync.EasyHandler;
import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.adapters.PlayerThumbAdapter;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.connectivity.listeners.GroupCreationListener;
import com.lannorel.musicsync.connectivity.listeners.GroupMemberListener;
import com.lannorel.musicsync.connectivity.listeners.UpdateMessageListener;
import com.lannorel.musicsync.databinding.ActivityPlayerBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.equalizer.EqualizerFragment;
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

import static com.lannorel.musicsync.utils.ConstantCodes.CHANGE_VOCICE_SONG_PATH;
import static com.lannorel.musicsync.utils.ConstantCodes.DURATION;
import static com.lannorel.musicsync.utils.ConstantCodes.ISFROM;
import static com.lannorel.musicsync.utils.ConstantCodes.KEY_CLIENT_NAME;
import static com.lannorel.musicsync.utils.ConstantCodes.KEY_LAST_CONNECTED_CLIENTNAME;
import static com.lannorel.musicsync.utils.ConstantCodes.KEY_SONG_POS;
import static com.lannorel.musicsync.utils.ConstantCodes.KEY_SONG_STATE;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_NEXT;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_PAUSE;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_PREV;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_READY_TO_PLAY_NEXT;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_READY_TO_PLAY_PREV;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_REST_MODE;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_STATE;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

/**
 * The activity is the callback target for the pager, the player service's song events, the group
 * listeners and the network message listener, so most of its work happens in those callbacks
 * rather than in direct calls.
 */
public class PlayerActivity extends ActivityBase implements ViewPager.OnPageChangeListener, PlayerService.SongListener, GroupCreationListener, GroupMemberListener, UpdateMessageListener {
    public static final String EXTRA_PLAY_QUEUE = "play_queue";
    public static final String EXTRA_RECORDER_FRAGMENT = "recorder_fragment";
    public static final String EXTRA_CHANGE_TRACK = "change_track";
    private static final String PLAYER_FRAGMENT_TAG = "player_fragment";
    private static final String SONGS_FRAGMENT_TAG = "songs_fragment";
    /**
     * Outgoing sync message held in a static field and exposed through getMsgToSend;
     * sendServerActionToClient and onDestroy overwrite it, and startHandlerForReadMsgFromServer
     * clears it to an empty string.
     */
    public static String msgToSend;
    /**
     * Created only on the member side by startHandlerForReadMsgFromServer, so it stays null for
     * the owner and for solo playback; onDestroy checks for null before removing callbacks.
     */
    Handler handler;
    /**
     * Log suffix that each of the two message callbacks overwrites on entry, so it reflects the
     * direction of the most recent message.
     */
    String METHOD_MSG = "";
    String TAG = getClass().getSimpleName();

    /**
     * Static fields outlive a single activity instance; onCreate and setUp reset the ones that
     * must not carry over between sessions.
     */
    private static ObservableBoolean bottomViewVisibility = new ObservableBoolean(true);
    private static ObservableBoolean progressVisibility = new ObservableBoolean(false);
    private static ActivityPlayerBinding mBinding;
    /**
     * Shared binder set by either the main connection or the temporary one in
     * playerServiceBinderReInit, and set back to null in onDestroy on the main thread; every
     * player action checks it first.
     */
    private static PlayerService.PlayerServiceBinder binder;
    /**
     * Owner-side list of member names that have reported ready for the next or previous track;
     * each name is counted once, and the action fires when the count equals the member list size
     * minus one.
     */
    private static ArrayList<String> connectedClientCallBackName = new ArrayList<>();
    /**
     * While true, the owner's first play press in a group shows progress instead of playing; the
     * first PLAY_STATE reply from a member clears it and starts playback.
     */
    private static boolean isFirstTimePlay = true;
    /**
     * Last sync state applied; PLAY_STATE and PLAY_PAUSE messages repeating this value are
     * ignored, and onSongStarted, onSongPlaybackFailed and onSongPrepared read it to choose the
     * reply a member sends.
     */
    private static String lastSongState = "";
    /**
     * Owner address read from preferences, falling back to the server_ip resource when unset or
     * empty.
     */
    private static String SERVER_IP;
    private ShareGroup group;
    private ShareGroup.CreationStatus groupCreationStatus = ShareGroup.CreationStatus.GROUP_NOT_CREATED;
    private String groupName;
    private String groupOwnerName;
    private EqualizerFragment equalizerFragment;
    private String currentDuration;
    private String isFrom = "";
    private String endDuration;
    /**
     * Read from preferences in onCreate and again in setUp; decides whether this device sends
     * commands (owner) or follows them (member).
     */
    private boolean isOwnerHere = false;
    private ObservableBoolean queButtonVisibility = new ObservableBoolean(true);
    /**
     * Set by the bottom buttons and by automatic track changes, and cleared in onPageSelected when
     * the pager settles on the queue's current index.
     */
    private boolean isNextPrevFromBottom = false;
    /**
     * True while the user drags the seek bar, so onSeekUpdate does not move the thumb out from
     * under the finger.
     */
    private boolean userSeeking = false;
    private InetAddress serverAddress;
    private MyReceiver receiver;
    private IntentFilter intentFilter;
    private String lastClientName = "";
    private String myUserName = "";
    /**
     * Last raw message received, written by both message callbacks before parsing.
     */
    private String clientreceiveMsgFromServer = "";
    /**
     * Index from the last applied next, previous, rest-mode or leave message; -1 means none yet,
     * and -11 is the value used by the group-leave message.
     */
    private int lastConnectedSongIndex = -1;
    /**
     * Song index from the latest owner message, echoed back in every member reply.
     */
    private int lastServcerSongIndexBack = 0;
    /**
     * Page the pager should show; changeViewPagerDynamically wraps it into the queue range before
     * use.
     */
    private int viewPagerSongPosition = 0;
    private ServiceConnection serviceConnection = null;
    private PlayerThumbAdapter playerThumbAdapter;

    /**
     * Member-side poll: starts a new Client every 100 ms and reposts itself, so it keeps running
     * until onDestroy removes it from the handler.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            Client client = new Client(serverAddress, PlayerActivity.this);
            client.start();
            handler.postDelayed(runnableCode, 100);
        }
    };

    public static String getMsgToSend() {
        return msgToSend;
    }

    /**
     * Unregisters the receiver that onResume registers; each resume creates a fresh receiver, so
     * this pairing must stay balanced.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
        stopVisualizer();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static field may still hold the previous instance's observable, so a fresh one is
        // bound for this layout.
        bottomViewVisibility = new ObservableBoolean(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        mBinding.setBottomViewVisibility(bottomViewVisibility);
        mBinding.setProgressVisibility(progressVisibility);
        mBinding.setQueueVisibility(queButtonVisibility);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBinding.adView.loadAd(adRequest);

        // The visualizer starts disabled; showVisualizer enables it only while the media player is
        // playing.
        mBinding.visualizer.setColor(ContextCompat.getColor(mActivity, R.color.visualtion));
        mBinding.visualizer.setDensity(44);
        mBinding.visualizer.setEnabled(false);

        mBinding.drawerNavigationBack.setOnClickListener((view) -> backClick());

        // The flag is set before prev runs, so onPageSelected can tell that the change did not
        // come from a swipe.
        mBinding.playerPrevButton.setOnClickListener((view) -> {
            isNextPrevFromBottom = true;
            prev();
        });

        mBinding.playerNextButton.setOnClickListener((view) -> {
            isNextPrevFromBottom = true;
            next();
        });

        mBinding.playerPlayButton.setOnClickListener((view) -> play());

        // The equalizer fragment is created once per activity; its button is made unclickable on
        // press and made clickable again by MyReceiver when the equalizer's broadcast arrives.
        equalizerFragment = EqualizerFragment.newInstance(0);
        mBinding.playerEqueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.playerEqueButton.setClickable(false);
                if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
                    getSupportFragmentManager().getFragments().clear();
                    equalizerFragment.show(getSupportFragmentManager(), "");
                }
            }
        });
        // Opens the voice changer only when a current song exists, passing isFrom, the song
        // duration as a string and the file path.
        mBinding.buttonChangeVoice.setOnClickListener(view -> {

            if (Global.playQueue != null && Global.playQueue.getCurrentPlaying() != null) {
                VoiceChangerActivity.currentPosition = -1;
                Log.e("Checkk", "onCreateif: " + System.currentTimeMillis());
                Intent intent = new Intent(mActivity, VoiceChangerActivity.class)
                        .putExtra(ISFROM, isFrom)
                        .putExtra(DURATION, String.valueOf(Global.playQueue.getCurrentPlaying().getDuration()))
                        .putExtra(CHANGE_VOCICE_SONG_PATH, Global.playQueue.getCurrentPlaying().getFilePath());
                // When the sku_history preference is false and the network is up, playback is
                // paused before launching; offline, it launches without pausing. When the
                // preference is true, it always pauses before launching.
                if (!mDataManager.getPreferenceBooleanDefault(R.string.sku_history, false)) {
                    if (isNetworkConnected()) {
                        if (binder != null && binder.isPlaying()) {
                            pause();
                        }
                        startActivity(intent);
                    } else {
                        VoiceChangerActivity.currentPosition = -1;
                        Log.e("Checkk", "onCreateelse: " + System.currentTimeMillis());
                        startActivity(new Intent(mActivity, VoiceChangerActivity.class)
                                .putExtra(ISFROM, isFrom)
                                .putExtra(DURATION, String.valueOf(Global.playQueue.getCurrentPlaying().getDuration()))
                                .putExtra(CHANGE_VOCICE_SONG_PATH, Global.playQueue.getCurrentPlaying().getFilePath()));
                    }
                } else {
                    if (binder != null && binder.isPlaying()) {
                        pause();
                    }
                    startActivity(intent);
                }
            }
        });
        // Clears the static ready list so names from a previous session are not counted again.
        connectedClientCallBackName = new ArrayList<>();
        // Seek bar progress runs from 0 to PlayerService.SEEK_MAX, and it is converted to
        // milliseconds by scaling against the player duration.
        mBinding.playerTrackSeek.setMax(PlayerService.SEEK_MAX);
        mBinding.playerTrackSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private int newSeek = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    newSeek = progress;
                    if (binder != null && binder.getMediaPlayer() != null) {
                        double progressi = seekBar.getProgress();
                        double total = binder.getMediaPlayer().getDuration();
                        currentDuration = String.format(Locale.getDefault(), "%02d.%02d", TimeUnit.MILLISECONDS.toMinutes(
                                ((int) (progressi / PlayerService.SEEK_MAX * total))),
                                MILLISECONDS.toSeconds(((int) (progressi / PlayerService.SEEK_MAX * total))) -
                                        MINUTES.toSeconds(MILLISECONDS.toMinutes(((int) (progressi / PlayerService.SEEK_MAX * total)))));
                        mBinding.tvStartTime.setText(currentDuration);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
            }

            // The seek is sent to the service only on release, using the last dragged value. When
            // the player is not playing, the start label is recomputed here from the released
            // position with the same scaling.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                if (binder != null) {
                    binder.seek(newSeek);
                    if (binder.getMediaPlayer() != null && !binder.getMediaPlayer().isPlaying()) {
                        double progressi = seekBar.getProgress();
                        double total = binder.getMediaPlayer().getDuration();
                        currentDuration = String.format(Locale.getDefault(), "%02d.%02d", TimeUnit.MILLISECONDS.toMinutes(
                                ((int) (progressi / PlayerService.SEEK_MAX * total))),
                                MILLISECONDS.toSeconds(((int) (progressi / PlayerService.SEEK_MAX * total))) -
                                        MINUTES.toSeconds(MILLISECONDS.toMinutes(((int) (progressi / PlayerService.SEEK_MAX * total)))));
                        mBinding.tvStartTime.setText(currentDuration);
                    }
                }
            }
        });
        // On connect the binder is stored and the player is initialised; disconnect only logs, so
        // the static binder keeps its last value.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (PlayerService.PlayerServiceBinder) service;
                initializePlayer();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e("jdjd", "ssk");
            }
        };

        // The group must be resolved before isOwnerHere is read and setUp runs, since setUp
        // branches on whether a group exists.
        checkGroupCreateListener();
        isOwnerHere = mDataManager.getPreferenceBooleanDefault(R.string.pref_group_owner, false);
        setUp();
    }

    /**
     * Registers the equalizer receiver, adjusts the bottom controls for the group role and then
     * binds the service. The owner stops a running PlayerService before the binding logic below.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        receiver = new MyReceiver();
        intentFilter = new IntentFilter(EqualizerFragment.class.getSimpleName());

        // A failed registration is only logged, so the resume continues.
        try {
            registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (group != null) {
            if (isOwnerHere) {
                bottomViewVisibility.set(true);

                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(this, PlayerService.class);
                    stopService(intent);
                }
            } else {
                bottomViewVisibility.set(false);
            }
        }
        // Binds when the service already runs. Otherwise it starts the service (as foreground on
        // Android O and later) and binds, either when not in group mode with a current song queued
        // or when in group mode. In any other case nothing is bound.
        Intent intent = new Intent(mActivity, PlayerService.class);
        if (isMyServiceRunning(PlayerService.class)) {
            mActivity.bindService(intent, serviceConnection, Context.BIND_ABOVE_CLIENT);
        } else {
            if (!mDataManager.getPreferenceBooleanDefault(R.string.pref_create_or_connected, false) && (Global.playQueue != null && Global.playQueue.getCurrentPlaying() != null)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(intent);
                } else startService(intent);
                mActivity.bindService(intent, serviceConnection, Context.BIND_ABOVE_CLIENT);
            } else if (mDataManager.getPreferenceBooleanDefault(R.string.pref_create_or_connected, false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(intent);
                } else startService(intent);
                mActivity.bindService(intent, serviceConnection, Context.BIND_ABOVE_CLIENT);
            }
        }
        showVisualizer();
    }

    /**
     * Stops the member poll, cancels the notification when not playing and unbinds. On the main
     * thread, the owner then pauses and sets a rest-mode message, and the song listener is removed
     * before the binder is cleared. A member broadcasts its disconnect.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        try {
            if (handler != null) {
                handler.removeCallbacks(runnableCode);
            }
            if (binder != null) {
                if (!binder.isPlaying()) {
                    binder.cancelPlayerNotification();
                }
            }
            try {
                mActivity.unbindService(serviceConnection);//unbinding services
            } catch (IllegalArgumentException e) {
                // onResume bound nothing: no group and nothing queued
            }
            EasyHandler.executeOnMainThread(() -> {
                if (group != null && isOwnerHere) {
                    if (binder != null) {
                        binder.pause();
                    }
                    // Index "-11" with PLAY_REST_MODE is the leave signal; members handle
                    // PLAY_REST_MODE by pausing and resetting, and the owner's own handler treats
                    // index -11 as a member leaving.
                    msgToSend = MyApplication.getOwnerCurrentPlayData("-11", PLAY_REST_MODE, "0", true, myUserName);//sending intimate to client while leaving group
                }
                if (binder != null) {
                    binder.unregisterSongListener(this);
                }
                binder = null;
            });
            if (group != null && !isOwnerHere) {
                localBroadcastManager.sendBroadcast(new Intent(mActivity.getString(R.string.broadcastClientDisconnect)));
            }
            stopVisualizer();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * In a group, resets sync state, loads the role and user names, and starts networking through
     * initWifiP2P. A member's pager always starts at 0, and solo playback starts at the queue
     * index. The pager adapter is built only when a queue exists.
     */
    private void setUp() {
        if (group != null) {
            // The static sync state of an earlier group session must not carry over into this one.
            reInitializeForThreadSafe();
            myUserName = mDataManager.getPreferenceStringDefault(R.string.pref_last_used_username, null);
            queButtonVisibility.set(false);
            groupOwnerName = mDataManager.getPreferenceStringDefault(R.string.pref_group_ownername, "");
            isOwnerHere = mDataManager.getPreferenceBooleanDefault(R.string.pref_group_owner, false);
            mBinding.setIsOwnere(isOwnerHere);

            initWifiP2P();
            if (!isOwnerHere) {
                mBinding.playerConnectionMessage.setVisibility(View.VISIBLE);
                viewPagerSongPosition = 0;
                // A member's pager gets a margin and a touch listener that consumes every event,
                // so members cannot swipe tracks themselves.
                mBinding.viewPager.setPageMargin(18);
                Log.e("not group", "setUp: ");
                mBinding.viewPager.setOnTouchListener((v, event) -> true);
            } else {
                viewPagerSongPosition = 0;
            }
        } else {
            if (Global.playQueue != null)
                viewPagerSongPosition = Global.playQueue.getIndex();
        }
        if (Global.playQueue != null && Global.playQueue.getQueue() != null) {
            playerThumbAdapter = new PlayerThumbAdapter(getSupportFragmentManager(), mActivity, Global.playQueue.getQueue());
            mBinding.viewPager.setAdapter(playerThumbAdapter);
            mBinding.viewPager.addOnPageChangeListener(this);
            changeViewPagerDynamically();
            mBinding.viewPager.setAnimationEnabled(true);
            mBinding.viewPager.setFadeEnabled(true);
            mBinding.viewPager.setFadeFactor(0.6f);
        }
    }

    /**
     * Wraps the target page into range before selecting it, for example with 5 songs, -1 becomes 4
     * and 5 becomes 0. It needs Global.playQueue and its queue to be non-null.
     */
    private void changeViewPagerDynamically() {
        if (viewPagerSongPosition < 0) {
            viewPagerSongPosition = Global.playQueue.getQueue().size() - 1;
        } else if (viewPagerSongPosition >= Global.playQueue.getQueue().size()) {
            viewPagerSongPosition = 0;
        }
        mBinding.viewPager.setCurrentItem(viewPagerSongPosition);
    }

    /**
     * Runs on every service connection. It registers this activity as song listener first so later
     * callbacks reach it. Without a group it loads a new queue from the intent, changes track, or
     * restores the existing queue. In a group it only takes a passed queue and resets the player.
     */
    private void initializePlayer() {
        binder.registerSongListener(this);
        Intent intent = mActivity.getIntent();

        if (group == null) {
            if (intent.hasExtra(EXTRA_PLAY_QUEUE)) {
                if (intent.hasExtra(EXTRA_RECORDER_FRAGMENT)) {
                    isFrom = intent.getStringExtra(EXTRA_RECORDER_FRAGMENT);
                } else
                    isFrom = "";
                Global.playQueue = intent.getParcelableExtra(EXTRA_PLAY_QUEUE);
                // Each resume binds again and calls this method, so the extra is removed so that a
                // later connection does not reload the same queue.
                intent.removeExtra(EXTRA_PLAY_QUEUE);
                binder.newQueue(Global.playQueue);
            } else if (intent.hasExtra(EXTRA_CHANGE_TRACK)) {
                int index = intent.getIntExtra(EXTRA_CHANGE_TRACK, 0);
                intent.removeExtra(EXTRA_CHANGE_TRACK);
                changeTrack(index);
            } else if (Global.playQueue != null) {
                changeSongInfo(Global.playQueue.getCurrentPlaying());
                // When already playing, currentSong is set so the next onSongStarted for this same
                // song does not redo the song info and pager update.
                if (binder.isPlaying()) {
                    currentSong = Global.playQueue.getCurrentPlaying();
                    showPause();
                    showVisualizer();
                } else {
                    binder.restoreSavedQueue();
                    mBinding.playerTrackSeek.setProgress(binder.getSeek());
                }
            }
        } else {
            if (intent.hasExtra(EXTRA_PLAY_QUEUE)) {
                Global.playQueue = intent.getParcelableExtra(EXTRA_PLAY_QUEUE);
                intent.removeExtra(EXTRA_PLAY_QUEUE);
                binder.resetOnly();
            }
        }
    }

    /**
     * The index is saved to preferences before the service changes track, and nothing happens
     * while the binder is null.
     */
    public void changeTrack(int index) {
        if (binder != null) {
            mDataManager.setPreferenceInt(R.string.pref_current_playingsong, index);
            binder.changeTrack(index);
        }
    }

    /**
     * Stopping the visualizer here ties it to the old song; showVisualizer attaches it again once
     * the new song plays.
     */
    private void changeSongInfo(Song song) {
        mBinding.playerTrackTitle.setText(song.getTitle());
        mBinding.playerTrackAlbum.setText(song.getAlbum());
        mBinding.playerTrackArtist.setText(song.getArtist());
        stopVisualizer();
    }

    /**
     * The play button's click listener is swapped together with its icon, so the same button
     * toggles between play and pause.
     */
    private void showPlay() {
        mBinding.playerPlayButton.setImageResource(R.mipmap.play);
        mBinding.playerPlayButton.setOnClickListener((view) -> play());
    }

    private void showPause() {
        mBinding.playerPlayButton.setImageResource(R.mipmap.pause);
        mBinding.playerPlayButton.setOnClickListener((view) -> pause());
    }

    /**
     * Attaches the visualizer to the current audio session only while playing; any exception is
     * logged and ignored.
     */
    private void showVisualizer() {
        try {
            if (binder != null && binder.getMediaPlayer() != null && binder.getMediaPlayer().isPlaying()) {
                mBinding.visualizer.setEnabled(true);
                mBinding.visualizer.setPlayer(binder.getMediaPlayer().getAudioSessionId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables and releases the visualizer only when it is enabled, so repeated calls do nothing.
     */
    private void stopVisualizer() {
        try {
            if (mBinding.visualizer != null && mBinding.visualizer.isEnabled()) {
                mBinding.visualizer.setEnabled(false);
                mBinding.visualizer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the outgoing message, starts one Client at once, then creates a handler on the
     * calling thread and posts the 100 ms repeating poll.
     */
    private void startHandlerForReadMsgFromServer() {
        msgToSend = "";
        Client client = new Client(serverAddress, PlayerActivity.this);
        client.start();
        handler = new Handler();
        handler.post(runnableCode);
    }

    /**
     * Acts only in a group; the server address is resolved again from SERVER_IP on each press
     * before the message is built.
     */
    private void sendServerActionOnButtonPress(int selectedCurrentPlay, String playState) {
        try {
            if (group != null) {
                serverAddress = InetAddress.getByName(SERVER_IP);
                sendServerActionToClient(String.valueOf(selectedCurrentPlay), playState);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The owner only sets msgToSend, with an empty user name. A member includes its own name and
     * also starts a one-off Client right away.
     */
    private void sendServerActionToClient(String selectedIndex, String playState) {
        if (isOwnerHere) {
            msgToSend = MyApplication.getOwnerCurrentPlayData(selectedIndex, playState, "0", isOwnerHere, "");
        } else {
            msgToSend = MyApplication.getOwnerCurrentPlayData(selectedIndex, playState, "0", isOwnerHere, myUserName);
            Client client = new Client(serverAddress, PlayerActivity.this);
            client.start();
        }
    }

    /**
     * The owner starts a Server on the owner address. A member hides the bottom controls and
     * starts polling. Any failure, such as an unresolvable address, is logged and leaves
     * networking unstarted.
     */
    private void initWifiP2P() {
        try {
            SERVER_IP = mDataManager.getPreferenceStringDefault(R.string.pref_owner_address, getResources().getString(R.string.server_ip));
            if (SERVER_IP.equals(""))
                SERVER_IP = getResources().getString(R.string.server_ip);
            serverAddress = InetAddress.getByName(SERVER_IP);
            if (isOwnerHere) {//own
                Server server = new Server(serverAddress, PlayerActivity.this);
                server.start();
            } else {//client
                bottomViewVisibility.set(false);
                startHandlerForReadMsgFromServer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no binder, the action is deferred to playerServiceBinderReInit, which binds and runs
     * playInit once connected.
     */
    public void play() {
        if (binder != null)
            playInit();
        else
            playerServiceBinderReInit(playerServiceCalls.playInit);
    }

    /**
     * Solo playback plays directly. For an owner whose member list has more than one entry,
     * PLAY_STATE is sent, and on the first press progress is shown instead of playing until a
     * member answers. Any other group device clears isFirstTimePlay and plays. Later owner presses
     * send and play at once.
     */
    public void playInit() {
        if (binder != null) {
            if (group != null) {
                // In a group this reads the group from the weak reference again and relies on it
                // still being present.
                if (isOwnerHere && ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                    sendServerActionOnButtonPress(Global.playQueue.getIndex(), PLAY_STATE);
                } else
                    isFirstTimePlay = false;

                if (!isFirstTimePlay) {
                    binder.play();
                } else {
                    progressVisibility.set(true);
                }
            } else
                binder.play();
        }
    }

    public void pause() {
        if (binder != null)
            pauseInit();
        else
            playerServiceBinderReInit(playerServiceCalls.pauseInit);
    }

    /**
     * The owner with members sends PLAY_PAUSE first; in every case the local player is paused. It
     * needs a non-null binder.
     */
    public void pauseInit() {
        if (group != null && isOwnerHere) {
            if (ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                sendServerActionOnButtonPress(Global.playQueue.getIndex(), PLAY_PAUSE);
            }
        }
        binder.pause();
    }

    public void next() {
        if (binder != null) {
            nextInit();
        } else {
            playerServiceBinderReInit(playerServiceCalls.nextInit);
        }
    }

    /**
     * For an owner with members, the local player does not advance here; it sends PLAY_NEXT with
     * index + 1 and disables the buttons until members report ready. For example, with 4 songs,
     * index 3 shows a toast and index 1 sends 2. Other cases advance locally.
     */
    public void nextInit() {
        stopVisualizer();
        if (group != null) {
            if (isOwnerHere) {
                if (ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                    if (Global.playQueue.getIndex() == Global.playQueue.getQueue().size() - 1) {
                        Toast.makeText(mActivity, getString(R.string.no_more_song), Toast.LENGTH_LONG).show();
                    } else {
                        progressVisibility.set(true);
                        disableEnableBottomView(false);
                        sendServerActionOnButtonPress(Global.playQueue.getIndex() + 1, PLAY_NEXT);
                    }
                } else {
                    binder.next();
                }
            } else {
                binder.next();
            }

        } else {
            binder.next();
        }
    }

    public void prev() {
        if (binder != null) {
            prevInit();
        } else {
            playerServiceBinderReInit(playerServiceCalls.prevInit);
        }
    }

    /**
     * Mirrors nextInit: at index 0 the owner with members gets a toast; otherwise it sends
     * PLAY_PREV with index - 1 and waits for members to report ready.
     */
    public void prevInit() {
        stopVisualizer();
        if (group != null) {
            if (isOwnerHere) {
                if (ShareGroup.shareGroupWeakReference.get().getMemberList() != null && ShareGroup.shareGroupWeakReference.get().getMemberList().size() > 1) {
                    if ((Global.playQueue.getIndex() - 1) < 0) {
                        Toast.makeText(mActivity, getString(R.string.no_more_previous_song), Toast.LENGTH_LONG).show();
                    } else {
                        progressVisibility.set(true);
                        disableEnableBottomView(false);
                        sendServerActionOnButtonPress(Global.playQueue.getIndex() - 1, PLAY_PREV);
                    }

                } else {
                    binder.prev();
                }
            } else {
                binder.prev();
            }

        } else
            binder.prev();
    }

    /**
     * Enables or disables the three bottom buttons; the owner re-enables them when a member reply
     * arrives in updateMessagesfromClient.
     */
    private void disableEnableBottomView(boolean visibility) {
        Log.e("LASTVIEWVISIBILITY", "-->" + visibility);
        mBinding.playerPlayButton.setEnabled(visibility);
        mBinding.playerNextButton.setEnabled(visibility);
        mBinding.playerPrevButton.setEnabled(visibility);
    }

    /**
     * Empty, though checkGroupCreateListener still calls it when the group reports GROUP_CREATED.
     */
    @Override
    public void onGroupCreated() {

    }

    @Override
    public void onGroupCreationFailed(String message) {

    }

    @Override
    public void onNewMemberJoined(String memberName, String memberAddress) {

    }

    @Override
    public void onMemberLeft(String memberName) {

    }

    /**
     * Runs only when the create-or-connected preference is set. If the weak reference is already
     * cleared, group stays null and the screen works as a solo player.
     */
    private void checkGroupCreateListener() {
        if (mDataManager.getPreferenceBooleanDefault(R.string.pref_create_or_connected, false)) {
            if (ShareGroup.shareGroupWeakReference != null && ShareGroup.shareGroupWeakReference.get() != null) {
                group = ShareGroup.shareGroupWeakReference.get();
                groupName = group.getGroupName();
                groupCreationStatus = group.getCreationStatus();
                switch (groupCreationStatus) {
                    case GROUP_CREATED:
                        onGroupCreated();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * A non-empty isFrom pauses and cancels the notification first. A member then asks for
     * confirmation. A launch through open-with finishes and restarts MainActivity with the
     * activity stack cleared above it. Anything else uses default back handling.
     */
    private void backClick() {
        if (isFrom != null && !isFrom.isEmpty()) {
            if (binder != null) {
                binder.pause();
                binder.cancelPlayerNotification();
            }
        }
        if (group != null && !isOwnerHere) {
            backPressAlert();
        } else if (ConstantCodes.isFromOpenWith) {
            ConstantCodes.isFromOpenWith = false;
            finish();
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ISFROM, "");
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    private void fragmentBackManager() {
    }

    /**
     * The Yes button calls super.onBackPressed, not backClick, so confirming does not show the
     * dialog again.
     */
    private void backPressAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.message_back_connection_loss) + ". Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), (dialog, id) -> super.onBackPressed())
                .setNegativeButton(getString(R.string.no), (dialog, id) -> dialog.cancel());
        builder.create().show();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A swipe to a higher page plays next and a lower page plays previous, for example index 2 to
     * page 3 calls next. When the page already matches the queue index, as after
     * changeViewPagerDynamically, nothing plays and only the flag is cleared.
     */
    @Override
    public void onPageSelected(int position) {
        if (position != Global.playQueue.getIndex()) {
            if (position > Global.playQueue.getIndex()) {
                next();
            } else
                prev();
        } else {
            if (isNextPrevFromBottom) {
                isNextPrevFromBottom = false;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Member side: parses the owner's message on the UI thread into song index, state and last
     * client name. PLAY_STATE and PLAY_PAUSE repeats are dropped by comparing with lastSongState.
     * Next, previous and rest-mode repeats are dropped by comparing the index with
     * lastConnectedSongIndex.
     */
    @Override
    public void updateMessagesfromServer(final String message) {
        METHOD_MSG = " ALEXSMSG_FROMSERVER";
        if (message != null) {
            mActivity.runOnUiThread(() -> {
                try {
                    clientreceiveMsgFromServer = message;
                    Log.e("MYTESTINGFROMSE", "--" + clientreceiveMsgFromServer);
                    JSONObject jsonObject = new JSONObject(clientreceiveMsgFromServer);
                    int receivedSongIndex = Integer.parseInt(jsonObject.getString(KEY_SONG_POS));
                    String receivedSongState = jsonObject.getString(KEY_SONG_STATE);
                    lastClientName = jsonObject.getString(KEY_LAST_CONNECTED_CLIENTNAME);
                    lastServcerSongIndexBack = receivedSongIndex;

                    if (receivedSongState.equals(PLAY_STATE) && !lastSongState.equals(receivedSongState)) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastConnectedSongIndex = receivedSongIndex;
                        lastSongState = receivedSongState;
                        // The queue moves to the received index, and when the binder exists the
                        // current entry is corrected before playback starts.
                        Global.playQueue.changeTrack(receivedSongIndex);
                        if (binder != null) {
                            if (Global.playQueue.getIndex() != receivedSongIndex) {
                                Global.playQueue.setCurrentPlaying(receivedSongIndex);
                            }
                            binder.play();
                        }

                    } else if (receivedSongState.equals(PLAY_PAUSE) && !lastSongState.equals(receivedSongState)) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastConnectedSongIndex = receivedSongIndex;
                        lastSongState = receivedSongState;
                        // The pause reply goes to the owner before the local player pauses.
                        sendCallBackToServerForPlaySong(PLAY_PAUSE);
                        if (binder != null) {
                            binder.pause();
                        }
                    } else if (receivedSongState.equals(PLAY_NEXT) && lastConnectedSongIndex != receivedSongIndex) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastSongState = receivedSongState;
                        lastConnectedSongIndex = receivedSongIndex;
                        if (binder != null) {
                            // The queue is placed one before the received index before nextOnly
                            // runs; the received index is the owner's index + 1 from nextInit.
                            if (Global.playQueue.getIndex() != (receivedSongIndex - 1)) {
                                Global.playQueue.setCurrentPlaying(receivedSongIndex - 1);
                            }
                            binder.nextOnly();
                        }
                    } else if (receivedSongState.equals(PLAY_PREV) && lastConnectedSongIndex != receivedSongIndex) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastConnectedSongIndex = receivedSongIndex;
                        lastSongState = receivedSongState;
                        if (binder != null) {
                            // The queue is placed one after the received index before prevOnly
                            // runs, matching the owner's index - 1 from prevInit.
                            if (Global.playQueue.getIndex() != (receivedSongIndex + 1)) {
                                Global.playQueue.setCurrentPlaying(receivedSongIndex + 1);
                            }
                            binder.prevOnly();
                        }
                    } else if (receivedSongState.equals(PLAY_REST_MODE) && lastConnectedSongIndex != receivedSongIndex) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastConnectedSongIndex = receivedSongIndex;
                        lastSongState = receivedSongState;
                        if (binder != null) {
                            binder.pause();
                            binder.resetOnly();
                        }
                        sendCallBackToServerForPlaySong(PLAY_PAUSE);//sending call back to owner

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Only a group member replies; the owner's calls do nothing. The reply carries the last index
     * the owner sent.
     */
    private void sendCallBackToServerForPlaySong(String playState) {
        if (group != null && !isOwnerHere) {
            //sending client callback to server
            sendServerActionToClient(String.valueOf(lastServcerSongIndexBack), playState);
        }
    }

    /**
     * Owner side: parses member replies on the UI thread and ignores null or empty messages. The
     * first PLAY_STATE reply releases the waiting first play, ready replies are counted per member
     * name, and index -11 resets the sync state.
     */
    @Override
    public void updateMessagesfromClient(final String message) {
        METHOD_MSG = " ALEXSMSG_FROMCLIENT";
        if (message != null && !message.equals("")) {
            mActivity.runOnUiThread(() -> {
                try {
                    clientreceiveMsgFromServer = message;
                    Log.e("MYTESTINGFROMCL", "--" + clientreceiveMsgFromServer);
                    JSONObject jsonObject = new JSONObject(clientreceiveMsgFromServer);
                    int receivedSongIndex = Integer.parseInt(jsonObject.getString(KEY_SONG_POS));
                    String receivedSongState = jsonObject.getString(KEY_SONG_STATE);
                    String clientName = jsonObject.getString(KEY_CLIENT_NAME);
                    if (receivedSongState.equals(PLAY_STATE) && !lastSongState.equals(receivedSongState)) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastSongState = receivedSongState;
                        isFirstTimePlay = false;
                        progressVisibility.set(false);
                        disableEnableBottomView(true);
                        // The ready list is cleared so the next next or previous round counts
                        // members from zero.
                        connectedClientCallBackName = new ArrayList<>();
                        if (binder != null && !binder.isPlaying()) {
                            Log.e("IAMREADY-->", "PLAY--" + binder.isPlaying());
                            binder.play();
                        }
                    } else if (receivedSongState.equals(PLAY_READY_TO_PLAY_NEXT) && !connectedClientCallBackName.contains(clientName)) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastSongState = receivedSongState;
                        progressVisibility.set(false);
                        disableEnableBottomView(true);
                        lastConnectedSongIndex = receivedSongIndex;
                        connectedClientCallBackName.add(clientName);
                        if (connectedClientCallBackName.size() == (ShareGroup.shareGroupWeakReference.get().getMemberList().size() - 1)) {
                            if (binder != null) {
                                Log.e("IAMREADY-->", "NEXT--" + binder.isPlaying());
                                // Members are told the new index and play state before the owner
                                // advances locally.
                                sendServerActionOnButtonPress(Global.playQueue.getIndex() + 1, PLAY_STATE);
                                binder.next();
                            }
                        }
                    } else if (receivedSongState.equals(PLAY_READY_TO_PLAY_PREV) && !connectedClientCallBackName.contains(clientName)) {
                        Log.e(TAG + METHOD_MSG, "-->" + clientreceiveMsgFromServer);
                        lastConnectedSongIndex = receivedSongIndex;
                        progressVisibility.set(false);
                        disableEnableBottomView(true);
                        lastSongState = receivedSongState;
                        connectedClientCallBackName.add(clientName);
                        if (connectedClientCallBackName.size() == (ShareGroup.shareGroupWeakReference.get().getMemberList().size() - 1)) {
                            if (binder != null) {
                                Log.e("IAMREADY-->", "PREV--" + binder.isPlaying());
                                sendServerActionOnButtonPress(Global.playQueue.getIndex() - 1, PLAY_STATE);
                                binder.prev();
                            }
                        }
                    } else if (receivedSongIndex == -11 && lastConnectedSongIndex != receivedSongIndex) {//callback for group leaving
                        reInitializeForThreadSafe();
                        lastConnectedSongIndex = receivedSongIndex;
                        if (binder != null) {
                            binder.resetOnly();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Last song object handled by onSongStarted; compared by reference, so only a different object
     * counts as a new song.
     */
    private Song currentSong = null;

    /**
     * Always shows the pause button. For a new song it updates the info and pager, sends a
     * member's reply with lastSongState, reattaches the visualizer and saves the index to
     * preferences.
     */
    @Override
    public void onSongStarted(Song currentSong) {
        showPause();
        if (currentSong != this.currentSong) {
            this.currentSong = currentSong;
            Log.e("playerActivity", "song started: ");
            changeSongInfo(currentSong);
            viewPagerSongPosition = Global.playQueue.getIndex();
            changeViewPagerDynamically();
            sendCallBackToServerForPlaySong(lastSongState);
            showVisualizer();
            // saving current song index in shared preferences
            mDataManager.setPreferenceInt(R.string.pref_current_playingsong, viewPagerSongPosition);
        }
    }

    /**
     * Shows play, and when a current title exists it shows a toast and placeholder song info with
     * unknown album and artist. The reply is still sent, so a member answers the owner even when
     * playback fails.
     */
    @Override
    public void onSongPlaybackFailed() {
        showPlay();
        if (Global.playQueue != null && Global.playQueue.getCurrentPlaying().getTitle() != null) {
            Toast.makeText(mActivity, getString(R.string.unableto_play) + Global.playQueue.getCurrentPlaying().getTitle(), Toast.LENGTH_LONG).show();
            changeSongInfo(new Song(0, Global.playQueue.getCurrentPlaying().getTitle(), Global.playQueue.getCurrentPlaying().getTitle(), "Unknown album", 0, null, "Unknown artist", 0, 0, null, null));
        }
        sendCallBackToServerForPlaySong(lastSongState);
    }

    /**
     * The flag marks the upcoming page change as coming from the service rather than a swipe.
     */
    @Override
    public void onTrackAutoChanged() {
        if (Global.playQueue != null) {
            changeSongInfo(Global.playQueue.getCurrentPlaying());
            isNextPrevFromBottom = true;
        }
    }

    @Override
    public void onSongStopped() {
        showPlay();
    }

    /**
     * Ignored while the user drags; otherwise moves the thumb and refreshes both time labels from
     * the binder.
     */
    @Override
    public void onSeekUpdate(int seek) {
        if (!userSeeking) {
            mBinding.playerTrackSeek.setProgress(seek);
            if (binder != null) {
                isReBinderCalled = false;
                Log.e(TAG, "isReBinderCalledisReBinderCalled false");
                UpdateStartEndDuration();
            }
        }
    }

    /**
     * Zero values leave the labels unchanged. For example, 125000 ms gives 2 minutes and 125 - 120
     * = 5 seconds, shown as "02.05".
     */
    @Override
    public void onSongTimeUpdate(int currentTime, int totalTime) {
        if (totalTime > 0 && currentTime > 0) {
            currentDuration = String.format(Locale.getDefault(), "%02d.%02d", TimeUnit.MILLISECONDS.toMinutes(currentTime),
                    MILLISECONDS.toSeconds(currentTime) -
                            MINUTES.toSeconds(MILLISECONDS.toMinutes(currentTime)));
            endDuration = String.format(Locale.getDefault(), "%02d.%02d", TimeUnit.MILLISECONDS.toMinutes(totalTime),
                    MILLISECONDS.toSeconds(totalTime) -
                            MINUTES.toSeconds(MILLISECONDS.toMinutes(totalTime)));
            mBinding.tvEndTime.setText(endDuration);
            mBinding.tvStartTime.setText(currentDuration);
        }
    }

    @Override
    public void onPlayQueueDestroyed() {
        mActivity.finish();
    }

    /**
     * A member whose last command was next or previous reports ready once the new song is
     * prepared; the owner waits for these replies in updateMessagesfromClient before advancing.
     */
    @Override
    public void onSongPrepared(Song song) {
        if (lastSongState.equals(PLAY_NEXT)) {
            sendCallBackToServerForPlaySong(PLAY_READY_TO_PLAY_NEXT);
        } else if (lastSongState.equals(PLAY_PREV)) {
            sendCallBackToServerForPlaySong(PLAY_READY_TO_PLAY_PREV);
        }
    }

    /**
     * Resets the static sync fields and the member-side indexes to their initial values; setUp
     * calls it when a group starts and the owner calls it when a member leaves.
     */
    private void reInitializeForThreadSafe() {
        //reset the group sync state
        connectedClientCallBackName = new ArrayList<>();
        lastSongState = "";
        clientreceiveMsgFromServer = "";
        isFirstTimePlay = true;
        lastConnectedSongIndex = -1;
        lastServcerSongIndexBack = 0;
        Log.e(TAG, "reInitializeForThreadSafe: ");
    }

    /**
     * Update Start And End Duration Strings
     */
    public void UpdateStartEndDuration() {
        int audioCurrentTime = binder.getAudioCurrentDuration();
        int audioTotalTime = binder.getAudioDuration();
        if (audioTotalTime > 0 && audioCurrentTime > 0) {
            currentDuration = String.format(Locale.getDefault(), "%02d.%02d", TimeUnit.MILLISECONDS.toMinutes(audioCurrentTime),
                    MILLISECONDS.toSeconds(audioCurrentTime) -
                            MINUTES.toSeconds(MILLISECONDS.toMinutes(audioCurrentTime)));
            endDuration = String.format(Locale.getDefault(), "%02d.%02d", TimeUnit.MILLISECONDS.toMinutes(audioTotalTime),
                    MILLISECONDS.toSeconds(audioTotalTime) -
                            MINUTES.toSeconds(MILLISECONDS.toMinutes(audioTotalTime)));
            mBinding.tvEndTime.setText(endDuration);
            mBinding.tvStartTime.setText(currentDuration);
        }
    }

    private boolean isReBinderCalled = false;
    /**
     * Names the deferred actions that playerServiceBinderReInit runs after a temporary bind; each
     * maps to the method of the same name.
     */
    public enum playerServiceCalls {
        playInit,
        pauseInit,
        nextInit,
        prevInit,
        UpdateStartEndDuration
    }

    /**
     * When the static binder is null, a fresh connection is bound and the requested action runs
     * once the service connects; that connection is then unbound, and the binder kept.
     */
    public void playerServiceBinderReInit(playerServiceCalls calls) {
        Intent intent = new Intent(mActivity, PlayerService.class);
        ServiceConnection serviceConnection1 = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (PlayerService.PlayerServiceBinder) service;
                // Each case checks the binder again before running the requested action, which
                // then uses the freshly stored static binder.
                switch (calls) {
                    case playInit:
                        if (binder != null)
                            playInit();
                        break;
                    case pauseInit:
                        if (binder != null)
                            pauseInit();
                        break;
                    case nextInit:
                        if (binder != null)
                            nextInit();
                        break;
                    case prevInit:
                        if (binder != null)
                            prevInit();
                        break;
                    case UpdateStartEndDuration:
                        if (binder != null) {
                            UpdateStartEndDuration();
                        }
                }
                mActivity.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // Binding completes asynchronously, so the requested action runs later in
        // onServiceConnected rather than when this call returns.
        mActivity.bindService(intent, serviceConnection1, Context.BIND_ABOVE_CLIENT);

    }

    /**
     * Registered in onResume for the action named after EqualizerFragment; any matching broadcast
     * makes the equalizer button clickable again.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mBinding.playerEqueButton.setClickable(true);
        }
    }

    /**
     * Declared here but not implemented by this activity; it lists the navigation calls back to
     * the player and to the queue.
     */
    public interface Navigator {
        void returnToPlayer();

        void returnToPlayer(int position);

        void showQueue();
    }

}
