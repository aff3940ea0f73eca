/*
 * Abstract data binding for the coming-soon layout, holding only a bindable ComingSoonVM because
 * the layout exposes no views with ids as fields. Its static inflate and bind methods tie
 * R.layout.activity_coming_soon to this type, and ActivityComingSoonBindingImpl supplies setVm.
 * The overloads without a component forward to the ones that take one, passing DataBindingUtil's
 * default component.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.comming_soon.ComingSoonVM;

/**
 * Binding for activity_coming_soon. The layout has no views with ids, so only the vm is held.
 */
public abstract class ActivityComingSoonBinding extends ViewDataBinding {
  /**
   * Stays null until setVm; in the subclass, setting it triggers no rebind because no view reads
   * it.
   */
  @Bindable
  protected ComingSoonVM mVm;

  /**
   * No views are passed in, so only the root and the observed field count reach the base class.
   */
  protected ActivityComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ComingSoonVM vm);

  @Nullable
  public ComingSoonVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityComingSoonBinding>inflateInternal(inflater, R.layout.activity_coming_soon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComingSoonBinding>inflateInternal(inflater, R.layout.activity_coming_soon, null, false, component);
  }

  public static ActivityComingSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComingSoonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_coming_soon layout for this cast to hold.
    return (ActivityComingSoonBinding)bind(component, view, R.layout.activity_coming_soon);
  }
}
