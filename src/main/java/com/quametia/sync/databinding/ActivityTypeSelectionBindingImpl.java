/*
 * Connects the type-selection screen's two choice layouts, llSender and llReceiver, to a
 * TypeSelectionActivityVM. Construction maps three slots, creates listeners with ids 1 and 2, and
 * calls invalidateAll so the first executeBindings attaches them. A click on either layout reaches
 * the same vm.onClick with the clicked layout as argument, so the vm receives the view rather than
 * the listener id. Pending work is tracked in mDirtyFlags under this object's lock.
 */
package com.quametia.sync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.generated.callback.OnClickListener;
import com.quametia.sync.ui.type_selection.TypeSelectionActivityVM;

/**
 * Binds the type-selection layout. Both choices forward their clicks to the vm's onClick.
 */
public class ActivityTypeSelectionBindingImpl extends ActivityTypeSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;

    public ActivityTypeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, then the two choice layouts at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTypeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the first view argument and slot 1 the second, following the superclass's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llSender.setTag(null);
        // Tags on the root and both layouts are cleared once mapping is done.
        this.llReceiver.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 2);
        // Last step of construction, so the listener fields are set before any rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not merges: flag 0x1 followed by invalidateAll gives 0x2.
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
        // Any other id returns false without touching the vm.
        if (com.quametia.sync.BR.vm == variableId) {
            setVm((TypeSelectionActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TypeSelectionActivityVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The listeners read mVm at click time, so a new vm needs no new listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding that vm changed.
        notifyPropertyChanged(com.quametia.sync.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step so a flag set during binding is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TypeSelectionActivityVM vm = mVm;

        // setVm alone sets only 0x1, which this check ignores, so listeners are not re-attached on
        // vm changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llSender.setOnClickListener(mCallback8);
            this.llReceiver.setOnClickListener(mCallback9);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Case 1 is llSender via mCallback8, case 2 llReceiver via mCallback9, matching the ids
        // given in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TypeSelectionActivityVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TypeSelectionActivityVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Nothing happens if no vm has been set.
                    vm.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
