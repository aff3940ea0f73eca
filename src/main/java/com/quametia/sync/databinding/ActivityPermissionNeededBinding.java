/*
 * Gives typed access to the single button of the activity_permission_needed layout and holds the
 * RunTimePermissionActivityVM that its clicks go to. The static inflate and bind overloads resolve
 * to ViewDataBinding's inflateInternal or bind with that layout id, and use the default component
 * when the caller gives none. ActivityPermissionNeededBindingImpl supplies the button from mapped
 * slot 1 and implements setVm. The same vm type also backs the run-time permission screen's
 * binding.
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
import com.quametia.sync.ui.run_time_permission.RunTimePermissionActivityVM;

/**
 * Binding for activity_permission_needed: one button, labelled by the screen as try again or open
 * settings.
 */
public abstract class ActivityPermissionNeededBinding extends ViewDataBinding {
  /**
   * The subclass only attaches its click listener here, during the full rebind that its
   * constructor queues.
   */
  @NonNull
  public final Button goToSettingsBtn;

  /**
   * Stays null until setVm is called; the subclass reads it at click time rather than caching it
   * in the listener.
   */
  @Bindable
  protected RunTimePermissionActivityVM mVm;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing in the vm is observed.
   */
  protected ActivityPermissionNeededBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button goToSettingsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToSettingsBtn = goToSettingsBtn;
  }

  public abstract void setVm(@Nullable RunTimePermissionActivityVM vm);

  @Nullable
  public RunTimePermissionActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPermissionNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ActivityPermissionNeededBinding>inflateInternal(inflater, R.layout.activity_permission_needed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionNeededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionNeededBinding>inflateInternal(inflater, R.layout.activity_permission_needed, null, false, component);
  }

  public static ActivityPermissionNeededBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionNeededBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_permission_needed layout for this cast to hold.
    return (ActivityPermissionNeededBinding)bind(component, view, R.layout.activity_permission_needed);
  }
}
