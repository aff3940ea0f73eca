/*
 * Gives typed access to the Next button of the activity_ready_screen layout and holds the
 * ReadyScreenVM that receives its clicks. Every inflate and bind overload leads to
 * ViewDataBinding's inflateInternal or bind with that layout id, and uses the default component
 * when none is given. ActivityReadyScreenBindingImpl passes the button from mapped slot 1 into the
 * constructor and implements setVm.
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
import com.quametia.sync.ui.ready_screen.ReadyScreenVM;

/**
 * Binding for activity_ready_screen: the Next button and the screen's vm.
 */
public abstract class ActivityReadyScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button nextBtn;

  /**
   * Stays null until setVm runs; the subclass reads it only when a click arrives.
   */
  @Bindable
  protected ReadyScreenVM mVm;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing in the vm.
   */
  protected ActivityReadyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextBtn = nextBtn;
  }

  /**
   * Implemented by the subclass, which stores vm, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable ReadyScreenVM vm);

  @Nullable
  public ReadyScreenVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityReadyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadyScreenBinding>inflateInternal(inflater, R.layout.activity_ready_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<ActivityReadyScreenBinding>inflateInternal(inflater, R.layout.activity_ready_screen, null, false, component);
  }

  public static ActivityReadyScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadyScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_ready_screen layout for this cast to hold.
    return (ActivityReadyScreenBinding)bind(component, view, R.layout.activity_ready_screen);
  }
}
