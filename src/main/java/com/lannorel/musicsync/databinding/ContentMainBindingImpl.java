/*
 * Concrete binding for the main content layout and the only one here that reacts to data: the peek
 * player's visibility follows an ObservableBoolean. Setting the variable registers it as observed
 * field 0 and raises dirty bit 0x1. A later change inside the boolean reaches onFieldChange, which
 * raises the same bit. executeBindings takes and clears the flags under the lock, reads the
 * boolean (false when the variable is null) and sets the peek player to VISIBLE or GONE. Bit 0x2
 * comes only from invalidateAll and forces the same update.
 */
package com.lannorel.musicsync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.BR;
import com.lannorel.musicsync.R;

public class ContentMainBindingImpl extends ContentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots 2 to 19 in the bindings array. Slots 0 (the root)
        // and 1 (the peek player) are absent here; the constructor reads them straight from
        // bindings[0] and bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTop, 3);
        sViewsWithIds.put(R.id.drawerNavigationIcon, 4);
        sViewsWithIds.put(R.id.musicsync, 5);
        sViewsWithIds.put(R.id.drawerNavigationBack, 6);
        sViewsWithIds.put(R.id.main_container, 7);
        sViewsWithIds.put(R.id.fabOnline, 8);
        sViewsWithIds.put(R.id.fabAd, 9);
        sViewsWithIds.put(R.id.fabAds, 10);
        sViewsWithIds.put(R.id.peek_player_seek_bar, 11);
        sViewsWithIds.put(R.id.peek_player_album_art, 12);
        sViewsWithIds.put(R.id.peek_player_next, 13);
        sViewsWithIds.put(R.id.peek_player_play_pause, 14);
        sViewsWithIds.put(R.id.peek_player_prev, 15);
        sViewsWithIds.put(R.id.peek_player_track_info, 16);
        sViewsWithIds.put(R.id.peek_player_group_name, 17);
        sViewsWithIds.put(R.id.peek_player_track_title, 18);
        sViewsWithIds.put(R.id.peek_player_track_artist, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: root, peek player and the 18 id slots from 2 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the visibility ObservableBoolean tracked as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root and the peek player before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.peekPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-refresh bit. Because executeBindings tests against 0x3,
                // 0x2 & 0x3 is non-zero and the peek player is updated.
                mDirtyFlags = 0x2L;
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
        // The same id is passed to notifyPropertyChanged below. Any other id returns false.
        if (BR.bottomPlayerViewVisibility == variableId) {
            setBottomPlayerViewVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomPlayerViewVisibility(@Nullable androidx.databinding.ObservableBoolean BottomPlayerViewVisibility) {
        // Moves the change listener from the previous boolean to the new one, or to none when the
        // new value is null.
        updateRegistration(0, BottomPlayerViewVisibility);
        this.mBottomPlayerViewVisibility = BottomPlayerViewVisibility;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable itself was replaced, using the same id
        // that setVariable matches.
        notifyPropertyChanged(BR.bottomPlayerViewVisibility);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bottomPlayerViewVisibilityGet = false;
        int bottomPlayerViewVisibilityVisibility = 0;
        androidx.databinding.ObservableBoolean bottomPlayerViewVisibility = mBottomPlayerViewVisibility;

        // Either a changed variable or value (0x1) or a full refresh (0x2) makes the visibility be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null variable, get stays false and the result below is GONE.
                    if (bottomPlayerViewVisibility != null) {
                        // read bottomPlayerViewVisibility.get()
                        bottomPlayerViewVisibilityGet = bottomPlayerViewVisibility.get();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bottomPlayerViewVisibilityGet) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read bottomPlayerViewVisibility.get() ? View.VISIBLE : View.GONE
                    bottomPlayerViewVisibilityVisibility = ((bottomPlayerViewVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when a relevant bit was set; otherwise the peek player keeps its
        // last visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.peekPlayer.setVisibility(bottomPlayerViewVisibilityVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the boolean registered by updateRegistration(0, ...) in the setter.
            case 0 :
                return onChangeBottomPlayerViewVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomPlayerViewVisibility(androidx.databinding.ObservableBoolean BottomPlayerViewVisibility, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what an ObservableBoolean reports when its value is set. Any other id
            // is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class schedule a rebind, which then picks up bit
                // 0x1.
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomPlayerViewVisibility
        flag 1 (0x2L): null
        flag 2 (0x4L): bottomPlayerViewVisibility.get() is false
        flag 3 (0x8L): bottomPlayerViewVisibility.get() is true
    flag mapping end*/
}
