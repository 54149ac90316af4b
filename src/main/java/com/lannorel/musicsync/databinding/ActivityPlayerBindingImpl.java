/*
 * Implements the player screen binding. It maps the inflated activity_player tree into 25 slots
 * and keeps a bit mask of which inputs have changed. Each setter stores its value, sets its own
 * bit (progress 0x1, queue 0x2, bottom view 0x4, isOwnere 0x8) and requests a rebind. The three
 * ObservableBoolean inputs are also registered as local fields 0 to 2, so a later toggle sets the
 * same bits through onFieldChange. executeBindings takes and clears the mask under the lock, then
 * recomputes only the values whose bit, or the invalidate-all bit 0x10, is set, and pushes them
 * into the views.
 */
package com.lannorel.musicsync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorel.musicsync.BR;
import com.lannorel.musicsync.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 11 to 24 hold views that have ids but no expressions; slots 1 to 10 are the views
        // that carry binding expressions and need no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_queue_button, 11);
        sViewsWithIds.put(R.id.ivBackground, 12);
        sViewsWithIds.put(R.id.player_connection_message, 13);
        sViewsWithIds.put(R.id.player_track_title, 14);
        sViewsWithIds.put(R.id.player_track_album, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.toolbarTop, 18);
        sViewsWithIds.put(R.id.drawerNavigationIcon, 19);
        sViewsWithIds.put(R.id.drawerNavigationBack, 20);
        sViewsWithIds.put(R.id.musicsync, 21);
        sViewsWithIds.put(R.id.visualizer, 22);
        sViewsWithIds.put(R.id.adView, 23);
        sViewsWithIds.put(R.id.viewPager, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0, the expression views at 1 to 10, and the id-only views at 11 to
        // 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each ObservableBoolean; isOwnere is a primitive, so it
        // needs no slot.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (com.lannorel.musicsync.utils.CustomeViewPager) bindings[24]
            , (com.chibde.visualizer.BarVisualizer) bindings[22]
            );
        // Clears the tags that mapBindings used to find the expression views, so these views end
        // up with a null tag.
        this.buttonChangeVoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerEqueButton.setTag(null);
        this.playerNextButton.setTag(null);
        this.playerPlayButton.setTag(null);
        this.playerPrevButton.setTag(null);
        this.playerTrackArtist.setTag(null);
        this.playerTrackSeek.setTag(null);
        this.progressBarPlayQueue.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, and every block in executeBindings tests a mask that contains it
                // (0x11, 0x12, 0x14, 0x18), so the next pass updates every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR; an id this layout does not use returns false, so a caller can tell
        // that the variable was not accepted.
        if (BR.progressVisibility == variableId) {
            setProgressVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.queueVisibility == variableId) {
            setQueueVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isOwnere == variableId) {
            // Unboxing means a null value for isOwnere throws NullPointerException.
            setIsOwnere((boolean) variable);
        }
        else if (BR.bottomViewVisibility == variableId) {
            setBottomViewVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressVisibility(@Nullable androidx.databinding.ObservableBoolean ProgressVisibility) {
        // Slot 0 is the one onFieldChange maps back to progress; updateRegistration detaches the
        // listener from the previous observable and attaches one to the new one, or only detaches
        // when the argument is null.
        updateRegistration(0, ProgressVisibility);
        this.mProgressVisibility = ProgressVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new variable, and requestRebind schedules
        // executeBindings for later instead of binding at once.
        notifyPropertyChanged(BR.progressVisibility);
        super.requestRebind();
    }
    @Override
    public void setQueueVisibility(@Nullable androidx.databinding.ObservableBoolean QueueVisibility) {
        // Slot 1 pairs with case 1 in onFieldChange and with bit 0x2.
        updateRegistration(1, QueueVisibility);
        this.mQueueVisibility = QueueVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.queueVisibility);
        super.requestRebind();
    }
    @Override
    public void setIsOwnere(boolean isOwnere) {
        this.mIsOwnere = isOwnere;
        synchronized(this) {
            // Bit 0x8 only; there is no registration because the value is a plain boolean.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isOwnere);
        super.requestRebind();
    }
    @Override
    public void setBottomViewVisibility(@Nullable androidx.databinding.ObservableBoolean BottomViewVisibility) {
        // Slot 2 pairs with case 2 in onFieldChange and with bit 0x4.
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
        // localFieldId is the slot given to updateRegistration, so 0, 1 and 2 route to the
        // progress, queue and bottom-view handlers.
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
        // ObservableBoolean.set reports through notifyChange with field id 0, so this is the path
        // a toggle takes; returning true requests a rebind.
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
        synchronized(this) {
            // The copy is taken and cleared together, so a setter that runs during this bind sets
            // new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean progressVisibility = mProgressVisibility;
        // Stays null unless bit 0x8 or 0x10 is set, and it is only applied under that same mask.
        java.lang.String isOwnereViewAndroidStringPleaseWaitSongLoadIsOwnereViewAndroidStringPressPlayEnjoy = null;
        androidx.databinding.ObservableBoolean queueVisibility = mQueueVisibility;
        boolean isOwnere = mIsOwnere;
        androidx.databinding.ObservableBoolean bottomViewVisibility = mBottomViewVisibility;

        // Defaults for null observables: false, which the blocks below turn into INVISIBLE.
        boolean progressVisibilityGetValue = false;
        int progressVisibilityVisible = 0;
        boolean queueVisibilityGetValue = false;
        int queueVisibilityVisible = 0;
        boolean bottomViewVisibilityGetValue = false;
        int bottomViewVisibilityVisible = 0;

        // 0x11 is the progress bit 0x1 or the invalidate-all bit 0x10. For example, after only
        // setProgressVisibility the mask is 0x1, so this block and the progress bar update are the
        // only ones that run.
        if ((dirtyFlags & 0x11L) != 0) {


                // A null observable keeps the false default, so the progress bar becomes INVISIBLE
                // rather than the call failing.
                if (progressVisibility != null) {
                    // read progressVisibility.get()
                    progressVisibilityGetValue = progressVisibility.get();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(progressVisibilityGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read progressVisibility.get() ? View.VISIBLE : View.INVISIBLE
                progressVisibilityVisible = ((progressVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x12 is the queue bit 0x2 or the invalidate-all bit.
        if ((dirtyFlags & 0x12L) != 0) {


                if (queueVisibility != null) {
                    // read queueVisibility.get()
                    queueVisibilityGetValue = queueVisibility.get();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(queueVisibilityGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read queueVisibility.get() ? View.VISIBLE : View.INVISIBLE
                queueVisibilityVisible = ((queueVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x18 is the isOwnere bit 0x8 or 0x10; no null check is needed for a primitive. The text
        // comes from playerTrackArtist's resources: press_play_enjoy when isOwnere is true,
        // otherwise please_wait_song_load.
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
                isOwnereViewAndroidStringPleaseWaitSongLoadIsOwnereViewAndroidStringPressPlayEnjoy = ((isOwnere) ? (playerTrackArtist.getResources().getString(R.string.press_play_enjoy)) : (playerTrackArtist.getResources().getString(R.string.please_wait_song_load)));
        }
        // 0x14 is the bottom-view bit 0x4 or the invalidate-all bit.
        if ((dirtyFlags & 0x14L) != 0) {


                if (bottomViewVisibility != null) {
                    // read bottomViewVisibility.get()
                    bottomViewVisibilityGetValue = bottomViewVisibility.get();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(bottomViewVisibilityGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read bottomViewVisibility.get() ? View.VISIBLE : View.INVISIBLE
                bottomViewVisibilityVisible = ((bottomViewVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Queue visibility covers five views: the voice button, the equalizer button, the seek bar
        // and both time labels. INVISIBLE still keeps their space in the layout.
        if ((dirtyFlags & 0x12L) != 0) {

            this.buttonChangeVoice.setVisibility(queueVisibilityVisible);
            this.playerEqueButton.setVisibility(queueVisibilityVisible);
            this.playerTrackSeek.setVisibility(queueVisibilityVisible);
            this.tvEndTime.setVisibility(queueVisibilityVisible);
            this.tvStartTime.setVisibility(queueVisibilityVisible);
        }
        // Bottom-view visibility covers the previous, play and next buttons as one group.
        if ((dirtyFlags & 0x14L) != 0) {

            this.playerNextButton.setVisibility(bottomViewVisibilityVisible);
            this.playerPlayButton.setVisibility(bottomViewVisibilityVisible);
            this.playerPrevButton.setVisibility(bottomViewVisibilityVisible);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text, so repeated passes do not reset it.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerTrackArtist, isOwnereViewAndroidStringPleaseWaitSongLoadIsOwnereViewAndroidStringPressPlayEnjoy);
        }
        // The progress bar is the only view driven by progressVisibility.
        if ((dirtyFlags & 0x11L) != 0) {

            this.progressBarPlayQueue.setVisibility(progressVisibilityVisible);
        }
    }
    // bit 0: progressVisibility, bit 1: queueVisibility, bit 2: bottomViewVisibility, bit 3: isOwnere, bit 4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
