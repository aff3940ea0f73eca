/*
 * Binds the welcome-receiver layout to a WelcomeReceiverVM and routes its two clicks to that
 * model. The constructor maps the inflated tree into a five-slot array, hands the typed views to
 * the superclass, creates two click callbacks and requests a full rebind. setVm and setVariable
 * store the model and set a dirty bit. executeBindings later consumes the dirty bits and attaches
 * the listeners only when the full-rebind bit is set. Clicks return through
 * _internalCallbackOnClick, which forwards to the model's onClick. The dirty-flag word is read and
 * written only while holding the instance lock.
 */
package com.quametia.sync.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.generated.callback.OnClickListener;
import com.quametia.sync.ui.welcome_receiver.WelcomeReceiverVM;

public class ActivityWelcomeReceiverBindingImpl extends ActivityWelcomeReceiverBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 are found by view id; slots 0 to 2 are the tagged views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_wrapper, 3);
        sViewsWithIds.put(R.id.loading_indicator_text, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    // flag 0x1: vm changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityWelcomeReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root, btnNext, llSend, and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered, which is why onFieldChange has nothing to handle;
        // note the loading text (slot 4) is passed before the loading wrapper (slot 3) to match
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.btnNext.setTag(null);
        this.llSend.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be recovered from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending vm bit, which changes nothing here
                // because executeBindings reads only 0x2.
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
            setVm((WelcomeReceiverVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WelcomeReceiverVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit alone does not reattach listeners; clicks read mVm at click time, so a
            // new model takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        // BR.vm is the same variable id that setVariable accepts.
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
        // Copy and clear under the lock so bits set while binding runs survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeReceiverVM vm = mVm;

        // For example, flags 0x1 from setVm skip this block, while 0x2 or 0x3 attach both
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNext.setOnClickListener(mCallback5);
            this.llSend.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any source id other than 1 or 2 does nothing; both cases pass the clicked View to the
        // same onClick, so the model tells the buttons apart by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                WelcomeReceiverVM vm = mVm;
                // With no model set, the click is silently dropped.
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WelcomeReceiverVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
