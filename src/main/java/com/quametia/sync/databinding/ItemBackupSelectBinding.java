/*
 * Holds the five views of the item_backup_select row and three bindable variables: the row's
 * BackupItemBean, an RVAdapter.Callback and an RVAdapter.Holder. The getters return the stored
 * fields while the setters are abstract, so a subclass stores each value and decides how it
 * reaches the views. Every inflate or bind overload without a component supplies
 * DataBindingUtil.getDefaultComponent(). It then calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_backup_select layout id.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.di.adapter.RVAdapter;
import com.quametia.sync.ui.backup_selection.BackupItemBean;

public abstract class ItemBackupSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Null until setBean runs; getBean returns whatever was last stored.
   */
  @Bindable
  protected BackupItemBean mBean;

  /**
   * Set independently of mBean and mHolder; each of the three variables has its own setter and may
   * be null.
   */
  @Bindable
  protected RVAdapter.Callback mCallback;

  @Bindable
  protected RVAdapter.Holder mHolder;

  /**
   * The five views arrive already located by the subclass; _localFieldCount is passed to the base
   * class unchanged.
   */
  protected ItemBackupSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ImageView icon, TextView itemCount, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
    this.itemCount = itemCount;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setBean(@Nullable BackupItemBean bean);

  @Nullable
  public BackupItemBean getBean() {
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
  public static ItemBackupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, root is passed so the row's layout attributes are resolved
    // against it.
    return ViewDataBinding.<ItemBackupSelectBinding>inflateInternal(inflater, R.layout.item_backup_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBackupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the row without layout parameters from a container.
    return ViewDataBinding.<ItemBackupSelectBinding>inflateInternal(inflater, R.layout.item_backup_select, null, false, component);
  }

  public static ItemBackupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackupSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row view; the cast requires that view to come from
    // item_backup_select.
    return (ItemBackupSelectBinding)bind(component, view, R.layout.item_backup_select);
  }
}
