/*
 * Declares the welcome-sender layout's typed views and its bindable model slot, leaving setVm to a
 * subclass that records the change and schedules a rebind. The static inflate and bind overloads
 * all resolve R.layout.activity_welcome_sender through ViewDataBinding helpers. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one. The concrete instance each returns comes from the data-binding
 * library's lookup for that layout.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.welcome_sender.WelcomeSenderVM;

public abstract class ActivityWelcomeSenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final Button receiveFilesBtn;

  @NonNull
  public final Button sendFilesBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected WelcomeSenderVM mVm;

  protected ActivityWelcomeSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pageIcon, Button receiveFilesBtn, Button sendFilesBtn, TextView subtitle,
      TextView title) {
    // _localFieldCount is how many observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIcon = pageIcon;
    this.receiveFilesBtn = receiveFilesBtn;
    this.sendFilesBtn = sendFilesBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setVm(@Nullable WelcomeSenderVM vm);

  @Nullable
  public WelcomeSenderVM getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static ActivityWelcomeSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight to inflateInternal.
    return ViewDataBinding.<ActivityWelcomeSenderBinding>inflateInternal(inflater, R.layout.activity_welcome_sender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.<ActivityWelcomeSenderBinding>inflateInternal(inflater, R.layout.activity_welcome_sender, null, false, component);
  }

  @NonNull
  public static ActivityWelcomeSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_welcome_sender.
    return (ActivityWelcomeSenderBinding)bind(component, view, R.layout.activity_welcome_sender);
  }
}
