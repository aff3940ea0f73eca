/*
 * Binds the stop-scan dialog layout, exposing its title and two buttons: cancel and keep transfer.
 * inflate produces the view tree and hands it to bind. bind returns a holder only if all three
 * children exist under the ConstraintLayout root.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class DialogStopScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button keepTransferBtn;

  @NonNull
  public final TextView title;

  private DialogStopScanBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button keepTransferBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keepTransferBtn = keepTransferBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller owns where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attaching stays a separate step so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.dialog_stop_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopScanBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as cancel_btn, keep_transfer_btn, title. If keep_transfer_btn is missing, title
    // is never looked up and the thrown message names keep_transfer_btn.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.keep_transfer_btn;
      Button keepTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepTransferBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogStopScanBinding((ConstraintLayout) rootView, cancelBtn, keepTransferBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left in id by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
