/*
 * Fills the title with the PermissionBean's name, the description with its desc and the icon with
 * its icon resource. Only setBean marks a dirty bit and requests a rebind; setHolder and
 * setCallback just store their values, and nothing here reads them. executeBindings takes and
 * clears the flags under the object's lock and refreshes all three views when bit 0x2 or bit 0x8
 * is set.
 */
package com.quametia.sync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRuntimePermissionBindingImpl extends ItemRuntimePermissionBinding {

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

    public ItemRuntimePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root LinearLayout, 1 the icon, 2 the title and 3 the
        // description, matching the casts passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRuntimePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings matched on, leaving each view's tag free.
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Placed after all view fields are assigned, so the first rebind can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x8; since 0x8 & 0xa is 0x8, the next pass rereads the bean and
                // refreshes all three views.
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
        // Returns false for ids this layout does not use; a mistyped value for a known id throws
        // at the cast.
        if (com.quametia.sync.BR.holder == variableId) {
            setHolder((com.quametia.sync.di.adapter.RVAdapter.Holder) variable);
        }
        else if (com.quametia.sync.BR.bean == variableId) {
            setBean((com.quametia.sync.ui.run_time_permission.PermissionBean) variable);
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
        // Neither flags nor rebinds, so a new holder alone leaves the views as they are.
        this.mHolder = Holder;
    }
    @Override
    public void setBean(@Nullable com.quametia.sync.ui.run_time_permission.PermissionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 is the bean bit that the 0xa test in executeBindings checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.bean);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.quametia.sync.di.adapter.RVAdapter.Callback Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear runs under the setters' lock, so a bit set meanwhile survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quametia.sync.ui.run_time_permission.PermissionBean bean = mBean;
        java.lang.String beanName = null;
        int beanIcon = 0;
        java.lang.String beanDesc = null;

        // 0xa covers the bean bit 0x2 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // When the bean is null, both texts stay null and the icon resource stays 0, and
                // those defaults are applied to the views.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.icon
                    beanIcon = bean.getIcon();
                    // read bean.desc
                    beanDesc = bean.getDesc();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title shows the bean's name and the description shows its desc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, beanDesc);
            com.quametia.sync.di.binding.ImageViewBinding.setImageDrawableRes(this.icon, beanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, beanName);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): bean
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
