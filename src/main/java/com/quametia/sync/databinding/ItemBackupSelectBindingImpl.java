/*
 * Binds a BackupItemBean to a row holding an icon, three text views and a checkbox, and reports
 * checkbox clicks to an RVAdapter.Callback along with the holder's adapter position. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the views whose bits are set. Bit
 * 0x8 marks a full refresh from invalidateAll, which the constructor calls; it is the only case
 * that attaches the click listener. The click handler reads holder, bean and callback at click
 * time, so they may be set in any order.
 */
package com.quametia.sync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBackupSelectBindingImpl extends ItemBackupSelectBinding implements com.quametia.sync.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemBackupSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views from the layout into an array by index, with slot 0 holding
        // the root LinearLayout; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBackupSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings matched on, so each view's tag is left free for other
        // use.
        this.checkbox.setTag(null);
        this.icon.setTag(null);
        this.itemCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.quametia.sync.generated.callback.OnClickListener(this, 1);
        // Runs last so every view field is assigned before the first rebind can touch them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with 0x8 alone.
                // Since 0x8 & 0xa is 0x8, the next executeBindings refreshes every bean-driven
                // view and also attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails at the cast
        // with ClassCastException.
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

    @Override
    public void setHolder(@Nullable com.quametia.sync.di.adapter.RVAdapter.Holder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // No view reads the holder, so bit 0x1 matches neither the 0xa test nor the 0x8 test.
            // The rebind requested here therefore changes no view; the holder is only read when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.holder);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.quametia.sync.ui.backup_selection.BackupItemBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.bean);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.quametia.sync.di.adapter.RVAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock the setters use means a bit set concurrently is
        // either handled now or kept for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quametia.sync.di.adapter.RVAdapter.Holder holder = mHolder;
        com.quametia.sync.ui.backup_selection.BackupItemBean bean = mBean;
        com.quametia.sync.di.adapter.RVAdapter.Callback callback = mCallback;
        java.lang.String beanSubtitle = null;
        java.lang.String beanItemCount = null;
        boolean beanIsSelected = false;
        int beanIconResId = 0;
        java.lang.String beanTitle = null;

        // 0xa is the bean bit 0x2 plus the full-refresh bit 0x8; either one means the bean's
        // values must be read again.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null bean the defaults stay: null texts, an unchecked box and icon
                // resource 0, which is handed to setImageDrawableRes as is.
                if (bean != null) {
                    // read bean.subtitle
                    beanSubtitle = bean.getSubtitle();
                    // read bean.itemCount
                    beanItemCount = bean.getItemCount();
                    // read bean.isSelected()
                    beanIsSelected = bean.isSelected();
                    // read bean.iconResId
                    beanIconResId = bean.getIconResId();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, beanIsSelected);
            com.quametia.sync.di.binding.ImageViewBinding.setImageDrawableRes(this.icon, beanIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCount, beanItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, beanSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, beanTitle);
        }
        // The listener is a single object created in the constructor, so attaching it only on a
        // full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkbox.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quametia.sync.ui.backup_selection.BackupItemBean bean = mBean;
        com.quametia.sync.di.adapter.RVAdapter.Holder holder = mHolder;
        com.quametia.sync.di.adapter.RVAdapter.Callback callback = mCallback;
        // Clicks are dropped until both callback and holder are set; bean is passed even if null.
        if (callback != null && holder != null) {
            callback.onPositionClick(callbackArg_0, bean, holder.getAdapterPosition());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): bean
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
