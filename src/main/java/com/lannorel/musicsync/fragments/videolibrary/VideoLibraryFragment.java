/*
 * Hosts two tabs, videos and video folders, in a ViewPager whose FragmentStatePagerAdapter works
 * on the child fragment manager. Each tab gets the heading layout as its custom view, and the
 * tab's title is written into txt_tab_name. On every resume it sets the app-wide
 * bottomPlayerViewForAllVisibility flag to false.
 */
package com.lannorel.musicsync.fragments.videolibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.FragmentvideolibraryBinding;
import com.lannorel.musicsync.di.FragmentBase;

import java.util.Objects;

public class VideoLibraryFragment extends FragmentBase {

    /**
     * Pager and tab positions; getItem and the tab setup both rely on videos being at 0 and
     * folders at 1.
     */
    private static final int VIDEO_TAB_INDEX = 0;
    private static final int FOLDER_TAB_INDEX = 1;
    private FragmentvideolibraryBinding fragmentvideolibraryBinding;


    public VideoLibraryFragment() {
        // Required empty public constructor
    }

    public static VideoLibraryFragment newInstance() {
        return new VideoLibraryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentvideolibraryBinding = FragmentvideolibraryBinding.inflate(getLayoutInflater(), container, false);

        return fragmentvideolibraryBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so coming back to this screen turns the flag off again even if
        // another screen set it.
        if (MyApplication.bottomPlayerViewForAllVisibility.get())
            MyApplication.bottomPlayerViewForAllVisibility.set(false);
    }

    private void bindView() {
        // Folders Fragment For Tab2
        VideoFolderFragment tab2 = VideoFolderFragment.newInstance();

        // Videos Fragment For Tab1
        VideoSongsFragment tab1 = VideoSongsFragment.newInstance();

        //View Pager Adapter which handles the two Tabs
        LibraryPagerAdapter libraryPagerAdapter = new LibraryPagerAdapter(getChildFragmentManager(), tab1, tab2);
        fragmentvideolibraryBinding.libraryViewPager.setAdapter(libraryPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so it must come before the getTabAt
        // calls. If there were fewer than two pages, getTabAt would return null and requireNonNull
        // would throw.
        fragmentvideolibraryBinding.libraryTabLayout.setupWithViewPager(fragmentvideolibraryBinding.libraryViewPager);

        // The custom view must be set before setTabName, which writes into it and does nothing
        // when it is missing.
        Objects.requireNonNull(fragmentvideolibraryBinding.libraryTabLayout.getTabAt(VIDEO_TAB_INDEX)).setCustomView(R.layout.heading);
        Objects.requireNonNull(fragmentvideolibraryBinding.libraryTabLayout.getTabAt(FOLDER_TAB_INDEX)).setCustomView(R.layout.heading);

        // The adapter defines no page titles, so these custom views are the only place the tab
        // names appear.
        setTabName(Objects.requireNonNull(fragmentvideolibraryBinding.libraryTabLayout.getTabAt(VIDEO_TAB_INDEX)), getString(R.string.tab_videosongs));
        setTabName(Objects.requireNonNull(fragmentvideolibraryBinding.libraryTabLayout.getTabAt(FOLDER_TAB_INDEX)), getString(R.string.tab_folder));
    }

    /**
     * Expects the custom view to contain txt_tab_name; a tab without a custom view is left
     * unchanged.
     */
    private void setTabName(@NonNull TabLayout.Tab tab, String tabName) {
        final View view = tab.getCustomView();
        if (view != null) {
            TextView title = view.findViewById(R.id.txt_tab_name);
            title.setText(tabName);
        }
    }

    @Override
    protected void setUp(View view) {
    }

    //Pager adapter for the videos tab and the folders tab
    private class LibraryPagerAdapter extends FragmentStatePagerAdapter {
        FragmentManager fm;
        Fragment videoSongsFragment, videoFolderFragment;

        LibraryPagerAdapter(@NonNull FragmentManager fm, Fragment videoSongsFragment, Fragment videoFolderFragment) {
            super(fm);
            this.fm = fm;
            this.videoSongsFragment = videoSongsFragment;
            this.videoFolderFragment = videoFolderFragment;
        }

        /**
         * Returns the same two instances given to the constructor instead of creating new ones;
         * any other position gets null.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == VIDEO_TAB_INDEX) {
                return videoSongsFragment;
            } else if (position == FOLDER_TAB_INDEX) {
                return videoFolderFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            // Fixed at two to match VIDEO_TAB_INDEX and FOLDER_TAB_INDEX.
            return 2;
        }
    }

}
