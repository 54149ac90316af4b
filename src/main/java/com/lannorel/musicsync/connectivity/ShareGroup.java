package com.lannorel.musicsync.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest;
import android.os.Handler;
import android.os.Looper;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.connectivity.listeners.ErrorListener;
import com.lannorel.musicsync.connectivity.listeners.GroupConnectionListener;
import com.lannorel.musicsync.connectivity.listeners.GroupCreationListener;
import com.lannorel.musicsync.connectivity.listeners.GroupMemberListener;
import com.lannorel.musicsync.connectivity.listeners.NewGroupListener;
import com.lannorel.musicsync.connectivity.listeners.OwnerSongAddedInCatchListener;
import com.lannorel.musicsync.connectivity.listeners.RequestListener;
import com.lannorel.musicsync.connectivity.listeners.ResponseListener;
import com.lannorel.musicsync.di.DataManager;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.music.database.Library;
import com.lannorel.musicsync.utils.ConstantCodes;
import com.lannorel.musicsync.utils.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One group of group play, seen from the owner or from a member.
 * <p>
 * The owner creates the Wi-Fi Direct group, announces it as a DNS-SD service (name, address, port,
 * users), answers the members' requests on its exchange port (join, leave, song file, cover) and
 * keeps the member list, mac to name, the owner first. Its library, in the library's order, is
 * the group's play list. A member finds the announced groups, connects to one, sends its name and
 * mac, receives the owner's name, play-sync port and song list, and copies each song it needs into
 * Library.FILE_SAVE_LOCATION. The play-sync itself runs between utils.Server and utils.Client.
 * <p>
 * An exchange is one connection: the asker writes the action and the request (writeUTF each), the
 * owner answers with bytes until it closes the connection; no bytes means no answer.
 */
public class ShareGroup implements RequestListener {

    /**
     * The group made last. Never null itself; it holds nothing before a group is made or after it
     * is closed.
     */
    public static WeakReference<ShareGroup> shareGroupWeakReference = new WeakReference<>(null);

    public enum CreationStatus {
        GROUP_NOT_CREATED,
        GROUP_CREATING,
        GROUP_CREATED
    }

    private static final String SERVICE_TYPE = "_musicsync._tcp";
    private static final String ACTION_JOIN = "join";
    private static final String ACTION_LEAVE = "leave";
    private static final String ACTION_SONG = "song";
    private static final String ACTION_COVER = "cover";
    private static final int TIMEOUT = 5000;

    private final Context context;
    private final DataManager dataManager;
    private final String userName;
    private final WifiP2pManager manager;
    private final WifiP2pManager.Channel channel;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CreationStatus creationStatus = CreationStatus.GROUP_NOT_CREATED;
    private boolean owner = false;
    private boolean joining = false;
    private String groupName = "";
    private String ownerName = "";
    private String ownerAddress;
    private String myMac = "";
    /** The owner's exchange port, announced with the group. */
    private int port;
    /** The owner's play-sync port (utils.Server), told to each member in the join answer. */
    private int syncPort;
    private final LinkedHashMap<String, String> memberList = new LinkedHashMap<>();
    private ArrayList<Song> songs = new ArrayList<>();
    private long[] songSizes = new long[0];
    private ServerSocket exchangeSocket;

    private GroupCreationListener groupCreationListener;
    private GroupMemberListener groupMemberListener;
    private NewGroupListener newGroupListener;
    private GroupConnectionListener groupConnectionListener;
    private OwnerSongAddedInCatchListener ownerSongAddedInCatchListener;
    private ErrorListener errorListener;

