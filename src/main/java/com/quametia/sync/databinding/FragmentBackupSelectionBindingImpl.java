/*
 * Binds the backup-selection fragment layout. The constructor maps the root LinearLayout and four
 * child views with ids into one array, passes the child views to the parent class and marks the
 * binding dirty. After that, setVariable sends only the vm variable to setVm. executeBindings
 * resets the dirty flags and writes nothing to any view, so hasPendingBindings is true only
 * between an invalidateAll call and the next executeBindings.
 */
package com.quametia.sync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.backup_selection.BackupSelectionActivityVM;

/**
 * Concrete binding for the backup-selection fragment. Views are looked up once, and the vm variable
 * is stored without reading it back into any view.
 */
public class FragmentBackupSelectionBindingImpl extends FragmentBackupSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.backupSelectionRv, 3);
        sViewsWithIds.put(R.id.transfer_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBackupSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBackupSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The child views go to the parent in its parameter order, not
        // by slot, so slot 3 (the RecyclerView) comes first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept in a final field, and its tag is set to null.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // sets the flags back to 0.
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
        // Only the vm id is recognised; any other id leaves everything unchanged and returns
        // false.
        if (com.quametia.sync.BR.vm == variableId) {
            setVm((BackupSelectionActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BackupSelectionActivityVM Vm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so calling
        // this alone does not change hasPendingBindings.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is never a field change to apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
