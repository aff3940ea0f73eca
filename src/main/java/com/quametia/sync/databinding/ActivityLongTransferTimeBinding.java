/*
 * Abstract data binding for the long-transfer-time layout, exposing the size TextView, the proceed
 * and changed-my-mind buttons, and a bindable LongTransferTimeVM. The static inflate and bind
 * methods tie R.layout.activity_long_transfer_time to this type. The overloads without a component
 * pass DataBindingUtil's default component to the ones that take it. The subclass that implements
 * setVm decides which of these views the vm drives and how clicks reach it.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeVM;

/**
 * Binding for activity_long_transfer_time: the total size label and the proceed and back buttons.
 */
public abstract class ActivityLongTransferTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button changedMyMindBtn;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final TextView sizeTv;

  /**
   * Null until setVm is called; getVm returns the last vm set.
   */
  @Bindable
  protected LongTransferTimeVM mVm;

  /**
   * The three views arrive already cast from the inflated layout, in the same order as the fields
   * they fill.
   */
  protected ActivityLongTransferTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changedMyMindBtn, Button proceedBtn, TextView sizeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changedMyMindBtn = changedMyMindBtn;
    this.proceedBtn = proceedBtn;
    this.sizeTv = sizeTv;
  }

  public abstract void setVm(@Nullable LongTransferTimeVM vm);

  @Nullable
  public LongTransferTimeVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false uses root only for layout params, and a
    // null root gives neither.
    return ViewDataBinding.<ActivityLongTransferTimeBinding>inflateInternal(inflater, R.layout.activity_long_transfer_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false to the four-argument inflate.
    return ViewDataBinding.<ActivityLongTransferTimeBinding>inflateInternal(inflater, R.layout.activity_long_transfer_time, null, false, component);
  }

  public static ActivityLongTransferTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongTransferTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_long_transfer_time layout for this cast to hold.
    return (ActivityLongTransferTimeBinding)bind(component, view, R.layout.activity_long_transfer_time);
  }
}
