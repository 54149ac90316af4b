/*
 * Builds the YouTube-tab binding by collecting the root ConstraintLayout and five id-tagged views
 * in one pass, then casting each to its declared type. There are no variables or observed fields,
 * so the only mutable state is mDirtyFlags, held under this object's monitor. The constructor sets
 * it through invalidateAll, requestRebind schedules executeBindings, and that method clears it,
 * after which hasPendingBindings reports false.
 */
package com.lannorel.musicsync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

public class FragmentYoutubeBindingImpl extends FragmentYoutubeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root in slot 0; searchView gets 1
        // and progress gets 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.youTubeList, 2);
        sViewsWithIds.put(R.id.web, 3);
        sViewsWithIds.put(R.id.noInternet, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentYoutubeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids, matching the highest value, 5, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order; for example, noInternet is slot 4
        // but is the first view argument. The 0 says no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag after mapBindings has used it, then setRootTag links this binding
        // to that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so every earlier bit is dropped and only bit 0x1
                // stays.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronised so that a check from one thread sees a complete value written by another,
        // since writes to a non-volatile long are not guaranteed atomic in Java.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is answered with true and nothing is kept; this binding has no variable
        // field.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch handles no field id, so the result is always false and no rebind
        // follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags in one locked step, so the call ends the pending
            // state without touching any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
