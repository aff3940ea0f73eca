/*
 * Abstract data binding for the download-app layout, exposing the Continue button, the QR
 * ImageView and a bindable DownloadAppVM. The static inflate and bind methods tie
 * R.layout.activity_download_up_app to this type; the overloads without a component pass
 * DataBindingUtil's default component on. ActivityDownloadUpAppBindingImpl fills the view fields
 * from its binding slots, Continue from slot 1 and the QR image from slot 2. It also implements
 * setVm, and Continue's clicks reach the vm's onClick.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quametia.sync.R;
import com.quametia.sync.ui.download_app.DownloadAppVM;

/**
 * Binding for activity_download_up_app: the QR image that the screen picks per OS, and Continue.
 */
public abstract class ActivityDownloadUpAppBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  /**
   * Found by id only; the binding sets nothing on it, so its image comes from the layout or from
   * code that uses this field.
   */
  @NonNull
  public final ImageView downloadUpSyncQr;

  /**
   * Null until setVm; a click on Continue before then does nothing.
   */
  @Bindable
  protected DownloadAppVM mVm;

  protected ActivityDownloadUpAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueBtn, ImageView downloadUpSyncQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.downloadUpSyncQr = downloadUpSyncQr;
  }

  public abstract void setVm(@Nullable DownloadAppVM vm);

  @Nullable
  public DownloadAppVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDownloadUpAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadUpAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadUpAppBinding>inflateInternal(inflater, R.layout.activity_download_up_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadUpAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadUpAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityDownloadUpAppBinding>inflateInternal(inflater, R.layout.activity_download_up_app, null, false, component);
  }

  public static ActivityDownloadUpAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadUpAppBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_download_up_app layout for this cast to hold.
    return (ActivityDownloadUpAppBinding)bind(component, view, R.layout.activity_download_up_app);
  }
}
