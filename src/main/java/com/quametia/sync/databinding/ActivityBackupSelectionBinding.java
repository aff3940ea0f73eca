/*
 * Abstract data-binding class for the backup-selection layout: it holds the four views, the vm
 * variable and the static inflate and bind factories, while the Impl subclass supplies setVm and
 * the binding logic. The inflate overloads without a component pass DataBindingUtil's default
 * component, and all inflating goes through inflateInternal with
 * R.layout.activity_backup_selection.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quametia.sync.R;
import com.quametia.sync.ui.backup_selection.BackupSelectionActivityVM;

/**
 * Binding for activity_backup_selection: the select-all checkbox, the category list, its loading
 * indicator and the transfer button.
 */
public abstract class ActivityBackupSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView backupSelectionRv;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button transferBtn;

  /**
   * Written only through setVm in the subclass, which also schedules a rebind; getVm returns it,
   * and it stays null until set.
   */
  @Bindable
  protected BackupSelectionActivityVM mVm;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0, so no observable is
   * tracked.
   */
  protected ActivityBackupSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView backupSelectionRv, AppCompatCheckBox checkbox,
      ProgressBar progress, Button transferBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupSelectionRv = backupSelectionRv;
    this.checkbox = checkbox;
    this.progress = progress;
    this.transferBtn = transferBtn;
  }

  public abstract void setVm(@Nullable BackupSelectionActivityVM vm);

  @Nullable
  public BackupSelectionActivityVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBackupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on: when it is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupSelectionBinding>inflateInternal(inflater, R.layout.activity_backup_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupSelectionBinding>inflateInternal(inflater, R.layout.activity_backup_selection, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ActivityBackupSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_backup_selection layout for this cast to hold.
    return (ActivityBackupSelectionBinding)bind(component, view, R.layout.activity_backup_selection);
  }
}
