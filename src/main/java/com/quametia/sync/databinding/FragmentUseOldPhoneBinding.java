/*
 * Exposes the single btnNext button of fragment_use_old_phone and the static factories for that
 * layout. It declares no bindable variables, so the binding carries views only. Each overload
 * without a component supplies DataBindingUtil.getDefaultComponent() and ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_use_old_phone layout
 * id.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;

public abstract class FragmentUseOldPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * The subclass passes the button it found in the mapped view array.
   */
  protected FragmentUseOldPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  @NonNull
  public static FragmentUseOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root, yet the binding object is returned,
    // not root.
    return ViewDataBinding.<FragmentUseOldPhoneBinding>inflateInternal(inflater, R.layout.fragment_use_old_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUseOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree stays detached and its root gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentUseOldPhoneBinding>inflateInternal(inflater, R.layout.fragment_use_old_phone, null, false, component);
  }

  public static FragmentUseOldPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUseOldPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_use_old_phone.
    return (FragmentUseOldPhoneBinding)bind(component, view, R.layout.fragment_use_old_phone);
  }
}
