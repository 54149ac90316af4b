/*
 * Shows the user's favourite songs by loading every song from Library on each resume, keeping only
 * those whose id appears in mDataManager's favourite listing, and feeding them to a
 * FavouriteAdapter. The fragment is the adapter's SongClickListener: a tap builds a PlayQueue and
 * opens PlayerActivity, delete removes the file, and set-as-ringtone first checks write-settings
 * access. The chosen path is kept in ringtoneFilePath because, when access is missing, the work
 * resumes in onActivityResult or onRequestPermissionsResult, which then call setAsRingtone.
 */
package com.lannorel.musicsync.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.adapters.FavouriteAdapter;
import com.lannorel.musicsync.databinding.FragmentFavouriteBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.music.PlayQueue;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.music.database.Library;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment for showing the list of favourite tracks
 */
public class FavouriteFragment extends FragmentBase implements FavouriteAdapter.SongClickListener {

    /**
     * Used for both the settings-screen intent and the runtime permission request, and checked in
     * both result callbacks.
     */
    private static final int CODE_WRITE_SETTINGS_PERMISSION = 1001;
    private FragmentFavouriteBinding mBinding;
    private ArrayList<Song> allSong;
    /**
     * Path from the last ringtone request, read by the permission callbacks.
     */
    String ringtoneFilePath="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite, viewGroup, false);

