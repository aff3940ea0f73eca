package com.quametia.sync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.generated.callback.OnClickListener;
import com.quametia.sync.ui.intro.IntroActivityVM;
import com.quametia.sync.ui.intro.IntroBean;

/**
 * Binds the intro layout. The title, description and hint show the vm's current intro bean, Next
 * shows while the bean asks for it and Start shows otherwise; both buttons forward their clicks to
 * the vm's onClick.
 */
public class ActivityIntroBindingImpl extends ActivityIntroBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager is found by id in slot 6. Slot 0 is the root, 1 to 3 are the page texts and 4
        // and 5 the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerIntro, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback23;

    public ActivityIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: vm.obrIntroBean, local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.startBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setVm((IntroActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable IntroActivityVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quametia.sync.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmObrIntroBean((ObservableField<IntroBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObrIntroBean(ObservableField<IntroBean> VmObrIntroBean, int fieldId) {
        // A set() on the field reports _all, which marks the texts and buttons for the next pass.
        if (fieldId == com.quametia.sync.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntroActivityVM vm = mVm;
        ObservableField<IntroBean> vmObrIntroBean = null;
        IntroBean vmObrIntroBeanGet = null;
        java.lang.String vmObrIntroBeanTitle = null;
        java.lang.String vmObrIntroBeanDesc = null;
        java.lang.String vmObrIntroBeanHint = null;
        boolean vmObrIntroBeanBtnNextVisible = false;
        int vmObrIntroBeanBtnNextVisibleViewVISIBLEViewGONE = 0;
        int vmObrIntroBeanBtnNextVisibleViewGONEViewVISIBLE = 0;

        // 0x7 = 0x1 (bean set) | 0x2 (vm) | 0x4 (full rebind).
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.obrIntroBean
                    vmObrIntroBean = vm.getObrIntroBean();
                }
                // Watches the field, so each page change rebinds the texts and buttons.
                updateRegistration(0, vmObrIntroBean);


                if (vmObrIntroBean != null) {
                    // read vm.obrIntroBean.get()
                    vmObrIntroBeanGet = vmObrIntroBean.get();
                }


                // With no bean yet, the texts are empty and Start shows, as on the last page.
                if (vmObrIntroBeanGet != null) {
                    vmObrIntroBeanTitle = vmObrIntroBeanGet.getTitle();
                    vmObrIntroBeanDesc = vmObrIntroBeanGet.getDesc();
                    vmObrIntroBeanHint = vmObrIntroBeanGet.getHint();
                    vmObrIntroBeanBtnNextVisible = vmObrIntroBeanGet.getBtnNextVisible();
                }
                vmObrIntroBeanBtnNextVisibleViewVISIBLEViewGONE = ((vmObrIntroBeanBtnNextVisible) ? (View.VISIBLE) : (View.GONE));
                vmObrIntroBeanBtnNextVisibleViewGONEViewVISIBLE = ((vmObrIntroBeanBtnNextVisible) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnNext.setVisibility(vmObrIntroBeanBtnNextVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmObrIntroBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmObrIntroBeanDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmObrIntroBeanHint);
            this.startBtn.setVisibility(vmObrIntroBeanBtnNextVisibleViewGONEViewVISIBLE);
        }
        // Listeners read mVm at click time, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNext.setOnClickListener(mCallback22);
            this.startBtn.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                IntroActivityVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                IntroActivityVM vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obrIntroBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
