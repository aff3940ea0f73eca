/*
 * Binds the welcome-sender layout to a WelcomeSenderVM and sends the receive and send button
 * clicks to that model. Construction maps six view slots, passes them to the superclass, builds
 * two click callbacks and marks a full rebind. setVm or setVariable stores the model and sets a
 * dirty bit. executeBindings then clears the bits and attaches the listeners only when the
 * full-rebind bit is set. _internalCallbackOnClick dispatches each click by source id to the
 * model's onClick, and the dirty flags are only touched inside blocks synchronized on the
 * instance.
 */
package com.quametia.sync.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.generated.callback.OnClickListener;
import com.quametia.sync.ui.welcome_sender.WelcomeSenderVM;

public class ActivityWelcomeSenderBindingImpl extends ActivityWelcomeSenderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are located by id; slots 0 to 2 are tagged views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.page_icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // flag 0x1: vm changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityWelcomeSenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, the two buttons, and the icon, title and subtitle found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeSenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass parameters: icon 3, receive 1, send 2, subtitle
        // 5, title 4; 0 means no observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiveFilesBtn.setTag(null);
        this.sendFilesBtn.setTag(null);
        // Lets the binding be fetched back from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending vm bit; only 0x2 matters to executeBindings.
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
            setVm((WelcomeSenderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WelcomeSenderVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // This bit does not reattach listeners; the click path reads mVm when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // BR.vm matches the variable id accepted by setVariable.
        notifyPropertyChanged(com.quametia.sync.BR.vm);
        // requestRebind schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a bit set during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeSenderVM vm = mVm;

        // Only a full rebind attaches listeners: 0x1 alone skips this, 0x2 or 0x3 runs it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.receiveFilesBtn.setOnClickListener(mCallback1);
            this.sendFilesBtn.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Unknown source ids fall through with no effect; both buttons reach the same onClick and
        // are told apart by the View argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                WelcomeSenderVM vm = mVm;
                // A null model drops the click without error.
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WelcomeSenderVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
