/*
 * Connects the permission-needed screen's single button, goToSettingsBtn, to a
 * RunTimePermissionActivityVM. The constructor maps two slots, creates one listener with id 1 and
 * calls invalidateAll; the resulting executeBindings pass attaches the listener to the button. A
 * click passes the button to the vm's onClick if a vm is set, and is ignored otherwise.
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
import com.quametia.sync.ui.run_time_permission.RunTimePermissionActivityVM;

/**
 * Binds the permission-needed layout. The button forwards its clicks to the vm's onClick.
 */
public class ActivityPermissionNeededBindingImpl extends ActivityPermissionNeededBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so mapBindings finds only the root and the bound button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;

    public ActivityPermissionNeededBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionNeededBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goToSettingsBtn.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after setVm leaves 0x1, this call turns the flags into 0x2, not 0x3.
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
        if (com.quametia.sync.BR.vm == variableId) {
            setVm((RunTimePermissionActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RunTimePermissionActivityVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The listeners read mVm at click time, so a new vm needs no new listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps a concurrent setVm from
            // being wiped.
            mDirtyFlags = 0;
        }
        RunTimePermissionActivityVM vm = mVm;

        // With one listener, only the 0x2 bit matters; a pass holding just 0x1 leaves the button
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.goToSettingsBtn.setOnClickListener(mCallback15);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RunTimePermissionActivityVM vm = mVm;
        boolean vmJavaLangObjectNull = (vm) != (null);
        // No switch is needed because 1 is the only listener id; a null vm makes the click a
        // no-op.
        if (vmJavaLangObjectNull) {
            vm.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
