/*
 * Gives typed access to the Allow button and the permission list of the
 * activity_run_time_permission layout, and holds the RunTimePermissionActivityVM for that screen.
 * The static inflate and bind overloads all resolve to ViewDataBinding's inflateInternal or bind
 * with that layout id, and fall back to the default component. A concrete subclass must pass both
 * views to the constructor and implement setVm, since this class only stores them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quametia.sync.R;
import com.quametia.sync.ui.run_time_permission.RunTimePermissionActivityVM;

/**
 * Binding for activity_run_time_permission: the permission list and the Allow button.
 */
public abstract class ActivityRunTimePermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button allowBtn;

  /**
   * Held only as a reference; nothing here sets its adapter or layout manager, which a
   * RecyclerView needs before it shows any items.
   */
  @NonNull
  public final RecyclerView permissionsRv;

  /**
   * Null until a subclass's setVm stores a value; getVm returns it as it is.
   */
  @Bindable
  protected RunTimePermissionActivityVM mVm;

  /**
   * Both views arrive already resolved from the inflated layout; this constructor only stores
   * them.
   */
  protected ActivityRunTimePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allowBtn, RecyclerView permissionsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowBtn = allowBtn;
    this.permissionsRv = permissionsRv;
  }

  public abstract void setVm(@Nullable RunTimePermissionActivityVM vm);

  @Nullable
  public RunTimePermissionActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRunTimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunTimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRunTimePermissionBinding>inflateInternal(inflater, R.layout.activity_run_time_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunTimePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunTimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityRunTimePermissionBinding>inflateInternal(inflater, R.layout.activity_run_time_permission, null, false, component);
  }

  public static ActivityRunTimePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunTimePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_run_time_permission layout for this cast to hold.
    return (ActivityRunTimePermissionBinding)bind(component, view, R.layout.activity_run_time_permission);
  }
}
