/*
 * Implements the restore-screen binding. A static table maps nine view ids to slots of a ten-entry
 * array that mapBindings fills from the inflated tree, and slot 0 holds the root. The constructor
 * hands those slots to the fields by cast, tags the root, and marks everything dirty. Apart from
 * the root, every mapped view is reached only through the id table. The layout binds nothing from
 * the view model, so a rebind only clears the dirty flags.
 */
package com.quametia.sync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;

public class FileRestoreActivityBindingImpl extends FileRestoreActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, values are slots in the bindings array. For example, success_title
        // goes to slot 8, which the constructor passes as successTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_for_progress, 1);
        sViewsWithIds.put(R.id.circular_progressbar, 2);
        sViewsWithIds.put(R.id.restore_pb_frame, 3);
        sViewsWithIds.put(R.id.restore_pb, 4);
        sViewsWithIds.put(R.id.restore_progress_percentage_tv, 5);
        sViewsWithIds.put(R.id.restore_progress_tv, 6);
        sViewsWithIds.put(R.id.success_container, 7);
        sViewsWithIds.put(R.id.success_title, 8);
        sViewsWithIds.put(R.id.success_subtitle, 9);
    }

    public FileRestoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root and slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FileRestoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. That is why slot 9
        // (success_subtitle) comes before slot 8 (success_title), and slot 0 fills
        // coordinatorLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the layout tag left on the root view. setRootTag then records this binding on
        // root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreVM Vm) {
        // Only stores the model. No expression in this layout reads it, so no dirty bit or
        // notification follows.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change can require a rebind, so this
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false once a rebind has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
