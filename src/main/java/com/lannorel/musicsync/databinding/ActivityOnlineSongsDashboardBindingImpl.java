/*
 * Binds the online songs dashboard layout to typed fields. A static table places the included
 * toolbar layout in slot 1 and four views that have ids in slots 2 to 5. mapBindings fills a
 * six-element array from the inflated tree, and the private constructor casts those slots into the
 * superclass fields. The included toolbar binding is the only tracked child, as local field 0: its
 * whole-object changes set dirty bit 0x1, and invalidateAll sets 0x2. There are no variables of
 * its own, so executeBindings clears the flags and then runs the toolbar's pending bindings.
 */
package com.lannorel.musicsync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOnlineSongsDashboardBindingImpl extends ActivityOnlineSongsDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six matches the array size passed to mapBindings; slot 0 is the root ConstraintLayout,
        // which contains the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include tag "toolbar" inside parent slot 0 is stored in slot 1 and inflated from the
        // toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.lannorel.musicsync.R.layout.toolbar});
        // Views that have ids but no binding expressions get fixed slots here so that mapBindings
        // can place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannorel.musicsync.R.id.trendingViewpager, 2);
        sViewsWithIds.put(com.lannorel.musicsync.R.id.worm_dots_indicator, 3);
        sViewsWithIds.put(com.lannorel.musicsync.R.id.songs, 4);
        sViewsWithIds.put(com.lannorel.musicsync.R.id.progress, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOnlineSongsDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineSongsDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, for the toolbar include, which
        // onFieldChange receives as id 0.
        super(bindingComponent, root, 1
            , (com.lannorel.musicsync.databinding.ToolbarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lannorel.musicsync.utils.CustomeViewPager) bindings[2]
            , (com.lannorel.musicsync.online_songs.views.WormDotsIndicator) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag, which stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so the toolbar rebinds on the same pass as this
        // layout.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here because executeBindings is what
        // drives it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.lannorel.musicsync.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id 0 sets bit 0x1 and asks for a rebind; any other id returns false
     * and changes nothing.
     */
    private boolean onChangeInclude(com.lannorel.musicsync.databinding.ToolbarBinding Include, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change that arrives during the bind sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar binding's pending updates immediately instead of
        // waiting for its own frame.
        executeBindingsOn(include);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
