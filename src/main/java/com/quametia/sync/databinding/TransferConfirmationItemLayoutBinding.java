/*
 * Declares the data-binding type for the transfer confirmation item: four views plus three
 * bindable variables, holder, bean and callback. The setters are abstract and the concrete
 * subclass implements them; the getters return whatever those setters last stored in the protected
 * fields. Every inflate and bind overload ends in a ViewDataBinding call with this layout's id.
 * That call creates the concrete binding for the layout, using either the supplied component or
 * the app-wide default.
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
import com.quametia.sync.ui.backup_selection.BackupItemBean;

public abstract class TransferConfirmationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Bindable variables stay null until something sets them, so the getters below can return null.
   */
  @Bindable
  protected RVAdapter.Holder mHolder;

  @Bindable
  protected BackupItemBean mBean;

  @Bindable
  protected RVAdapter.Callback mCallback;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete class
   * passes 0.
   */
  protected TransferConfirmationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView itemCount, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemCount = itemCount;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setHolder(@Nullable RVAdapter.Holder holder);

  public abstract void setBean(@Nullable BackupItemBean bean);

  public abstract void setCallback(@Nullable RVAdapter.Callback callback);

  @Nullable
  public RVAdapter.Holder getHolder() {
    return mHolder;
  }

  @Nullable
  public BackupItemBean getBean() {
    return mBean;
  }

  @Nullable
  public RVAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static TransferConfirmationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferConfirmationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding even when attachToRoot is true,
    // unlike a bare LayoutInflater call.
    return ViewDataBinding.<TransferConfirmationItemLayoutBinding>inflateInternal(inflater, R.layout.transfer_confirmation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TransferConfirmationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferConfirmationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path, with no parent and no attaching.
    return ViewDataBinding.<TransferConfirmationItemLayoutBinding>inflateInternal(inflater, R.layout.transfer_confirmation_item_layout, null, false, component);
  }

  public static TransferConfirmationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferConfirmationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind with a layout id returns a ViewDataBinding; the cast assumes the view was
    // inflated from this layout.
    return (TransferConfirmationItemLayoutBinding)bind(component, view, R.layout.transfer_confirmation_item_layout);
  }
}
