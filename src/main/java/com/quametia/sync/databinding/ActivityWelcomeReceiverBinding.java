/*
 * Declares the typed handle for the welcome-receiver layout: public references to its action
 * button, the send choice, and the loading overlay with its text, plus a bindable vm slot. Static
 * factories inflate or bind activity_welcome_receiver through the data-binding runtime and return
 * the concrete binding it builds.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.welcome_receiver.WelcomeReceiverVM;

/**
 * Binding for activity_welcome_receiver: the receive and send actions, and the loading overlay that
 * the screen shows while contacts migrate.
 */
public abstract class ActivityWelcomeReceiverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView loadingIndicatorText;

  @NonNull
  public final LinearLayout loadingWrapper;

  @Bindable
  protected WelcomeReceiverVM mVm;

  /**
   * Views must be passed in this order: button, send choice, overlay text, overlay container;
   * _localFieldCount is the number of watched observable fields.
   */
  protected ActivityWelcomeReceiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, LinearLayout llSend, TextView loadingIndicatorText,
      LinearLayout loadingWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.llSend = llSend;
    this.loadingIndicatorText = loadingIndicatorText;
    this.loadingWrapper = loadingWrapper;
  }

  /**
   * The concrete binding decides what storing a vm triggers.
   */
  public abstract void setVm(@Nullable WelcomeReceiverVM vm);

  @Nullable
  public WelcomeReceiverVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWelcomeReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default in DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeReceiverBinding>inflateInternal(inflater, R.layout.activity_welcome_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeReceiverBinding>inflateInternal(inflater, R.layout.activity_welcome_receiver, null, false, component);
  }

  public static ActivityWelcomeReceiverBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_welcome_receiver layout for this cast to hold.
    return (ActivityWelcomeReceiverBinding)bind(component, view, R.layout.activity_welcome_receiver);
  }
}
