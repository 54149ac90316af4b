/*
 * Base view model that holds the data manager, network utilities and scheduler provider given to
 * its constructor. It also owns a CompositeDisposable and two one-shot events, one carrying
 * snackbar messages and one asking the view to hide the keyboard. Subclasses add their
 * subscriptions to the shared disposable, and onCleared disposes all of them when the view model
 * is destroyed.
 */
package com.lannorel.musicsync.di;

import androidx.lifecycle.ViewModel;

import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;
import com.lannorel.musicsync.utils.interactors.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

public class ViewModelBase extends ViewModel {
    private final DataManager mDataManager;
    private final NetworkUtils mNetworkUtils;
    private final CompositeDisposable mCompositeDisposable;
    private final SchedulerProvider mSchedulerProvider;
    private final SingleLiveEvent<Object> mSnackBarMessage;
    private final SingleLiveEvent<Void> mHideKeyBoardEvent;

    public ViewModelBase(DataManager mDataManager, NetworkUtils mNetworkUtils,
                         SchedulerProvider mSchedulerProvider) {
        // Created here rather than injected, so each view model owns its own disposable and
        // events.
        this.mCompositeDisposable = new CompositeDisposable();
        this.mSnackBarMessage = new SingleLiveEvent<>();
        this.mHideKeyBoardEvent = new SingleLiveEvent<>();
        this.mDataManager = mDataManager;
        this.mNetworkUtils = mNetworkUtils;
        this.mSchedulerProvider = mSchedulerProvider;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public NetworkUtils getNetworkUtils() {
        return mNetworkUtils;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public SingleLiveEvent<Object> getSnackbarMessage() {
        return mSnackBarMessage;
    }

    public SingleLiveEvent<Void> getHideKeyBoardEvent() {
        return mHideKeyBoardEvent;
    }

    /**
     * Any object is accepted as the message, so observers must check its type before showing it.
     */
    public void showSnackbarMessage(Object message) {
        mSnackBarMessage.setValue(message);
    }

    public void hideKeyboard() {
        mHideKeyBoardEvent.call();
    }

    @Override
    protected void onCleared() {
        // Disposing before the superclass call stops every added subscription; with RxJava,
        // anything added afterwards is disposed at once.
        mCompositeDisposable.dispose();
        super.onCleared();
    }


    /**
     * A null NetworkUtils counts as offline, so this returns false instead of throwing.
     */
    public boolean isInternet() {
        if (mNetworkUtils !=null &&mNetworkUtils.isNetworkConnected()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same test as isInternet; neither method posts a snackbar message.
     */
    public boolean isInternetWithOutSnack() {
        if (mNetworkUtils !=null &&mNetworkUtils.isNetworkConnected()) {
            return true;
        } else {
           return false;
        }
    }
}
