/*
 * Robolectric tests that drive group play end to end in one process. setUp writes two small songs
 * and installs them in MediaStoreProvider. It also turns on Wi-Fi, Wi-Fi Direct and permissions,
 * saves two free ports as the owner and sync ports, and registers a real PlayerService binder for
 * bindService. Each test runs one side through real MainActivity and PlayerActivity screens and
 * sends the Wi-Fi Direct broadcasts itself. It plays the other side over loopback: exchange and
 * poll act as a member against the owner's ports, and OwnerOnTheWire acts as the owner against a
 * member. waitFor pumps the main looper while socket threads work, and tearDown destroys every
 * screen added to screens and stops the Server.
 */
package com.lannorel.musicsync.group;

import static android.os.Looper.getMainLooper;
import static com.lannorel.musicsync.utils.ConstantCodes.KEY_CLIENT_NAME;
import static com.lannorel.musicsync.utils.ConstantCodes.KEY_SONG_POS;
import static com.lannorel.musicsync.utils.ConstantCodes.KEY_SONG_STATE;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_NEXT;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_PAUSE;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_PREV;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_READY_TO_PLAY_NEXT;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_READY_TO_PLAY_PREV;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_REST_MODE;
import static com.lannorel.musicsync.utils.ConstantCodes.PLAY_STATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.MediaStoreProvider;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.MainActivity;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.fragments.connectivity.CreateGroupFragment;
import com.lannorel.musicsync.fragments.connectivity.JoinGroupFragment;
import com.lannorel.musicsync.fragments.player.FragmentPlayerViewPager;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.music.database.Library;
import com.lannorel.musicsync.services.PlayerService;
import com.lannorel.musicsync.utils.ConstantCodes;
import com.lannorel.musicsync.utils.Server;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Connectivity, creating a group and joining one. The owner and the members talk over
 * loopback; Wi-Fi Direct is Robolectric's, its broadcasts sent by the test as the system sends
 * them. One process holds one player, so a test runs one side's real screens and plays the other
 * side on the wire.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPlayTest {
    /**
     * Every socket here and every group owner address sent in a broadcast use this address, so
     * both sides meet on the loopback.
     */
    private static final String LOOPBACK = "127.0.0.1";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private DataManager data;
    private PlayerService.PlayerServiceBinder binder;
    private File songA;
    private File songB;
    private int exchangePort;
    private int syncPort;
    /**
     * Each MainActivity built through connectivity or the recreate test is added here so tearDown
     * can destroy it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        data = ((MyApplication) app).getAppComponent().getDataManager();
        songA = write("a.mp3", "the first song");
        songB = write("b.mp3", "the second song, a longer one");
        // Beta's row gets album id 0, so it has no album; the member test checks that its page
        // shows the default album picture.
        Object[] noAlbum = MediaStoreProvider.song(2, songB.getPath(), "Beta", "Ann");
        noAlbum[5] = 0L; // album id
        // The library holds Alpha then Beta, and the tests rely on that order: index 0 is Alpha
        // and index 1 is Beta.
        MediaStoreProvider.install(MediaStoreProvider.song(1, songA.getPath(), "Alpha", "Ann"), noAlbum);
        // Wi-Fi, the Wi-Fi Direct feature and the permissions are all granted here;
        // connectivityChecksComeBeforeTheGroupScreens takes each away in turn.
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        FeatureInfo wifiDirect = new FeatureInfo();
        wifiDirect.name = PackageManager.FEATURE_WIFI_DIRECT;
        shadowOf(app.getPackageManager()).addSystemAvailableFeature(wifiDirect);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        exchangePort = freePort();
        syncPort = freePort();
        // The ports go into the preferences the app reads, so the screens and the test's sockets
        // agree on the numbers.
        data.setPreferenceInt(R.string.pref_owner_port, exchangePort);
        data.setPreferenceInt(R.string.pref_sync_port, syncPort);

        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // The activities' bindService calls get this binder, so the test reads isPlaying from the
        // same player the screens drive.
        binder = (PlayerService.PlayerServiceBinder) service.onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), binder);
        // the player's static sync state as an earlier group session that played leaves it
        setPlayerStatic("lastSongState", PLAY_STATE);
        // Set before any screen starts, so the player begins each test from that state.
        setPlayerStatic("isFirstTimePlay", false);
    }

    @After
    public void tearDown() {
        // closed screens leave no group and no receiver behind
        for (ActivityController<?> screen : screens) {
            // Runs the remaining lifecycle in order so each screen tears down its group and
            // receivers.
            screen.pause().stop().destroy();
        }
        // Server and Global.playQueue are static, so they are reset here rather than left for the
        // next test.
        Server.stopServer();
        Global.playQueue = null;
    }

    private static void setPlayerStatic(String name, Object value) throws Exception {
        // Reaches a private static field; the null target passes because the field is static, and
        // a renamed field makes setUp throw.
        Field field = PlayerActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private File write(String name, String text) throws IOException {
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        // Registers a 180 000 ms duration with no preparation delay for this path, so the shadow
        // media player can play the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        return file;
    }

    private static int freePort() throws IOException {
        // Port 0 lets the system pick a free port; try-with-resources closes the socket so the app
        // can bind that port afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main thread (and its clock) while the sockets' threads work, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, each advancing the looper clock 100 ms and sleeping 10 ms, so giving
        // up takes 30 s of looper time and at least 3 s of real time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Fails the test if the condition never held within those rounds.
        assertTrue(condition.getAsBoolean());
    }

    /** Wi-Fi Direct tells that this device's group formed (or ended), the owner on loopback. */
    private void groupChanged(boolean formed, boolean isOwner) throws Exception {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = formed;
        info.isGroupOwner = isOwner;
        // Set even when formed is false, so every broadcast carries a loopback owner.
        info.groupOwnerAddress = InetAddress.getByName(LOOPBACK);
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info));
        // Delivers the broadcast to the receivers registered on the main looper.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // performItemClick needs a row view, so one is built with getView and no convertView; the
        // position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** MainActivity on the drawer's Connectivity entry, with the user's name typed and a button tapped. */
    private MainActivity connectivity(String user, int button) {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        MainActivity main = screen.get();
        main.createFiles();
        // Row 1 of the drawer is the Connectivity entry.
        tapRow(main.findViewById(R.id.nav_list), 1);
        ((EditText) main.findViewById(R.id.username)).setText(user);
        // The tapped button's checks and fragment change run on the main looper, hence the idle.
        main.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Ann creates group Party. */
    private MainActivity createParty() throws Exception {
        MainActivity owner = connectivity("Ann", R.id.create_group_button);
        ((EditText) owner.findViewById(R.id.group_name)).setText("Party");
        owner.findViewById(R.id.create_group).performClick();
        // The progress bar shows before the Wi-Fi Direct broadcast, so creation is still waiting
        // on it.
        assertEquals(View.VISIBLE, owner.findViewById(R.id.creating_group_progress_bar).getVisibility());
        groupChanged(true, true);
        ShareGroup group = ShareGroup.shareGroupWeakReference.get();
        // The status is polled because it changes while the looper and socket threads run.
        waitFor(() -> group.getCreationStatus() == ShareGroup.CreationStatus.GROUP_CREATED);
        return owner;
    }

    /** One exchange with the owner, as a member's ShareGroup asks. */
    private String exchange(String action, String request) throws IOException {
        try (Socket socket = new Socket(LOOPBACK, exchangePort)) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // writeUTF sends a two-byte length and then the text, once for the action and once for
            // the request.
            out.writeUTF(action);
            out.writeUTF(request);
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            InputStream in = socket.getInputStream();
            // Reads until the owner closes the connection, so the owner must close it for the
            // answer to end.
            for (int b = in.read(); b != -1; b = in.read()) {
                answer.write(b);
            }
            return answer.toString("UTF-8");
        }
    }

    /** One poll of a member's Client: says its message, gets the owner's. */
    private JSONObject poll(String memberSays) throws Exception {
        try (Socket socket = new Socket(LOOPBACK, syncPort)) {
            // One message each way per connection: the member's text goes out and one UTF reply
            // comes back.
            new DataOutputStream(socket.getOutputStream()).writeUTF(memberSays);
            JSONObject owner = new JSONObject(new DataInputStream(socket.getInputStream()).readUTF());
            // Lets main-thread work triggered by the message run before the caller asserts.
            shadowOf(getMainLooper()).idle();
            return owner;
        }
    }

    private static String says(String member, String state, int position) {
        // Uses the app's own MyApplication encoder with false and the member's name;
        // OwnerOnTheWire.say passes true and an empty name instead.
        return MyApplication.getOwnerCurrentPlayData(String.valueOf(position), state, "0", false, member);
    }

    private static void assertOwnerSays(JSONObject message, String state, int position) throws Exception {
        assertEquals(state, message.getString(KEY_SONG_STATE));
        // The position travels as a string, so it is parsed before comparing.
        assertEquals(position, Integer.parseInt(message.getString(KEY_SONG_POS)));
    }

    @Test
    public void ownerCreatesTheGroupAndMembersFollowItsPlayer() throws Exception {
        MainActivity owner = createParty();
        // Creation stored the broadcast's owner address, the owner flag and the typed user name.
        assertEquals(LOOPBACK, data.getPreferenceStringDefault(R.string.pref_owner_address, ""));
        assertTrue(data.getPreferenceBooleanDefault(R.string.pref_group_owner, false));
        assertEquals("Ann", data.getPreferenceStringDefault(R.string.pref_group_ownername, ""));
        assertTrue(text(owner, R.id.group_created_message).contains("Party"));
        // the group plays the owner's library, shown by the peek player
        assertEquals("Alpha", Global.playQueue.getQueue().get(0).getTitle());
        assertEquals(View.VISIBLE, owner.findViewById(R.id.peek_player).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alpha", text(owner, R.id.peek_player_track_title));
        assertEquals("Party", text(owner, R.id.peek_player_group_name));

        // two members join over the exchange port; the list shows them after the owner
        JSONObject info = new JSONObject(exchange("join", "{\"name\":\"Bob\",\"mac\":\"bb\"}"));
        exchange("join", "{\"name\":\"Cy\",\"mac\":\"cc\"}");
        assertEquals("Ann", info.getString("owner"));
        assertEquals(syncPort, info.getInt("port"));
        assertEquals(2, info.getJSONArray("songs").length());
        ShareGroup group = ShareGroup.shareGroupWeakReference.get();
        // Three entries: Ann plus the two members, each joining under a different mac.
        waitFor(() -> group.getMemberList().size() == 3);
        ListView members = owner.findViewById(R.id.peer_list);
        // The owner is listed first with an "(owner)" suffix, and members follow in join order, so
        // Cy is at index 2.
        assertEquals("Ann (owner)", members.getAdapter().getItem(0));
        assertEquals("Cy", members.getAdapter().getItem(2));
        // a song is sent whole
        assertEquals("the second song, a longer one", exchange("song", "1"));

        // the peek player's play does not play alone: it opens the owner's player, whose server answers the polls
        owner.findViewById(R.id.peek_player_play_pause).performClick();
        shadowOf(getMainLooper()).idle();
        // The click started an activity and did not start playback.
        assertFalse(binder.isPlaying());
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(owner).getNextStartedActivity()).setup();
        PlayerActivity player = controller.get();
        shadowOf(getMainLooper()).idle();
        // its server answers (nothing yet, before the owner acts)
        waitFor(() -> {
            // A refused connection returns false and waitFor tries again; readUTF either returns
            // or throws, so a true result means a reply arrived.
            try (Socket socket = new Socket(LOOPBACK, syncPort)) {
                new DataOutputStream(socket.getOutputStream()).writeUTF("");
                return new DataInputStream(socket.getInputStream()).readUTF() != null;
            } catch (IOException e) {
                return false;
            }
        });

        // play: the owner waits for a member to start before it plays itself
        player.findViewById(R.id.player_play_button).performClick();
        // The owner announces play at position 0 but is still not playing itself.
        assertOwnerSays(poll(""), PLAY_STATE, 0);
        assertFalse(binder.isPlaying());
        // Bob's reply of PLAY_STATE releases the owner, which then starts playing.
        poll(says("Bob", PLAY_STATE, 0));
        waitFor(binder::isPlaying);

        // next: the owner moves on only when every member is ready; a repeated reply counts once
        player.findViewById(R.id.player_next_button).performClick();
        assertOwnerSays(poll(""), PLAY_NEXT, 1);
        // Bob answers twice and the index stays 0: the repeat counts once, and Cy has not answered
        // yet.
        poll(says("Bob", PLAY_READY_TO_PLAY_NEXT, 1));
        poll(says("Bob", PLAY_READY_TO_PLAY_NEXT, 1));
        assertEquals(0, Global.playQueue.getIndex());
        poll(says("Cy", PLAY_READY_TO_PLAY_NEXT, 1));
        // With Cy's reply every member is ready, so the owner moves to index 1.
        assertEquals(1, Global.playQueue.getIndex());
        assertOwnerSays(poll(says("Bob", PLAY_STATE, 1)), PLAY_STATE, 1);
        waitFor(binder::isPlaying);

        // pause
        player.findViewById(R.id.player_play_button).performClick();
        // Pause takes effect at once, without waiting for members.
        assertOwnerSays(poll(""), PLAY_PAUSE, 1);
        assertFalse(binder.isPlaying());

        // previous, with both members ready
        player.findViewById(R.id.player_prev_button).performClick();
        assertOwnerSays(poll(""), PLAY_PREV, 0);
        poll(says("Bob", PLAY_READY_TO_PLAY_PREV, 0));
        // Only Bob is ready, so the index stays 1 until Cy replies.
        assertEquals(1, Global.playQueue.getIndex());
        poll(says("Cy", PLAY_READY_TO_PLAY_PREV, 0));
        assertEquals(0, Global.playQueue.getIndex());
        assertOwnerSays(poll(""), PLAY_STATE, 0);

        // the owner leaves its player: members read rest mode
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        // After the player is destroyed, polls read rest mode with position -11.
        assertOwnerSays(poll(""), PLAY_REST_MODE, -11);

        // a member leaves, then Close Connection ends the group
        exchange("leave", "cc");
        waitFor(() -> group.getMemberList().size() == 2);
        owner.findViewById(R.id.close_connection).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(data.getPreferenceBooleanDefault(R.string.pref_create_or_connected, false));
        // the group is forgotten, the user's name kept
        assertEquals("", data.getPreferenceStringDefault(R.string.pref_owner_address, ""));
        assertEquals("Ann", data.getPreferenceStringDefault(R.string.pref_last_used_username, ""));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.create_group).getVisibility());
        assertEquals(0, members.getAdapter().getCount());
        assertEquals(View.GONE, owner.findViewById(R.id.peek_player_group_name).getVisibility());
    }

    /** The cover on the player's page of the song with this title. */
    private static ImageView cover(PlayerActivity player, String title) {
        // Scans the player's fragments for pager pages and matches the title of the Song argument
        // each page carries.
        for (Fragment page : player.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentPlayerViewPager
                    && title.equals(((Song) page.getArguments().getParcelable(ConstantCodes.SONG)).getTitle())) {
                return page.getView().findViewById(R.id.player_album_art);
            }
        }
        // Also thrown when the page has not been created yet.
        throw new AssertionError("no page for " + title);
    }

    /** The owner's play-sync port, played by the test: answers each poll, keeps what members say. */
    private static class OwnerOnTheWire extends Thread {
        /**
         * Bound only on the loopback with a backlog of 50, on the port the member's player polls.
         */
        final ServerSocket socket;
        /**
         * The run thread adds to this list while the test thread reads it, so it is a synchronized
         * list.
         */
        final List<JSONObject> heard = Collections.synchronizedList(new ArrayList<>());
        /**
         * Volatile so the run thread replies with the latest value set by the test thread.
         */
        volatile String says = "";

        OwnerOnTheWire(int port) throws IOException {
            socket = new ServerSocket(port, 50, InetAddress.getByName(LOOPBACK));
            // The socket is bound before the thread starts, so members can connect as soon as the
            // constructor returns.
            start();
        }

        @Override
        public void run() {
            // Closing the socket makes accept throw; the exception is swallowed and the loop ends
            // on the next check.
            while (!socket.isClosed()) {
                try (Socket member = socket.accept()) {
                    String message = new DataInputStream(member.getInputStream()).readUTF();
                    // Empty polls are answered but not recorded.
                    if (!message.isEmpty()) {
                        heard.add(new JSONObject(message));
                    }
                    // Every poll gets the current message, which is empty until say is first
                    // called.
                    new DataOutputStream(member.getOutputStream()).writeUTF(says);
                } catch (Exception e) {
                    // socket closed
                }
            }
        }

        boolean heardFromBob(String state) {
            // Iteration over a synchronized list must hold its lock, or a concurrent add could
            // break the loop.
            synchronized (heard) {
                for (JSONObject message : heard) {
                    if (message.optString(KEY_SONG_STATE).equals(state) && message.optString(KEY_CLIENT_NAME).equals("Bob")) {
                        return true;
                    }
                }
                return false;
            }
        }

        void say(String state, int position) {
            says = MyApplication.getOwnerCurrentPlayData(String.valueOf(position), state, "0", true, "");
        }
    }

    /** On a phone's screen, so that the player's pages have a size and load their covers. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void memberJoinsGetsTheSongsAndFollowsTheOwner() throws Exception {
        // The owner's screens run first in this same process, so the member joins a real owner.
        MainActivity owner = createParty();
        ShareGroup ownerGroup = ShareGroup.shareGroupWeakReference.get();

        MainActivity member = connectivity("Bob", R.id.join_group_button);
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceAddress = "bb:bb";
        // Gives the member device the address bb:bb, which becomes its key in the owner's member
        // list.
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, device));
        JoinGroupFragment join = (JoinGroupFragment) member.getSupportFragmentManager().findFragmentByTag("join_group");
        // Stands in for discovery: group name, owner address, owner mac, exchange port and user
        // count 1, which the row shows as "1 users".
        join.newGroupFound("Party", LOOPBACK, "aa:aa", String.valueOf(exchangePort), 1);
        shadowOf(getMainLooper()).idle();
        ListView groups = member.findViewById(R.id.group_list);
        assertEquals("Party · 1 users", groups.getAdapter().getItem(0));

        tapRow(groups, 0);
        assertEquals("Connecting to Party…", text(member, R.id.join_status));
        // Formed with this device not the owner, which starts the member's join over loopback.
        groupChanged(true, false);
        // The member starts its player only after the songs are copied, so the started activity
        // marks the end of the join.
        waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
        assertEquals("Connected to Party", text(member, R.id.join_status));
        assertEquals("Bob", ownerGroup.getMemberList().get("bb:bb"));
        assertEquals(2, ((ListView) owner.findViewById(R.id.peer_list)).getAdapter().getCount());

        // the owner's list, in its order, with the files copied into the files folder
        Intent intent = shadowOf(member).getNextStartedActivity();
        ArrayList<Song> songs = ((PlayQueue) intent.getParcelableExtra(PlayerActivity.EXTRA_PLAY_QUEUE)).getQueue();
        assertEquals("Alpha", songs.get(0).getTitle());
        assertEquals("Beta", songs.get(1).getTitle());
        // Copies land in FILE_SAVE_LOCATION byte for byte in queue order, and each is registered
        // so the shadow player can play it.
        for (int i = 0; i < 2; i++) {
            File copy = new File(songs.get(i).getFilePath());
            assertEquals(new File(Library.FILE_SAVE_LOCATION), copy.getParentFile());
            assertArrayEquals(Files.readAllBytes((i == 0 ? songA : songB).toPath()), Files.readAllBytes(copy.toPath()));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        }
        assertFalse(data.getPreferenceBooleanDefault(R.string.pref_group_owner, true));
        assertEquals("Ann", data.getPreferenceStringDefault(R.string.pref_group_ownername, ""));

        // the member's player: no controls, it follows what the owner says; its pages are the owner's
        // songs, their covers fetched from the owner
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse(songs.get(0).getAlbumArt()), new ByteArrayInputStream(new byte[]{1}));
        // No owner player runs in this test, so the sync port is free for the test to play the
        // owner.
        OwnerOnTheWire ownerSync = new OwnerOnTheWire(syncPort);
        try {
            ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
            PlayerActivity player = controller.get();
            waitFor(() -> new File(Library.REMOTE_COVERS_LOCATION, "Ann_" + songs.get(0).getAlbumId()).exists());
            // Before the owner says anything, the member shows its connection message and does not
            // play.
            assertEquals(View.VISIBLE, player.findViewById(R.id.player_connection_message).getVisibility());
            assertFalse(binder.isPlaying());

            ownerSync.say(PLAY_STATE, 0);
            // Each step sets what the owner says and waits until the member's player matches and
            // Bob's reply with that state was heard.
            waitFor(() -> binder.isPlaying() && ownerSync.heardFromBob(PLAY_STATE));
            ownerSync.say(PLAY_PAUSE, 0);
            waitFor(() -> !binder.isPlaying() && ownerSync.heardFromBob(PLAY_PAUSE));
            ownerSync.say(PLAY_NEXT, 1);
            waitFor(() -> Global.playQueue.getIndex() == 1 && ownerSync.heardFromBob(PLAY_READY_TO_PLAY_NEXT));
            ownerSync.say(PLAY_STATE, 1);
            waitFor(binder::isPlaying);
            // the member's screen goes to the background and back: it plays on, where it was
            controller.pause().resume();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(binder.isPlaying());
            assertEquals(1, Global.playQueue.getIndex());
            ownerSync.say(PLAY_PREV, 0);
            waitFor(() -> Global.playQueue.getIndex() == 0 && ownerSync.heardFromBob(PLAY_READY_TO_PLAY_PREV));
            ownerSync.say(PLAY_STATE, 0);
            waitFor(binder::isPlaying);
            // a song of no album shows the album picture on its page
            assertEquals(R.mipmap.albums_thumb, shadowOf(cover(player, "Beta").getDrawable()).getCreatedFromResId());
            // the owner left: rest mode; its Wi-Fi Direct group ends
            ownerSync.say(PLAY_REST_MODE, -11);
            waitFor(() -> !binder.isPlaying());
            // After rest mode, the Wi-Fi Direct group ends, and the join screen reports that the
            // owner left.
            groupChanged(false, false);
            assertEquals(app.getString(R.string.join_owner_left), text(member, R.id.join_status));

            // back asks first; yes leaves the player and the group
            player.onBackPressed();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(confirm).getMessage().toString().startsWith(app.getString(R.string.message_back_connection_loss)));
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            controller.pause().stop().destroy();
            // Confirming removes Bob from the owner's list, which leaves only Ann.
            waitFor(() -> ownerGroup.getMemberList().size() == 1);
            assertEquals(app.getString(R.string.join_closed), text(member, R.id.join_status));
        } finally {
            // Closing in finally ends the run loop even when an assertion above fails.
            ownerSync.socket.close();
        }
    }

    @Test
    public void aConnectivityScreenMadeAfreshBySystemStillOpensTheGroupScreens() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        tapRow(screen.get().findViewById(R.id.nav_list), 1);
        // the system makes the screen and its fragments afresh, as after a configuration change
        MainActivity main = screen.recreate().get();
        tapRow(main.findViewById(R.id.nav_list), 1);
        ((EditText) main.findViewById(R.id.username)).setText("Ann");
        main.findViewById(R.id.create_group_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("create_group") instanceof CreateGroupFragment);
    }

    @Test
    public void connectivityChecksComeBeforeTheGroupScreens() {
        // no user name: red caption, nothing opens
        MainActivity main = connectivity("", R.id.create_group_button);
        TextView caption = main.findViewById(R.id.username_caption);
        assertEquals(app.getString(R.string.username_empty), caption.getText().toString());
        assertEquals(Color.RED, caption.getCurrentTextColor());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("create_group"));

        // an empty group name: red caption, no group
        main = connectivity("Ann", R.id.create_group_button);
        // The group name was never typed, so the create button stays visible and no group starts.
        main.findViewById(R.id.create_group).performClick();
        TextView groupCaption = main.findViewById(R.id.group_name_caption);
        assertEquals(app.getString(R.string.group_name_empty), groupCaption.getText().toString());
        assertEquals(Color.RED, groupCaption.getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.create_group).getVisibility());

        // Wi-Fi off
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        main = connectivity("Ann", R.id.join_group_button);
        assertEquals(app.getString(R.string.please_turnon_wifi), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // no Wi-Fi Direct
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(app.getPackageManager()).clearSystemAvailableFeatures();
        // The only feature left has no name, so Wi-Fi Direct counts as missing and a toast
        // explains it.
        shadowOf(app.getPackageManager()).addSystemAvailableFeature(new FeatureInfo());
        connectivity("Ann", R.id.create_group_button);
        assertEquals(app.getString(R.string.youphone_not_support_wifip2p), ShadowToast.getTextOfLatestToast());

        // an empty library
        MediaStoreProvider.install();
        connectivity("Ann", R.id.join_group_button);
        assertEquals(app.getString(R.string.alert_msg_create_join_group), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // no location permission: it is asked for
        MediaStoreProvider.install(MediaStoreProvider.song(1, songA.getPath(), "Alpha", "Ann"));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = connectivity("Ann", R.id.create_group_button);
        // Fine location is requested instead of opening the group screen.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }
}
