/*
 * Abstract binding for the item_runtime_permission layout. It exposes the description text, icon
 * image and title text as final fields, and holds a PermissionBean, an RVAdapter.Callback and an
 * RVAdapter.Holder as bindable fields whose setters a subclass supplies. The static inflate and
 * bind helpers all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_runtime_permission. When no binding component is given, they use DataBindingUtil's
 * default one.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.di.adapter.RVAdapter;
import com.quametia.sync.ui.run_time_permission.PermissionBean;

public abstract class ItemRuntimePermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected PermissionBean mBean;

  @Bindable
  protected RVAdapter.Callback mCallback;

  @Bindable
  protected RVAdapter.Holder mHolder;

  /**
   * The subclass finds the three views and passes them in. They are stored in final fields, so
   * they cannot be swapped after construction.
   */
  protected ItemRuntimePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setBean(@Nullable PermissionBean bean);

  @Nullable
  public PermissionBean getBean() {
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
  public static ItemRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Parent and attach flag go straight to inflateInternal together with the
    // item_runtime_permission layout id.
    return ViewDataBinding.<ItemRuntimePermissionBinding>inflateInternal(inflater, R.layout.item_runtime_permission, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach, leaving the caller to add the root view.
    return ViewDataBinding.<ItemRuntimePermissionBinding>inflateInternal(inflater, R.layout.item_runtime_permission, null, false, bindingComponent);
  }

  public static ItemRuntimePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRuntimePermissionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works on an already inflated view; the cast requires that view to come from
    // item_runtime_permission.
    return (ItemRuntimePermissionBinding)bind(bindingComponent, view, R.layout.item_runtime_permission);
  }
}
