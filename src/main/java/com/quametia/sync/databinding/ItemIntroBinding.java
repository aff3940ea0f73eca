/*
 * Abstract binding for the item_intro layout. It keeps an IntroBean, an RVAdapter.Callback and an
 * RVAdapter.Holder as bindable fields, leaves their setters to a subclass and returns the stored
 * values from plain getters. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_intro. When no binding component is
 * given, the helpers fill in DataBindingUtil's default one.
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
import com.quametia.sync.di.adapter.RVAdapter;
import com.quametia.sync.ui.intro.IntroBean;

public abstract class ItemIntroBinding extends ViewDataBinding {
  @Bindable
  protected IntroBean mBean;

  @Bindable
  protected RVAdapter.Callback mCallback;

  @Bindable
  protected RVAdapter.Holder mHolder;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; ItemIntroBindingImpl
   * passes 0.
   */
  protected ItemIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable IntroBean bean);

  @Nullable
  public IntroBean getBean() {
    return mBean;
  }

  public abstract void setCallback(@Nullable RVAdapter.Callback callback);

  @Nullable
  public RVAdapter.Callback getCallback() {
    return mCallback;
  }

  public abstract void setHolder(@Nullable RVAdapter.Holder holder);

  @Nullable
  public RVAdapter.Holder getHolder() {
    return mHolder;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemIntroBinding>inflateInternal(inflater, R.layout.item_intro, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching. Under LayoutInflater rules, the root's layout
    // params from XML are then not resolved against a parent.
    return ViewDataBinding.<ItemIntroBinding>inflateInternal(inflater, R.layout.item_intro, null, false, bindingComponent);
  }

  public static ItemIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated. The result is cast to ItemIntroBinding, so the view
    // must come from item_intro.
    return (ItemIntroBinding)bind(bindingComponent, view, R.layout.item_intro);
  }
}
