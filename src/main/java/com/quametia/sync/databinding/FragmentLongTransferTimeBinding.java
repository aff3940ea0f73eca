/*
 * Holds typed references to the eight views of the fragment_long_transfer_time layout plus a
 * bindable view-model slot, and offers static factories that inflate or bind that layout. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * twin. Those twins hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * A subclass supplies setVm and fills the view fields through the protected constructor.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeVM;

public abstract class FragmentLongTransferTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button changedMyMindBtn;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout sizeWrapper;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read by getVm and written by the subclass's setVm; it stays null until a view model is set.
   */
  @Bindable
  protected LongTransferTimeVM mVm;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected FragmentLongTransferTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changedMyMindBtn, TextView explanation, ImageView pageIcon, Button proceedBtn,
      TextView sizeTv, LinearLayout sizeWrapper, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changedMyMindBtn = changedMyMindBtn;
    this.explanation = explanation;
    this.pageIcon = pageIcon;
    this.proceedBtn = proceedBtn;
    this.sizeTv = sizeTv;
    this.sizeWrapper = sizeWrapper;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setVm(@Nullable LongTransferTimeVM vm);

  @Nullable
  public LongTransferTimeVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding object for the new tree rather than root.
    return ViewDataBinding.<FragmentLongTransferTimeBinding>inflateInternal(inflater, R.layout.fragment_long_transfer_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLongTransferTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is left detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentLongTransferTimeBinding>inflateInternal(inflater, R.layout.fragment_long_transfer_time, null, false, component);
  }

  public static FragmentLongTransferTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLongTransferTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for an existing view against this layout id; the
    // cast assumes the view came from fragment_long_transfer_time.
    return (FragmentLongTransferTimeBinding)bind(component, view, R.layout.fragment_long_transfer_time);
  }
}
