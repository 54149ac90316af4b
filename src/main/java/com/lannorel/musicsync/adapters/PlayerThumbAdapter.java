/*
 * Feeds a ViewPager with one FragmentPlayerViewPager per song, passing the Song as a Parcelable
 * argument under ConstantCodes.SONG. getItem and setCurrentThumb build identical fragments for a
 * given position. The state pager adapter saves and restores page fragment state as the user
 * swipes. The page count follows the size of the song list held here.
 */
package com.lannorel.musicsync.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lannorel.musicsync.fragments.player.FragmentPlayerViewPager;
import com.lannorel.musicsync.music.Song;
import com.lannorel.musicsync.utils.ConstantCodes;

import java.util.ArrayList;

public class PlayerThumbAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    ArrayList<Song> songList;

    public PlayerThumbAdapter(FragmentManager fm, Context context, ArrayList<Song> songList) {
        super(fm);
        mContext = context;
        this.songList =songList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Arguments set through setArguments survive fragment recreation, unlike constructor
        // parameters, so the Song goes in the Bundle.
        bundle.putParcelable(ConstantCodes.SONG,songList.get(position));
        FragmentPlayerViewPager fragmentPlayerViewPager = new FragmentPlayerViewPager();
        fragmentPlayerViewPager.setArguments(bundle);
        return  fragmentPlayerViewPager;
    }

    /**
     * Returns a new, detached fragment for the position. This call does not add it to the pager,
     * so the caller decides where it is shown.
     */
    public Fragment setCurrentThumb(int position){
        FragmentPlayerViewPager fragmentPlayerViewPager = new FragmentPlayerViewPager();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ConstantCodes.SONG,songList.get(position));
        fragmentPlayerViewPager.setArguments(bundle);
        return fragmentPlayerViewPager;
    }
    @Override
    public int getCount() {
        return songList.size();
    }

}
