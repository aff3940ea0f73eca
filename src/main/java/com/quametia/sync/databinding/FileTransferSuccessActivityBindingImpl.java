/*
 * Wires the transfer-finished binding and routes finish-button clicks to the view model.
 * mapBindings fills eleven slots: slot 0 is the LinearLayout root, slot 1 is the finish button,
 * and slots 2 to 10 come from the id table. executeBindings attaches a click listener to the
 * finish button when the 0x2 bit is set. That listener calls back into _internalCallbackOnClick,
 * which forwards the click to whatever model mVm holds at that moment.
 */
package com.quametia.sync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;

/**
 * Implements the callback listener interface so mCallback7 can hand clicks back to this binding.
 */
public class FileTransferSuccessActivityBindingImpl extends FileTransferSuccessActivityBinding implements com.quametia.sync.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent from this table; the root and the finish button are reached
        // through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_view, 2);
        sViewsWithIds.put(R.id.circular_progressbar, 3);
        sViewsWithIds.put(R.id.finish_pb_frame, 4);
        sViewsWithIds.put(R.id.finish_pb, 5);
        sViewsWithIds.put(R.id.finish_progress_percentage_tv, 6);
        sViewsWithIds.put(R.id.finish_progress_tv, 7);
        sViewsWithIds.put(R.id.finish_container, 8);
        sViewsWithIds.put(R.id.finish_title, 9);
        sViewsWithIds.put(R.id.finish_subtitle, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FileTransferSuccessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FileTransferSuccessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the finish button and the root.
        this.finishBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.quametia.sync.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching the click listener. It
                // replaces the all-ones initial value set by the field initializer.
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
        // Only BR.vm is accepted. Any other id returns false and leaves the binding unchanged.
        if (com.quametia.sync.BR.vm == variableId) {
            setVm((com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 marks the view model as changed. notifyPropertyChanged(BR.vm) then tells observers,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setVm racing with this method
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessVM vm = mVm;
        // Runs after the constructor's invalidateAll or a later invalidateAll. A setVm alone sets
        // only 0x1, so it does not re-attach the listener, and the new model is still used because
        // clicks read mVm at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.finishBtn.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback7;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // With no model set, the click is ignored. sourceId is not consulted, because only the
        // finish button uses this callback.
        if (vmJavaLangObjectNull) {

            vm.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
