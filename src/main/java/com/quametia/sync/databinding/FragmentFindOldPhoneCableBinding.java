/*
 * Abstract data binding type for fragment_find_old_phone_cable. inflate goes through
 * inflateInternal and bind through the base bind, both with the fixed layout id, so callers never
 * name the implementing class. Overloads that take no component fill in DataBindingUtil's default
 * component before delegating.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;

/**
 * Binding for fragment_find_old_phone_cable. The layout is static, so it has no views or
 * variables.
 */
public abstract class FragmentFindOldPhoneCableBinding extends ViewDataBinding {
  protected FragmentFindOldPhoneCableBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Hands the observed local field count to ViewDataBinding as given.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFindOldPhoneCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; otherwise it is the same as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindOldPhoneCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters when non-null. The inflated layout joins root only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFindOldPhoneCableBinding>inflateInternal(inflater, R.layout.fragment_find_old_phone_cable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindOldPhoneCableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindOldPhoneCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and nothing is attached, so no parent layout parameters reach the root.
    return ViewDataBinding.<FragmentFindOldPhoneCableBinding>inflateInternal(inflater, R.layout.fragment_find_old_phone_cable, null, false, component);
  }

  public static FragmentFindOldPhoneCableBinding bind(@NonNull View view) {
    // Resolves the binding for the view with the default component and this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindOldPhoneCableBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_find_old_phone_cable layout for this cast to hold.
    return (FragmentFindOldPhoneCableBinding)bind(component, view, R.layout.fragment_find_old_phone_cable);
  }
}
