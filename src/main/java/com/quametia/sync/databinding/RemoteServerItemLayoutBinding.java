/*
 * Binds a layout rooted in a ConstraintLayout that holds two required text views, connect_btn and
 * remote_device_tv. The inflate overloads build the tree and hand it to bind. bind looks up both
 * ids under the root and either returns a binding with both fields set or throws, naming the id it
 * could not find.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class RemoteServerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView even though its id ends in btn, so only TextView and View members are
   * available on it without a cast.
   */
  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView remoteDeviceTv;

  private RemoteServerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectBtn, @NonNull TextView remoteDeviceTv) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.remoteDeviceTv = remoteDeviceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteServerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteServerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.remote_server_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteServerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // connect_btn is checked before remote_device_tv, so if both are missing, the exception
      // names connect_btn.
      id = R.id.connect_btn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.remote_device_tv;
      TextView remoteDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteDeviceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new RemoteServerItemLayoutBinding((ConstraintLayout) rootView, connectBtn,
          remoteDeviceTv);
    }
    // id still holds the value from the lookup that failed, which is how the message names the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
