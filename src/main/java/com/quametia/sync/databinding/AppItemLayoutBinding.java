/*
 * Holds typed references to one app list item's checkbox, icon and three text views, rooted in a
 * FrameLayout. inflate builds the tree without attaching, adds it to the parent only when asked,
 * then hands it to bind. bind looks up each required child by id in a fixed order. It either
 * returns the binding or throws naming the first id it could not find.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class AppItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox appCb;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final TextView appIdTv;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView appSizeTv;

  private AppItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox appCb,
      @NonNull ImageView appIconIv, @NonNull TextView appIdTv, @NonNull TextView appNameTv,
      @NonNull TextView appSizeTv) {
    this.rootView = rootView;
    this.appCb = appCb;
    this.appIconIv = appIconIv;
    this.appIdTv = appIdTv;
    this.appNameTv = appNameTv;
    this.appSizeTv = appSizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the item view itself; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A missing view breaks out of this block with id still naming it; the success path returns
    // from inside.
    missingId: {
      id = R.id.app_cb;
      // Lookups run in a fixed order, so when several views are missing only the first, starting
      // with app_cb, is reported.
      CheckBox appCb = ViewBindings.findChildViewById(rootView, id);
      if (appCb == null) {
        break missingId;
      }

      id = R.id.app_icon_iv;
      ImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
      if (appIconIv == null) {
        break missingId;
      }

      id = R.id.app_id_tv;
      TextView appIdTv = ViewBindings.findChildViewById(rootView, id);
      if (appIdTv == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.app_size_tv;
      TextView appSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (appSizeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new AppItemLayoutBinding((FrameLayout) rootView, appCb, appIconIv, appIdTv, appNameTv,
          appSizeTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
