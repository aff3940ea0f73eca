/*
 * Abstract data binding for the charge layout, holding the Next button and a bindable
 * ChargeActivityVM. Its static inflate and bind methods tie R.layout.activity_charge to this type.
 * ActivityChargeBindingImpl supplies setVm, which stores the vm and requests a rebind, and wires
 * Next so a click calls the vm's onClick with the clicked view. The vm can be set any time after
 * inflate or bind, since the click listener reads it only when a click happens.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.charge.ChargeActivityVM;

/**
 * Binding for activity_charge: the Next button and the screen's vm.
 */
public abstract class ActivityChargeBinding extends ViewDataBinding {
  @NonNull
  public final Button nextBtn;

  /**
   * Null until setVm is called; getVm returns whatever was last set.
   */
  @Bindable
  protected ChargeActivityVM mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the charge subclass
   * passes 0.
   */
  protected ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextBtn = nextBtn;
  }

  public abstract void setVm(@Nullable ChargeActivityVM vm);

  @Nullable
  public ChargeActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one installed through DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, null, false, component);
  }

  public static ActivityChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_charge layout for this cast to hold.
    return (ActivityChargeBinding)bind(component, view, R.layout.activity_charge);
  }
}
