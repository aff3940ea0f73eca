/*
 * Declares the typed handle for the transfer-mode layout: public references to its two choice
 * views, a bindable vm slot, and static factories that inflate or bind
 * activity_transfer_mode_selection through the data-binding runtime. The concrete binding the
 * runtime builds supplies setVm and wires the clicks.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.transfer_mode.TransferModeSelectionActivityVM;

/**
 * Binding for activity_transfer_mode_selection: the cable and wireless choices.
 */
public abstract class ActivityTransferModeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCable;

  @NonNull
  public final LinearLayout llWireless;

  @Bindable
  protected TransferModeSelectionActivityVM mVm;

  /**
   * Views must be passed cable first, then wireless; _localFieldCount is the number of watched
   * observable fields.
   */
  protected ActivityTransferModeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCable, LinearLayout llWireless) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCable = llCable;
    this.llWireless = llWireless;
  }

  /**
   * The concrete binding decides what storing a vm triggers.
   */
  public abstract void setVm(@Nullable TransferModeSelectionActivityVM vm);

  @Nullable
  public TransferModeSelectionActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTransferModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default in DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferModeSelectionBinding>inflateInternal(inflater, R.layout.activity_transfer_mode_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferModeSelectionBinding>inflateInternal(inflater, R.layout.activity_transfer_mode_selection, null, false, component);
  }

  public static ActivityTransferModeSelectionBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferModeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_transfer_mode_selection layout for this cast to hold.
    return (ActivityTransferModeSelectionBinding)bind(component, view, R.layout.activity_transfer_mode_selection);
  }
}
