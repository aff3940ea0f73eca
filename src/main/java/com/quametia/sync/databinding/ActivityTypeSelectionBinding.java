/*
 * Declares the typed handle for the type-selection layout: public references to the receiver and
 * sender choices, a bindable vm slot, and static factories that inflate or bind
 * activity_type_selection through the data-binding runtime. The concrete binding the runtime
 * builds supplies setVm.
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
import com.quametia.sync.ui.type_selection.TypeSelectionActivityVM;

/**
 * Binding for activity_type_selection: the sender and receiver choices and the screen's vm.
 */
public abstract class ActivityTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final LinearLayout llSender;

  @Bindable
  protected TypeSelectionActivityVM mVm;

  /**
   * Parameters come receiver first, then sender, so a subclass must pass the views in this order
   * whatever their slots in the layout.
   */
  protected ActivityTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReceiver, LinearLayout llSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReceiver = llReceiver;
    this.llSender = llSender;
  }

  /**
   * The concrete binding decides what storing a vm triggers.
   */
  public abstract void setVm(@Nullable TypeSelectionActivityVM vm);

  @Nullable
  public TypeSelectionActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default in DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTypeSelectionBinding>inflateInternal(inflater, R.layout.activity_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTypeSelectionBinding>inflateInternal(inflater, R.layout.activity_type_selection, null, false, component);
  }

  public static ActivityTypeSelectionBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTypeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_type_selection layout for this cast to hold.
    return (ActivityTypeSelectionBinding)bind(component, view, R.layout.activity_type_selection);
  }
}
