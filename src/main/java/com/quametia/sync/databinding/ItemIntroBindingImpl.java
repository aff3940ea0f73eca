/*
 * Shows the IntroBean's image resource in the one ImageView inside the root LinearLayout. Only
 * setBean sets a dirty bit and requests a rebind; setHolder and setCallback just store their
 * values, and nothing in this class reads them. executeBindings takes and clears the flags under
 * the object's lock, then sets the image when the bean bit 0x2 or the full-refresh bit 0x8 is
 * present.
 */
package com.quametia.sync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIntroBindingImpl extends ItemIntroBinding {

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
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root LinearLayout and index 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after both view fields are assigned, so the first rebind finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value. Because 0x8 & 0xa is nonzero, the next pass
                // sets the image from the current bean.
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
        if (com.quametia.sync.BR.holder == variableId) {
            setHolder((com.quametia.sync.di.adapter.RVAdapter.Holder) variable);
        }
        else if (com.quametia.sync.BR.bean == variableId) {
            setBean((com.quametia.sync.ui.intro.IntroBean) variable);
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
        // Sets no dirty bit and requests no rebind, so changing the holder alone never refreshes
        // the view.
        this.mHolder = Holder;
    }
    @Override
    public void setBean(@Nullable com.quametia.sync.ui.intro.IntroBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.bean);
        // requestRebind schedules executeBindings; until then hasPendingBindings reports true
        // because bit 0x2 is set.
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
        // Taking and zeroing the flags under the setters' lock keeps a bit set meanwhile for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quametia.sync.ui.intro.IntroBean bean = mBean;
        int beanImage = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null bean leaves beanImage at 0, and 0 is passed to setImageDrawableRes.
                if (bean != null) {
                    // read bean.image
                    beanImage = bean.getImage();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.quametia.sync.di.binding.ImageViewBinding.setImageDrawableRes(this.mboundView1, beanImage);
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
