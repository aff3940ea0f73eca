/*
 * Declares the binding contract for the file restore screen. It holds the progress-frame views,
 * the circular progress bar with its percentage and status labels, the success container with its
 * title and subtitle, and a view model slot. The inflate and bind overloads all route through
 * ViewDataBinding with this layout id and a binding component, and the concrete subclass is the
 * one actually created. The subclass also defines what setting the view model does.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quametia.sync.R;
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreVM;

public abstract class FileRestoreActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout circularProgressbar;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final CircularProgressBar restorePb;

  @NonNull
  public final FrameLayout restorePbFrame;

  @NonNull
  public final TextView restoreProgressPercentageTv;

  @NonNull
  public final TextView restoreProgressTv;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final TextView successSubtitle;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final FrameLayout viewForProgress;

  @Bindable
  protected FileRestoreVM mVm;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the concrete class passes
   * 0.
   */
  protected FileRestoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout circularProgressbar, ConstraintLayout coordinatorLayout,
      CircularProgressBar restorePb, FrameLayout restorePbFrame,
      TextView restoreProgressPercentageTv, TextView restoreProgressTv,
      LinearLayout successContainer, TextView successSubtitle, TextView successTitle,
      FrameLayout viewForProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.coordinatorLayout = coordinatorLayout;
    this.restorePb = restorePb;
    this.restorePbFrame = restorePbFrame;
    this.restoreProgressPercentageTv = restoreProgressPercentageTv;
    this.restoreProgressTv = restoreProgressTv;
    this.successContainer = successContainer;
    this.successSubtitle = successSubtitle;
    this.successTitle = successTitle;
    this.viewForProgress = viewForProgress;
  }

  /**
   * Left abstract so the subclass decides whether a new model marks bindings dirty.
   */
  public abstract void setVm(@Nullable FileRestoreVM vm);

  @Nullable
  public FileRestoreVM getVm() {
    return mVm;
  }

  @NonNull
  public static FileRestoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // and null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileRestoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts the result, so the layout id has to map to a subclass of this
    // type.
    return ViewDataBinding.<FileRestoreActivityBinding>inflateInternal(inflater, R.layout.file_restore_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FileRestoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is unattached, and the caller places getRoot itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileRestoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileRestoreActivityBinding>inflateInternal(inflater, R.layout.file_restore_activity, null, false, component);
  }

  @NonNull
  public static FileRestoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileRestoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of file_restore_activity, casting the result of the base
    // class bind to this type.
    return (FileRestoreActivityBinding)bind(component, view, R.layout.file_restore_activity);
  }
}
