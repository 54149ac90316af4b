/*
 * Shows one song's album art on the player detail page. onCreateView reads the Song from the
 * fragment arguments and the group owner's name from preferences. setUp then calls init, which
 * loads the song's art URI through Glide and afterwards runs thumbLoadClientDevice. On a device
 * that is in a ShareGroup but does not own it, that second step replaces the Glide image with the
 * album placeholder, a local thumbnail file, or a SaveSyncThumbAsyncTask started with the owner's
 * name, album id and path.
 */
package com.lannorel.musicsync.fragments.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.utils.ConstantCodes;
import com.lannorel.musicsync.utils.SaveSyncThumbAsyncTask;

import java.io.File;

public class FragmentPlayerViewPager extends FragmentBase {

    View view;
    Song song;
    Context mcontext;
    private boolean isOwnerHere = false;
    private ShareGroup group;
    private String groupOwnername = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_player_detail, container, false);
        // The arguments must hold a Song under ConstantCodes.SONG; if getArguments() returns null,
        // this line throws.
        song = getArguments().getParcelable(ConstantCodes.SONG);
        // Empty when the preference is unset; it is only passed on to SaveSyncThumbAsyncTask.
        groupOwnername = mDataManager.getPreferenceStringDefault(R.string.pref_group_ownername,"");
        mcontext = getContext();
        return view;
    }

    @Override
    protected void setUp(View view) {
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * A null art URI shows the placeholder. Any failure is printed and swallowed, leaving the
     * placeholder or the last image.
     */
    private void init(){

        try {
                String uri = song.getAlbumArtUri();
                ImageView albumArtWorkImgPlayer = view.findViewById(R.id.player_album_art);
                Log.e("loacha","loacha"+uri+" : "+song.getAlbumArt());
                    // This runs before thumbLoadClientDevice so that, on a client device, the
                    // request can be cleared right after.
                    Glide.with(mcontext).load(uri != null ? Uri.parse(uri) : null).placeholder(R.mipmap.songs_thumb)
                            .into(albumArtWorkImgPlayer);

                thumbLoadClientDevice();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void thumbLoadClientDevice() {


        // Read again on each call, so a change of owner status takes effect the next time the art
        // is loaded.
        isOwnerHere = mDataManager.getPreferenceBooleanDefault(R.string.pref_group_owner, false);

        // The weak reference yields null when no group is set or the group has been collected;
        // then the Glide image stays.
        group = ShareGroup.shareGroupWeakReference.get();

        // Only a client device in a group loads the owner's thumbnail
        if (group!=null && !isOwnerHere) {
        try {
            ImageView albumArtWorkImgPlayer = view.findViewById(R.id.player_album_art);
            // the owner's thumbnail set below must not be overwritten when Glide's load ends
            Glide.with(mcontext).clear(albumArtWorkImgPlayer);

            String imgPath = song.getAlbumArt();
            long albumId = song.getAlbumId();

            // Album id 0 counts as no album: the generic albums thumbnail is set and neither file
            // nor task is tried.
            if (albumId == 0) {
                albumArtWorkImgPlayer.setImageResource(R.mipmap.albums_thumb);
                return;
            }

            // A null path leaves the view as Glide's clear left it, with no file read and no task
            // started.
            if (imgPath != null) {

                // A thumbnail already present at the path is drawn straight from disk.
                if (new File(imgPath).exists()) {
                    Log.e("set image", "exists: ");
                    Drawable drawable = Drawable.createFromPath(imgPath);
                    albumArtWorkImgPlayer.setImageDrawable(drawable);

                } else {
                    Log.e("set image", "not exists: ");


                    // The target view is handed over together with the owner's name, the album id
                    // and the path that was not found.
                    new SaveSyncThumbAsyncTask(getActivity(), albumArtWorkImgPlayer, groupOwnername, albumId, imgPath).execute();

                    return;
                }

            }

        } catch (Exception e) {
            // Failures are printed and swallowed, leaving whatever image the view already shows.
            e.printStackTrace();
        }
        }
    }
}