    /**
     * Wi-Fi Direct reports this device (its mac) and each change of the group through broadcasts.
     */
    private final BroadcastReceiver p2pReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(intent.getAction())) {
                WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                if (device != null) {
                    myMac = device.deviceAddress;
                }
            } else {
                WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                if (info != null) {
                    onConnectionChanged(info);
                }
            }
        }
    };

    private final WifiP2pManager.ActionListener p2pActionListener = new WifiP2pManager.ActionListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(int reason) {
            reportError(String.valueOf(reason));
        }
    };

    public ShareGroup(Context context, DataManager dataManager, String userName) {
        this.context = context.getApplicationContext();
        this.dataManager = dataManager;
        this.userName = userName;
        manager = (WifiP2pManager) this.context.getSystemService(Context.WIFI_P2P_SERVICE);
        channel = manager.initialize(this.context, Looper.getMainLooper(), null);
        IntentFilter filter = new IntentFilter(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        this.context.registerReceiver(p2pReceiver, filter);
        shareGroupWeakReference = new WeakReference<>(this);
    }

    /* ************************ owner ************************** */

    /**
     * Asks Wi-Fi Direct for a group with this device as owner; the group is ready once Wi-Fi
     * Direct reports it formed and the exchange port is open (GroupCreationListener).
     */
    public void create(String groupName) {
        this.groupName = groupName;
        owner = true;
        creationStatus = CreationStatus.GROUP_CREATING;
        manager.createGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reason) {
                creationStatus = CreationStatus.GROUP_NOT_CREATED;
                if (groupCreationListener != null) {
                    groupCreationListener.onGroupCreationFailed(context.getString(R.string.group_not_created, String.valueOf(reason)));
                }
            }
        });
    }

    /**
     * The owner opens its exchange port on the group's address (ports from the preferences); the
     * play list is its library.
     */
    private void startOwner(InetAddress address) {
        ownerAddress = address.getHostAddress();
        ownerName = userName;
        port = dataManager.getPreferenceInt(R.string.pref_owner_port, context.getResources().getInteger(R.integer.owner_port));
        syncPort = dataManager.getPreferenceInt(R.string.pref_sync_port, context.getResources().getInteger(R.integer.sync_port));
        songs = new ArrayList<>();
        Cursor cursor = Library.getSongs(null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(Song.toSong(cursor));
            }
            cursor.close();
        }
        memberList.clear();
        memberList.put(myMac, userName);
        new Thread(() -> {
            try {
                ServerSocket socket = new ServerSocket();
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(address, port));
                mainHandler.post(() -> onOwnerReady(socket));
                serve(socket);
            } catch (IOException e) {
                mainHandler.post(() -> {
                    creationStatus = CreationStatus.GROUP_NOT_CREATED;
                    if (groupCreationListener != null) {
                        groupCreationListener.onGroupCreationFailed(context.getString(R.string.group_not_created, e.getMessage()));
                    }
                });
            }
        }).start();
    }

    private void onOwnerReady(ServerSocket socket) {
        exchangeSocket = socket;
        creationStatus = CreationStatus.GROUP_CREATED;
        dataManager.setPreferenceBoolean(R.string.pref_create_or_connected, true);
        dataManager.setPreferenceBoolean(R.string.pref_group_owner, true);
        dataManager.setPreferenceString(R.string.pref_group_ownername, ownerName);
        dataManager.setPreferenceString(R.string.pref_owner_address, ownerAddress);
        Global.playQueue = new PlayQueue(new ArrayList<>(songs), 0);
        announce();
        if (groupCreationListener != null) {
            groupCreationListener.onGroupCreated();
        }
    }

    /**
     * Publishes (again) the group's name, address, exchange port and number of users. A Wi-Fi
     * Direct service call that fails is reported to the ErrorListener.
     */
    private void announce() {
        Map<String, String> record = new HashMap<>();
        record.put("name", groupName);
        record.put("address", ownerAddress);
        record.put("port", String.valueOf(port));
        record.put("users", String.valueOf(memberList.size()));
        try {
            manager.clearLocalServices(channel, p2pActionListener);
            manager.addLocalService(channel, WifiP2pDnsSdServiceInfo.newInstance(groupName, SERVICE_TYPE, record), p2pActionListener);
        } catch (RuntimeException e) {
            reportError(e.toString());
        }
    }

    /**
     * Answers the members one connection at a time until the port is closed.
     */
    private void serve(ServerSocket socket) {
        while (!socket.isClosed()) {
            try (Socket member = socket.accept()) {
                member.setSoTimeout(TIMEOUT);
                DataInputStream in = new DataInputStream(member.getInputStream());
                String action = in.readUTF();
                Object response = onNewRequest(action, socket.getLocalPort(), in.readUTF());
                OutputStream out = member.getOutputStream();
                if (response instanceof String) {
                    out.write(((String) response).getBytes(StandardCharsets.UTF_8));
                } else if (response instanceof File) {
                    try (InputStream file = new FileInputStream((File) response)) {
                        copy(file, out);
                    }
                } else if (response instanceof Uri) {
                    try (InputStream cover = context.getContentResolver().openInputStream((Uri) response)) {
                        copy(cover, out);
                    }
                }
                out.flush();
            } catch (IOException e) {
                // a broken exchange ends only that connection; a closed port ends the loop
            }
        }
    }

    /**
     * Owner side of an exchange: join gives the group's information, song gives the file of the
     * song at that index, cover gives the album cover of one of the group's songs.
     */
    @Override
    public Object onNewRequest(String action, int port, Object request) {
        try {
            switch (action) {
                case ACTION_JOIN:
                    JSONObject join = new JSONObject((String) request);
                    String name = join.getString("name");
                    String mac = join.getString("mac");
                    mainHandler.post(() -> {
                        memberList.put(mac, name);
                        announce();
                        if (groupMemberListener != null) {
                            groupMemberListener.onNewMemberJoined(name, mac);
                        }
                    });
                    return groupInfo();
                case ACTION_LEAVE:
                    mainHandler.post(() -> {
                        if (memberList.remove(request) != null) {
                            announce();
                            if (groupMemberListener != null) {
                                groupMemberListener.onMemberLeft((String) request);
                            }
                        }
                    });
                    return "";
                case ACTION_SONG:
                    return new File(songs.get(Integer.parseInt((String) request)).getFilePath());
                case ACTION_COVER:
                    for (Song song : songs) {
                        if (request.equals(song.getAlbumArtUri())) {
                            return Uri.parse(song.getAlbumArtUri());
                        }
                    }
                    return null;
                default:
                    return null;
            }
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    private String groupInfo() throws JSONException {
        JSONArray list = new JSONArray();
        for (Song song : songs) {
            list.put(new JSONObject()
                    .put("id", song.get_id())
                    .put("title", song.getTitle())
                    .put("album", song.getAlbum())
                    .put("albumId", song.getAlbumId())
                    .put("albumArtUri", song.getAlbumArtUri())
                    .put("artist", song.getArtist())
                    .put("artistId", song.getArtistId())
                    .put("duration", song.getDuration())
                    .put("name", new File(song.getFilePath()).getName())
                    .put("size", new File(song.getFilePath()).length()));
        }
        return new JSONObject()
                .put("owner", ownerName)
                .put("group", groupName)
                .put("port", syncPort)
                .put("songs", list)
                .toString();
    }

    /* ************************ member ************************** */

    /**
     * Looks for announced groups; each one found goes to the NewGroupListener.
     */
    public void discover() {
        manager.setDnsSdResponseListeners(channel, null, (fullDomainName, record, device) -> {
            if (newGroupListener != null) {
                newGroupListener.newGroupFound(record.get("name"), record.get("address"), device.deviceAddress,
                        record.get("port"), Integer.parseInt(record.get("users")));
            }
        });
        try {
            manager.addServiceRequest(channel, WifiP2pDnsSdServiceRequest.newInstance(SERVICE_TYPE), p2pActionListener);
            manager.discoverServices(channel, p2pActionListener);
        } catch (RuntimeException e) {
            reportError(e.toString());
        }
    }

    /**
     * Connects to a group found; the exchange starts when Wi-Fi Direct reports the connection.
     */
    public void join(String groupName, String address, String mac, int port) {
        this.groupName = groupName;
        ownerAddress = address;
        this.port = port;
        owner = false;
        joining = true;
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = mac;
        manager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reason) {
                joining = false;
                if (groupConnectionListener != null) {
                    groupConnectionListener.onConnectionFailed(context.getString(R.string.join_failed));
                }
            }
        });
    }

    private void onConnectionChanged(WifiP2pInfo info) {
        if (owner) {
            if (creationStatus == CreationStatus.GROUP_CREATING && info.groupFormed && info.isGroupOwner) {
                startOwner(info.groupOwnerAddress);
            }
        } else if (joining && info.groupFormed && !info.isGroupOwner) {
            joining = false;
            exchange();
        } else if (creationStatus == CreationStatus.GROUP_CREATED && !info.groupFormed) {
            if (groupConnectionListener != null) {
                groupConnectionListener.onOwnerDisconnected();
            }
        }
    }

    /**
     * Sends this member's name and mac and takes the owner's name, play-sync port and song list.
     */
    private void exchange() {
        if (groupConnectionListener != null) {
            groupConnectionListener.onExchangingInfo();
        }
        String join;
        try {
            join = new JSONObject().put("name", userName).put("mac", myMac).toString();
        } catch (JSONException e) {
            return;
        }
        sendRequest(ACTION_JOIN, join, null, new ResponseListener() {
            @Override
            public void onResponseReceived(Object response) {
                try {
                    JSONObject info = new JSONObject((String) response);
                    ownerName = info.getString("owner");
                    syncPort = info.getInt("port");
                    JSONArray list = info.getJSONArray("songs");
                    songs = new ArrayList<>();
                    songSizes = new long[list.length()];
                    for (int i = 0; i < list.length(); i++) {
                        songs.add(remoteSong(list.getJSONObject(i)));
                        songSizes[i] = list.getJSONObject(i).getLong("size");
                    }
                    copySong(0);
                } catch (JSONException e) {
                    onRequestFailed();
                }
            }

            @Override
            public void onRequestFailed() {
                if (groupConnectionListener != null) {
                    groupConnectionListener.onConnectionFailed(context.getString(R.string.join_failed));
                }
            }
        });
    }

    /**
     * The owner's song as this member keeps it: the file in FILE_SAVE_LOCATION, the owner's cover
     * reference as album art (SaveSyncThumbAsyncTask asks for it), the cover's copy in
     * REMOTE_COVERS_LOCATION as album art Uri.
     */
    private Song remoteSong(JSONObject song) throws JSONException {
        File file = new File(Library.FILE_SAVE_LOCATION, ownerName + "_" + song.getLong("id") + "_" + song.getString("name"));
        File cover = new File(Library.REMOTE_COVERS_LOCATION, ownerName + "_" + song.getLong("albumId"));
        return new Song(song.getLong("id"), file.getAbsolutePath(), song.optString("title"), song.optString("album"),
                song.getLong("albumId"), song.optString("albumArtUri"), song.optString("artist"), song.getLong("artistId"),
                song.getLong("duration"), song.getString("name"), Uri.fromFile(cover).toString());
    }

    /**
     * Copies the songs one after the other, skipping a file already copied whole.
     */
    private void copySong(int index) {
        if (index == songs.size()) {
            joined();
            return;
        }
        Song song = songs.get(index);
        File file = new File(song.getFilePath());
        if (file.length() == songSizes[index]) {
            songAdded(song);
            copySong(index + 1);
            return;
        }
        sendRequest(ACTION_SONG, String.valueOf(index), file, new ResponseListener() {
            @Override
            public void onResponseReceived(Object response) {
                songAdded(song);
                copySong(index + 1);
            }

            @Override
            public void onRequestFailed() {
                if (groupConnectionListener != null) {
                    groupConnectionListener.onConnectionFailed(context.getString(R.string.join_failed));
                }
            }
        });
    }

    private void songAdded(Song song) {
        if (ownerSongAddedInCatchListener != null) {
            ownerSongAddedInCatchListener.onCachAddedDone(song);
        }
    }

    private void joined() {
        creationStatus = CreationStatus.GROUP_CREATED;
        dataManager.setPreferenceBoolean(R.string.pref_create_or_connected, true);
        dataManager.setPreferenceBoolean(R.string.pref_group_owner, false);
        dataManager.setPreferenceString(R.string.pref_group_ownername, ownerName);
        dataManager.setPreferenceString(R.string.pref_owner_address, ownerAddress);
        if (groupConnectionListener != null) {
            groupConnectionListener.onConnectionSuccess(context.getString(R.string.join_connected, groupName));
        }
    }

    /**
     * Fetches the owner's cover of a song into the given file; false when the owner has none.
     * Blocks, so it runs off the main thread.
     */
    public boolean requestCover(String ownerCover, File saveTo) {
        try {
            return request(ACTION_COVER, ownerCover, saveTo) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * One exchange on its own thread, answered on the main thread.
     */
    private void sendRequest(String action, String request, File saveTo, ResponseListener responseListener) {
        new Thread(() -> {
            Object response;
            try {
                response = request(action, request, saveTo);
            } catch (IOException e) {
                response = null;
            }
            Object answer = response;
            mainHandler.post(() -> {
                if (answer != null) {
                    responseListener.onResponseReceived(answer);
                } else {
                    responseListener.onRequestFailed();
                }
            });
        }).start();
    }

    /**
     * Asks the owner; the answer is the text, or the file it was saved to; null when empty.
     */
    private Object request(String action, String request, File saveTo) throws IOException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ownerAddress, port), TIMEOUT);
            socket.setSoTimeout(TIMEOUT);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF(action);
            out.writeUTF(request);
            out.flush();
            if (saveTo == null) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                return copy(socket.getInputStream(), text) > 0 ? text.toString("UTF-8") : null;
            }
            File part = new File(saveTo.getPath() + ".part");
            long length;
            try (OutputStream file = new FileOutputStream(part)) {
                length = copy(socket.getInputStream(), file);
            }
            if (length > 0 && part.renameTo(saveTo)) {
                return saveTo;
            }
            part.delete();
            return null;
        }
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /* ************************ both ************************** */

    /**
     * Ends the group. The owner leaves rest mode for the members to read before its play-sync
     * port closes; a member tells the owner it leaves. The group's preferences are cleared.
     */
    public void close() {
        if (owner && creationStatus == CreationStatus.GROUP_CREATED) {
            PlayerActivity.msgToSend = MyApplication.getOwnerCurrentPlayData("-11", ConstantCodes.PLAY_REST_MODE, "0", true, userName);
            mainHandler.postDelayed(Server::stopServer, 1000);
            try {
                exchangeSocket.close();
                manager.clearLocalServices(channel, p2pActionListener);
            } catch (IOException | RuntimeException e) {
                reportError(e.toString());
            }
        } else if (!owner && creationStatus == CreationStatus.GROUP_CREATED) {
            sendRequest(ACTION_LEAVE, myMac, null, new ResponseListener() {
                @Override
                public void onResponseReceived(Object response) {
                }

                @Override
                public void onRequestFailed() {
                }
            });
        }
        manager.removeGroup(channel, null);
        dataManager.clearPrefWifiP2PValue();
        creationStatus = CreationStatus.GROUP_NOT_CREATED;
        joining = false;
        context.unregisterReceiver(p2pReceiver);
        if (shareGroupWeakReference.get() == this) {
            shareGroupWeakReference.clear();
        }
    }

    private void reportError(String error) {
        if (errorListener != null) {
            mainHandler.post(() -> errorListener.error(context.getString(R.string.wifi_direct_error, error)));
        }
    }

    public CreationStatus getCreationStatus() {
        return creationStatus;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Mac to name of everyone in the group, the owner first.
     */
    public Map<String, String> getMemberList() {
        return memberList;
    }

    /**
     * The group's play list, in the owner's order; a member's songs point at its copies.
     */
    public ArrayList<Song> getSongs() {
        return songs;
    }

    public int getSyncPort() {
        return syncPort;
    }

    public void setGroupCreationListener(GroupCreationListener groupCreationListener) {
        this.groupCreationListener = groupCreationListener;
    }

    public void setGroupMemberListener(GroupMemberListener groupMemberListener) {
        this.groupMemberListener = groupMemberListener;
    }

    public void setNewGroupListener(NewGroupListener newGroupListener) {
        this.newGroupListener = newGroupListener;
    }

    public void setGroupConnectionListener(GroupConnectionListener groupConnectionListener) {
        this.groupConnectionListener = groupConnectionListener;
    }

    public void setOwnerSongAddedInCatchListener(OwnerSongAddedInCatchListener ownerSongAddedInCatchListener) {
        this.ownerSongAddedInCatchListener = ownerSongAddedInCatchListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
