/*
 * Connects the long-transfer-time screen's two buttons to a LongTransferTimeVM. The constructor
 * maps the inflated views into slots, creates one click listener per button and calls
 * invalidateAll, so the first executeBindings pass attaches both listeners. A click reaches
 * _internalCallbackOnClick, which reads the current mVm and passes the clicked view to its
 * onClick. mDirtyFlags, guarded by this object's lock, marks pending work: 0x2 for a full rebind,
 * 0x1 for a new vm.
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
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeVM;

/**
 * Binds the long-transfer-time layout. Both buttons forward their clicks to the vm's onClick.
 */
public class ActivityLongTransferTimeBindingImpl extends ActivityLongTransferTimeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view found only by id takes slot 3. Slot 0 is the root and the bound views come
        // first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.size_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback21;

    public ActivityLongTransferTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two buttons and the text view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLongTransferTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched; views are passed in the superclass's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proceedBtn.setTag(null);
        this.changedMyMindBtn.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value and any pending
                // vm bit; the 0x2 pass is the only one that changes views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this stays true from setVm or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A wrongly typed object throws ClassCastException in the cast; null passes through to
        // setVm.
        if (com.quametia.sync.BR.vm == variableId) {
            setVm((LongTransferTimeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LongTransferTimeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The listeners read mVm at click time, so a new vm needs no new listener.
            mDirtyFlags |= 0x1L;
        }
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
        // Copies and clears the flags under the lock, so bits set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LongTransferTimeVM vm = mVm;

        if ((dirtyFlags & 0x2L) != 0) {
            this.proceedBtn.setOnClickListener(mCallback20);
            this.changedMyMindBtn.setOnClickListener(mCallback21);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the listener's constructor id: 1 from mCallback20 on proceedBtn, 2 from
        // mCallback21 on changedMyMindBtn.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LongTransferTimeVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                // With no vm set, the click is dropped.
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LongTransferTimeVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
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
