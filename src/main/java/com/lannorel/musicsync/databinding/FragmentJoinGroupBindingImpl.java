/*
 * Resolves the join group screen's views and its included close-connection button binding from the
 * inflated tree, and passes them to the parent binding's fields. No variables are bound here. The
 * code only keeps the button binding in step: invalidation, the lifecycle owner and
 * pending-binding checks are forwarded to it, and executeBindings runs its bindings once this
 * screen's flags are cleared. A change from the button sets flag 0x1.
 */
package com.lannorel.musicsync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannorel.musicsync.R;

public class FragmentJoinGroupBindingImpl extends FragmentJoinGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the three views with ids at 1 to 3, and the included button
        // at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The included layouts are direct children of the root (slot 0).
        sIncludes.setIncludes(0, 
            new String[] {"close_connection_button"},
            new int[] {4},
            new int[] {R.layout.close_connection_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.join_status, 1);
        sViewsWithIds.put(R.id.searching_progress, 2);
        sViewsWithIds.put(R.id.group_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentJoinGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentJoinGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves observed field 0 for the button binding; the casts follow the id
        // table, for example bindings[3] is the group ListView.
        super(bindingComponent, root, 1
            , (com.lannorel.musicsync.databinding.CloseConnectionButtonBinding) bindings[4]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag mapBindings used, then setRootTag stores this binding for later
        // bind(root) calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full rebind, because bit 0 is kept for the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the button too, so both rebind in the same pass.
        closeConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this is true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the button counts as pending for this screen as well.
        if (closeConnection.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The button gets the same owner, so it follows the screen's lifecycle.
        closeConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included button; other ids fall through and return false.
            case 0 :
                return onChangeCloseConnection((com.lannorel.musicsync.databinding.CloseConnectionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCloseConnection(com.lannorel.musicsync.databinding.CloseConnectionButtonBinding CloseConnection, int fieldId) {
        // Only field id 0 sets the screen's flag; other field ids return false and change nothing.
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
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives meanwhile sets
            // fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Brings the button's views up to date in the same pass as the screen.
        executeBindingsOn(closeConnection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): closeConnection
        flag 1 (0x2L): null
    flag mapping end*/
}