        mBinding.songList.setHasFixedSize(true);
        mBinding.songList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Hides the keyboard on any touch. Returning false lets the list still scroll and handle
        // taps.
        mBinding.songList.setOnTouchListener((view, event) -> {
            hideKeyboard();
            return false;
        });

        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the list on every resume, including after onDelete removes a file.
        allSongGet(Library.getSongs(null));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void allSongGet(Cursor cursor) {

        mBinding.progress.setVisibility(View.VISIBLE);

        allSong = new ArrayList<>();

        // moveToFirst is false for an empty cursor, so the loop never runs and allSong stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                allSong.add(Song.toSong(cursor));
            } while (cursor.moveToNext());
        }
        closeCursor(cursor);


        // getSongList builds a fresh filtered list on each call, so the size check and the adapter
        // use two separate lists with the same content.
        if (getSongList().size() > 0) {

            mBinding.tvnorecord.setVisibility(View.GONE);
            mBinding.songList.setVisibility(View.VISIBLE);

            FavouriteAdapter adapter = new FavouriteAdapter(getSongList(), this);
            mBinding.songList.setAdapter(adapter);
            // When a row is recycled, the adapter cancels its pending cover load.
            mBinding.songList.setRecyclerListener(adapter::cancelImageLoad);
            adapter.notifyDataSetChanged();

            mBinding.progress.setVisibility(View.GONE);

        } else {

            mBinding.progress.setVisibility(View.GONE);

            mBinding.tvnorecord.setVisibility(View.VISIBLE);
            mBinding.songList.setVisibility(View.GONE);

        }

    }


    /**
     * Builds the list of favourite songs from all songs
     *
     * @return Favourite songs
     */
    private ArrayList<Song> getSongList() {
        // The result follows the order of the favourite listing. A favourite with no matching song
        // is skipped, and a repeated id appears once per repeat. Example: favourites [7, 3] over
        // songs [3, 5, 7] give [song 7, song 3]. The cost is favourites times songs comparisons.
        ArrayList<Song> myData = new ArrayList<>();

        if (mDataManager.getFavouriteListing() != null && mDataManager.getFavouriteListing().size() > 0) {
            for (int i = 0; i < mDataManager.getFavouriteListing().size(); i++) {
                for (int j = 0; j < allSong.size(); j++) {
                    if (mDataManager.getFavouriteListing().get(i).getId() == allSong.get(j).get_id()) {

                        long uniqueId = allSong.get(j).get_id();
                        String name = allSong.get(j).getTitle();
                        String songLocation = allSong.get(j).getFilePath();
                        long albumId = allSong.get(j).getAlbumId();
                        String albumArt = allSong.get(j).getAlbumArt();
                        String artist = allSong.get(j).getArtist();
                        long artistId = allSong.get(j).getArtistId();
                        long duration = allSong.get(j).getDuration();
                        String albumArtUri = allSong.get(j).getAlbumArtUri();


                        // The fourth and tenth arguments are null and the last is empty, while the
                        // rest are copied from the matched song.
                        myData.add(new Song(
                                uniqueId,
                                songLocation,
                                name,
                                null,
                                albumId,
                                albumArt,
                                artist,
                                artistId,
                                duration,
                                null,
                                albumArtUri, ""));
                    }
                }
            }
        }


        return myData;
    }


    @Override
    protected void setUp(View view) {

    }


    @Override
    public void onSetRingtoneClicked(String filePath) {

        // Stored before the check, so a later permission callback knows which file to use.
        ringtoneFilePath=filePath;

        setAsRingtoneOrAskPermission(getContext(),filePath);

    }


    @Override
    public void onDelete(String filePath) {

        // The list on screen is only rebuilt on the next onResume.
        File file=new File(filePath);
        file.getAbsoluteFile().delete();

    }


    public void setAsRingtoneOrAskPermission(Context context, String filePath) {
        boolean permission;
        // Settings.System.canWrite is used from API 23 on. Older versions check the WRITE_SETTINGS
        // permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = Settings.System.canWrite(context);
        } else {
            permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED;
        }
        if (permission) {
            setAsRingtone(filePath);

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Opens the system page for this package's write-settings access, and the
                    // outcome comes back through onActivityResult.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
            } else {
                    // Casts context to Activity, so this branch needs an Activity context.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_SETTINGS}, CODE_WRITE_SETTINGS_PERMISSION);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // resultCode is not used; only whether write access now exists decides.
            if (requestCode == CODE_WRITE_SETTINGS_PERMISSION && Settings.System.canWrite(getContext())) {
                Log.d("TAG", "MainActivity.CODE_WRITE_SETTINGS_PERMISSION success");
                Toast.makeText(myApplication, "Permission Success", Toast.LENGTH_SHORT).show();
                setAsRingtone(ringtoneFilePath);
            }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, since a single permission was requested.
        if (requestCode == CODE_WRITE_SETTINGS_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(myApplication, "Permission Success", Toast.LENGTH_SHORT).show();
            setAsRingtone(ringtoneFilePath);
        }
    }


    public boolean setAsRingtone(String filePath) {

        String[] paths = {filePath};

        // Scanning runs asynchronously, and the ringtone is set in the callback with the content
        // uri the scan produced. The toast and the true below are reached without waiting for it.
        MediaScannerConnection.scanFile(mActivity, paths, null, (path, uri) -> {
            System.out.println("Ringtone file " + path + " was scanned seccessfully: " + uri);
            if (path != null && !path.isEmpty()) {
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(mActivity, RingtoneManager.TYPE_RINGTONE, uri);
                }catch (Throwable t){
                        t.getMessage();
                }
            } else {
                // When the scan reports no path, falls back to the MediaStore content uri for the
                // default ringtone's path.
                final String absPath = new File(Settings.System.DEFAULT_RINGTONE_URI.getPath()).getAbsolutePath();
                Uri ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(absPath);
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(mActivity, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                }catch (Throwable t){
                    t.getMessage();
                }
            }
        });


        Toast.makeText(mActivity, "Ringtone has been set successfully", Toast.LENGTH_SHORT).show();
        return true;
    }


    @Override
    public void onSongClicked(int position) {
        try {
            ArrayList<Song> arrList = getSongList();
            // The position indexes a freshly built list, which matches the adapter's only while
            // allSong and the favourite listing are unchanged since the last load.
            Global.playQueue = new PlayQueue(arrList, position);

            Intent playerActivity = new Intent(getContext(), PlayerActivity.class);
            // The queue is stored both in Global.playQueue and in the intent, along with a screen
            // extra set to favourite.
            playerActivity.putExtra(PlayerActivity.EXTRA_PLAY_QUEUE, Global.playQueue);
            playerActivity.putExtra("screen", "favourite");
            mActivity.startActivity(playerActivity);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
