/*
 * Declares the binding for the transfer-finished screen. It exposes a progress view with a
 * circular bar, percentage and status labels, a finish container with title, subtitle and finish
 * button, and a TransferSuccessVM slot. Every inflate and bind overload ends in ViewDataBinding
 * using this layout id, so the concrete class linked to that layout is what callers receive.
 * Callers set the model through setVm, whose effect the subclass defines.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessVM;

public abstract class FileTransferSuccessActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout circularProgressbar;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final LinearLayout finishContainer;

  @NonNull
  public final CircularProgressBar finishPb;

  @NonNull
  public final FrameLayout finishPbFrame;

  @NonNull
  public final TextView finishProgressPercentageTv;

  @NonNull
  public final TextView finishProgressTv;

  @NonNull
  public final TextView finishSubtitle;

  @NonNull
  public final TextView finishTitle;

  @NonNull
  public final ConstraintLayout progressView;

  /**
   * The subclass writes this field in setVm and reads it when a click arrives.
   */
  @Bindable
  protected TransferSuccessVM mVm;

  /**
   * Receives views already located by the subclass, together with the count of observable fields
   * it watches.
   */
  protected FileTransferSuccessActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout circularProgressbar, Button finishBtn,
      LinearLayout finishContainer, CircularProgressBar finishPb, FrameLayout finishPbFrame,
      TextView finishProgressPercentageTv, TextView finishProgressTv, TextView finishSubtitle,
      TextView finishTitle, ConstraintLayout progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.finishBtn = finishBtn;
    this.finishContainer = finishContainer;
    this.finishPb = finishPb;
    this.finishPbFrame = finishPbFrame;
    this.finishProgressPercentageTv = finishProgressPercentageTv;
    this.finishProgressTv = finishProgressTv;
    this.finishSubtitle = finishSubtitle;
    this.finishTitle = finishTitle;
    this.progressView = progressView;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and notify observers when the model
   * changes.
   */
  public abstract void setVm(@Nullable TransferSuccessVM vm);

  @Nullable
  public TransferSuccessVM getVm() {
    return mVm;
  }

  @NonNull
  public static FileTransferSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default component, which stays null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileTransferSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil. With attachToRoot true, the view is also
    // added to root.
    return ViewDataBinding.<FileTransferSuccessActivityBinding>inflateInternal(inflater, R.layout.file_transfer_success_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FileTransferSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The view tree is created detached, so getRoot still has to be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileTransferSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileTransferSuccessActivityBinding>inflateInternal(inflater, R.layout.file_transfer_success_activity, null, false, component);
  }

  @NonNull
  public static FileTransferSuccessActivityBinding bind(@NonNull View view) {
    // Used when the layout has already been inflated. The view must come from
    // file_transfer_success_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileTransferSuccessActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this binding.
    return (FileTransferSuccessActivityBinding)bind(component, view, R.layout.file_transfer_success_activity);
  }
}
