/*
 * Gives typed access to the views of the activity_os_selection layout and holds the
 * OsSelectionActivityVM that their clicks go to. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and uses the default component
 * when none is passed. ActivityOsSelectionBindingImpl calls the constructor with views taken from
 * its mapped slots and implements setVm.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.os_selection.OsSelectionActivityVM;

/**
 * Binding for activity_os_selection: the two OS choices with their check marks, and Next.
 */
public abstract class ActivityOsSelectionBinding extends ViewDataBinding {
  /**
   * Comes from slot 5 of the mapped views, a slot registered by id only, so no binding expression
   * ever writes to it.
   */
  @NonNull
  public final ImageView androidCheck;

  @NonNull
  public final LinearLayout androidLayout;

  @NonNull
  public final ImageView iosCheck;

  @NonNull
  public final LinearLayout iosLayout;

  @NonNull
  public final Button nextBtn;

  /**
   * Null until setVm runs; the subclass reads it only when a click arrives.
   */
  @Bindable
  protected OsSelectionActivityVM mVm;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields of the vm.
   */
  protected ActivityOsSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView androidCheck, LinearLayout androidLayout, ImageView iosCheck, LinearLayout iosLayout,
      Button nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidCheck = androidCheck;
    this.androidLayout = androidLayout;
    this.iosCheck = iosCheck;
    this.iosLayout = iosLayout;
    this.nextBtn = nextBtn;
  }

  /**
   * Implemented by the subclass: it stores vm in mVm, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable OsSelectionActivityVM vm);

  @Nullable
  public OsSelectionActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOsSelectionBinding>inflateInternal(inflater, R.layout.activity_os_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<ActivityOsSelectionBinding>inflateInternal(inflater, R.layout.activity_os_selection, null, false, component);
  }

  public static ActivityOsSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOsSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_os_selection layout for this cast to hold.
    return (ActivityOsSelectionBinding)bind(component, view, R.layout.activity_os_selection);
  }
}
