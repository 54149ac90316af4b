/*
 * Keeps the player screen's views in step with four state values. Setters and observable callbacks
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes those bits and updates
 * only the views each changed value drives. Bit 0x1 is progressVisibility, 0x2 queueVisibility,
 * 0x4 bottomViewVisibility, 0x8 isOwnere and 0x10 a full invalidate, so each section in
 * executeBindings tests its own bit together with 0x10. The three ObservableBoolean values occupy
 * observer slots 0 to 2, so calling set on one marks its bit through onFieldChange without another
 * setter call. Every read and write of mDirtyFlags happens under this object's lock.
 */
package com.lannorel.musicsync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.BR;
import com.lannorel.musicsync.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 9 to 21 of the bindings array. Slots 0 to 8 (the root and the
        // eight views this class updates) have no entry here; mapBindings fills them from tags
        // that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbarTop, 10);
        sViewsWithIds.put(R.id.drawerNavigationIcon, 11);
        sViewsWithIds.put(R.id.musicsync, 12);
        sViewsWithIds.put(R.id.drawerNavigationBack, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.player_connection_message, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.player_queue_button, 17);
        sViewsWithIds.put(R.id.player_track_title, 18);
        sViewsWithIds.put(R.id.player_track_album, 19);
        sViewsWithIds.put(R.id.visualizer, 20);
        sViewsWithIds.put(R.id.adView, 21);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 22-element array. The count must cover the highest
        // slot used, 21 for adView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, one per ObservableBoolean. Each cast pairs an array
        // slot with a superclass parameter, e.g. slot 8 is playerNextButton and slot 5
        // playerPrevButton, so a layout change must keep this order matched to the superclass
        // parameter list.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (com.lannorel.musicsync.utils.CustomeViewPager) bindings[16]
            , (com.chibde.visualizer.BarVisualizer) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used during mapping on the root and on the eight bound views, so those
        // views no longer carry them.
        this.rootLayout.setTag(null);
        this.playerNextButton.setTag(null);
        this.playerPlayButton.setTag(null);
        this.playerPrevButton.setTag(null);
        this.playerTrackArtist.setTag(null);
        this.playerTrackSeek.setTag(null);
        this.progressBarPlayQueue.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        // setRootTag associates this binding with root, so later bind or getBinding calls on the
        // same view return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view even if
        // no setter is ever called; until then hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every section mask in
                // executeBindings, so any bits already set would add nothing.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter, an observed change or invalidateAll counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException, and a null for isOwnere throws
        // NullPointerException when the Boolean is unboxed.
        if (BR.progressVisibility == variableId) {
            setProgressVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.queueVisibility == variableId) {
            setQueueVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isOwnere == variableId) {
            setIsOwnere((Boolean) variable);
        }
        else if (BR.bottomViewVisibility == variableId) {
            setBottomViewVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            // Ids for variables this layout does not declare are refused, so the caller can tell
            // nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressVisibility(@Nullable androidx.databinding.ObservableBoolean ProgressVisibility) {
        // updateRegistration stops observing whatever was in slot 0 and starts observing the new
        // object, or nothing for null. Later set calls on that object then reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ProgressVisibility);
        this.mProgressVisibility = ProgressVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners registered on this binding; super.requestRebind
        // then schedules the view update.
        notifyPropertyChanged(BR.progressVisibility);
        super.requestRebind();
    }
    @Override
    public void setQueueVisibility(@Nullable androidx.databinding.ObservableBoolean QueueVisibility) {
        updateRegistration(1, QueueVisibility);
        this.mQueueVisibility = QueueVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.queueVisibility);
        super.requestRebind();
    }
    @Override
    public void setIsOwnere(boolean IsOwnere) {
        // No updateRegistration call here, because isOwnere has no observer slot; only this setter
        // ever marks bit 0x8.
        this.mIsOwnere = IsOwnere;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isOwnere);
        super.requestRebind();
    }
    @Override
    public void setBottomViewVisibility(@Nullable androidx.databinding.ObservableBoolean BottomViewVisibility) {
        // Slot 2 matches case 2 in onFieldChange, which marks the same bit 0x4. Slot numbers and
        // dirty bits must stay paired, or a change would refresh the wrong views.
        updateRegistration(2, BottomViewVisibility);
        this.mBottomViewVisibility = BottomViewVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bottomViewVisibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes
        // ViewDataBinding request a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeQueueVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBottomViewVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressVisibility(androidx.databinding.ObservableBoolean ProgressVisibility, int fieldId) {
        // ObservableBoolean.set reports field id 0 for a change of its whole value; other ids
        // leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueueVisibility(androidx.databinding.ObservableBoolean QueueVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewVisibility(androidx.databinding.ObservableBoolean BottomViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs while views are
        // being updated therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean progressVisibility = mProgressVisibility;
        androidx.databinding.ObservableBoolean queueVisibility = mQueueVisibility;
        boolean isOwnere = mIsOwnere;
        androidx.databinding.ObservableBoolean bottomViewVisibility = mBottomViewVisibility;
        int progressVisibilityViewVISIBLEViewINVISIBLE = 0;
        java.lang.String playerTrackArtistStringPleaseWaitSongLoadPressPlayEnjoy = null;
        int queueVisibilityViewVISIBLEViewINVISIBLE = 0;
        int bottomViewVisibilityViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x11 runs this section when progressVisibility changed or after a full invalidate.
        // A null ObservableBoolean counts as false, so the bar becomes INVISIBLE (still taking up
        // space) rather than GONE.
        if ((dirtyFlags & 0x11L) != 0) {
                boolean progressVisibilityGet = false;

                if (progressVisibility != null) {
                    // read progressVisibility.get()
                    progressVisibilityGet = progressVisibility.get();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(progressVisibilityGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read progressVisibility.get() ? View.VISIBLE : View.INVISIBLE
                progressVisibilityViewVISIBLEViewINVISIBLE = ((progressVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: after setQueueVisibility(new ObservableBoolean(false)) only bit 0x2 is set.
        // Here 0x12 matches while 0x11, 0x18 and 0x14 do not, so the seek bar and both time labels
        // become INVISIBLE and the other views keep their state.
        if ((dirtyFlags & 0x12L) != 0) {
                boolean queueVisibilityGet = false;

                if (queueVisibility != null) {
                    // read queueVisibility.get()
                    queueVisibilityGet = queueVisibility.get();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(queueVisibilityGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read queueVisibility.get() ? View.VISIBLE : View.INVISIBLE
                queueVisibilityViewVISIBLEViewINVISIBLE = ((queueVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // isOwnere picks the artist line: press_play_enjoy when true, please_wait_song_load when
        // false. The strings are read through playerTrackArtist's resources, so they follow that
        // view's configuration.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(isOwnere) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isOwnere ? @string/press_play_enjoy : @string/please_wait_song_load
                playerTrackArtistStringPleaseWaitSongLoadPressPlayEnjoy = ((isOwnere) ? (playerTrackArtist.getResources().getString(R.string.press_play_enjoy)) : (playerTrackArtist.getResources().getString(R.string.please_wait_song_load)));
        }
        // Same pattern for the three playback buttons: a null or false value hides them with
        // INVISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
                boolean bottomViewVisibilityGet = false;

                if (bottomViewVisibility != null) {
                    // read bottomViewVisibility.get()
                    bottomViewVisibilityGet = bottomViewVisibility.get();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(bottomViewVisibilityGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read bottomViewVisibility.get() ? View.VISIBLE : View.INVISIBLE
                bottomViewVisibilityViewVISIBLEViewINVISIBLE = ((bottomViewVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are written only after all values are computed, each group under the same mask as
        // the value that feeds it.
        if ((dirtyFlags & 0x14L) != 0) {

            this.playerNextButton.setVisibility(bottomViewVisibilityViewVISIBLEViewINVISIBLE);
            this.playerPlayButton.setVisibility(bottomViewVisibilityViewVISIBLEViewINVISIBLE);
            this.playerPrevButton.setVisibility(bottomViewVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerTrackArtist, playerTrackArtistStringPleaseWaitSongLoadPressPlayEnjoy);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.playerTrackSeek.setVisibility(queueVisibilityViewVISIBLEViewINVISIBLE);
            this.tvEndTime.setVisibility(queueVisibilityViewVISIBLEViewINVISIBLE);
            this.tvStartTime.setVisibility(queueVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs on bit 0x1 or 0x10 only, so queue or owner changes never touch the progress
            // bar.
            this.progressBarPlayQueue.setVisibility(progressVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
