/*
 * Base fragment that fills its @Inject fields from the application's component during onCreate,
 * then calls the subclass's setUp once the view exists. The helper methods forward to the hosting
 * ActivityBase and do nothing when no activity was recorded.
 */
package com.lannorel.musicsync.di;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import javax.inject.Inject;

public abstract class FragmentBase extends Fragment {

    /**
     * Set in onCreate. The cast throws a ClassCastException if the host activity is not an
     * ActivityBase.
     */
    protected ActivityBase mActivity;

    @Inject
    public SchedulerProvider mSchedulerProvider;

    @Inject
    public DataManager mDataManager;

    @Inject
    public LocalBroadcastManager localBroadcastManager;

    @Inject
    public NetworkUtils mNetworkUtils;

    @Inject
    public MyApplication myApplication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host activity's application context is cast to MyApplication on the next line, so it
        // must be a MyApplication or injection fails with a ClassCastException.
        mActivity = (ActivityBase) getActivity();
        ((MyApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
    }

    /**
     * Called from onViewCreated with the newly created view.
     */
    protected abstract void setUp(View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate, where injection happens, runs before onViewCreated, so setUp can rely on the
        // injected fields.
        setUp(view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    public void showSnackBar(Object object) {
        if (mActivity != null) {
            // Passes any object to the activity's snackbar method; how the object is turned into
            // text is decided there.
            mActivity.showSnackbarWihObject(object);
        }
    }

    public void closeCursor(Cursor cursor) {
        if (mActivity != null) {
            mActivity.closeCursor(cursor);
        }
    }

    /**
     * Returns false rather than throwing while mNetworkUtils is still null, for example before
     * onCreate has injected it.
     */
    public boolean isInternet() {
        if (mNetworkUtils != null && mNetworkUtils.isNetworkConnected()) {
            return true;
        }
        return false;
    }
}
