/*
 * Hosts the recording screen: a toolbar and tab strip over a two-page pager, one page for
 * recording and one for saved recordings. Creation dismisses the player notification. Leaving by
 * the toolbar back control or the Back key clears Global.playQueue and finishes. A static field
 * lets other code register an OnDatabaseChangedListener.
 */
package com.lannorel.musicsync.activities;

import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannorel.musicsync.AppNotification;
import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.ActivityRecorderBinding;
import com.lannorel.musicsync.di.ActivityBase;
import com.lannorel.musicsync.fragments.FileViewerFragment;
import com.lannorel.musicsync.fragments.RecordFragment;
import com.lannorel.musicsync.listeners.OnDatabaseChangedListener;

public class RecordActivity extends ActivityBase {
    /**
     * Static, so it is shared by all instances and outlives this activity until it is replaced.
     */
    public static OnDatabaseChangedListener mOnDatabaseChangedListener;
    public static void  setOnDatabaseChangedListener(OnDatabaseChangedListener listener){
        mOnDatabaseChangedListener=listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecorderBinding activityRecorderBinding =DataBindingUtil.setContentView(mActivity,R.layout.activity_recorder);
        activityRecorderBinding.pager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // Builds the tabs from the adapter's getPageTitle, so the two titles label the two pages.
        activityRecorderBinding.tabs.setupWithViewPager(activityRecorderBinding.pager);
        activityRecorderBinding.toolbar.toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
        AppNotification notification=AppNotification.getInstance(mActivity);
        if (notification!=null)
        {
            notification.dismissPlayerNotification();

        }

        setSupportActionBar(activityRecorderBinding.toolbar.toolbar);
        activityRecorderBinding.toolbar.drawerNavigationBack.setOnClickListener(v -> {
            Global.playQueue=null;
            finish();
        });



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the play queue the same way the toolbar back control does.
        Global.playQueue=null;
        finish();
    }

    public class MyAdapter extends FragmentPagerAdapter {
        /**
         * The order must match getItem: 0 is the record page and 1 is saved recordings. The array
         * length sets getCount, so only positions 0 and 1 are requested and the null return is not
         * reached.
         */
        private String[] titles={getString(R.string.tab_title_record),getString(R.string.tab_title_saved_recordings)};
        MyAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch(position){
                case 0:
                    return RecordFragment.newInstance(position);
                case 1:
                    return FileViewerFragment.newInstance(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so this activity adds no menu items.
        return true;
    }
}
