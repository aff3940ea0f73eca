/*
 * Fills a transfer confirmation row from a BackupItemBean: the icon, title, subtitle and item
 * count views take the bean's matching fields. Pending work is a bit mask in mDirtyFlags, touched
 * only under synchronized(this). setBean sets bit 0x2, invalidateAll sets the mask to 0x8, and
 * executeBindings reads and clears it, then writes the views if bit 0x2 or 0x8 was set. The holder
 * and callback are stored, but they set no bit and no view reads them.
 */
package com.quametia.sync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.di.adapter.RVAdapter;
import com.quametia.sync.ui.backup_selection.BackupItemBean;

public class TransferConfirmationItemLayoutBindingImpl extends TransferConfirmationItemLayoutBinding {

    /**
     * Both tables are null, so mapBindings finds views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // long field to indicate when bindings are dirty.
    private long mDirtyFlags = -1L;

    public TransferConfirmationItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of tagged views, including the root; the returned array is indexed by
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransferConfirmationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order: 0 is the root, 1 the icon, 2 the title, 3 the subtitle, 4 the item count.
        // The 0 passed here means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings matched on, leaving the view tags free for
        // other code.
        this.icon.setTag(null);
        this.itemCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so it can be fetched again from the view.
        setRootTag(root);
        // Schedules a first pass so the views are filled even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x8 alone passes the 0xa test
                // in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Unknown variable ids leave variableSet false, so the caller learns that this layout
        // lacks that variable.
        if (com.quametia.sync.BR.holder == variableId) {
            setHolder((com.quametia.sync.di.adapter.RVAdapter.Holder) variable);
        }
        else if (com.quametia.sync.BR.bean == variableId) {
            setBean((com.quametia.sync.ui.backup_selection.BackupItemBean) variable);
        }
        else if (com.quametia.sync.BR.callback == variableId) {
            setCallback((com.quametia.sync.di.adapter.RVAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit and no rebind, so a new holder changes no view.
     */
    public void setHolder(@Nullable RVAdapter.Holder Holder) {
        this.mHolder = Holder;
    }
    public void setBean(@Nullable BackupItemBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bean bit. For example, flags of 0 become 0x2, and 0x2 & 0xa = 0x2 triggers the view
            // writes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.bean);
        super.requestRebind();
    }
    public void setCallback(@Nullable RVAdapter.Callback Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setBean that runs during this pass sets the
        // bit again and schedules its own pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quametia.sync.ui.backup_selection.BackupItemBean bean = mBean;
        java.lang.String beanItemCount = null;
        java.lang.String beanSubtitle = null;
        java.lang.String beanTitle = null;
        int beanIconResId = 0;

        // Mask 0xa is the bean bit 0x2 plus the invalidate bit 0x8. With a null bean, the three
        // texts become null and the icon resource becomes 0.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read bean.subtitle
                    beanSubtitle = (((((bean) != null) ? (bean.getSubtitle()) : (null))));
                    // read bean.itemCount
                    beanItemCount = (((((bean) != null) ? (bean.getItemCount()) : (null))));
                    // read bean.iconResId
                    beanIconResId = (((((bean) != null) ? (bean.getIconResId()) : (0))));
                    // read bean.title
                    beanTitle = (((((bean) != null) ? (bean.getTitle()) : (null))));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // This adapter takes a drawable resource id, which is 0 when bean is null.
            com.quametia.sync.di.binding.ImageViewBinding.setImageDrawableRes(this.icon, beanIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCount, beanItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, beanSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, beanTitle);
        }
    }
}
