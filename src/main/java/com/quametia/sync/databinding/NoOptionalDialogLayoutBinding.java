/*
 * Binds no_optional_dialog_layout, exposing a LinearLayout of action buttons, a message text, a
 * positive button and a transfer-progress text under a root ConstraintLayout. inflate creates the
 * view tree and passes it to bind. bind finds the four children by id in a fixed order and throws
 * a NullPointerException naming the first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class NoOptionalDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView transferProgressInData;

  private NoOptionalDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull TextView messageTv,
      @NonNull Button positiveButton, @NonNull TextView transferProgressInData) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.messageTv = messageTv;
    this.positiveButton = positiveButton;
    this.transferProgressInData = transferProgressInData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOptionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOptionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView is called only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.no_optional_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoOptionalDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; any miss breaks out of the block with id holding the missing
    // view's id.
    missingId: {
      id = R.id.action_button_layout;
      LinearLayout actionButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // If the first three views are present but this one is absent, id is
      // R.id.transfer_progress_in_data when the block exits.
      id = R.id.transfer_progress_in_data;
      TextView transferProgressInData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferProgressInData == null) {
        break missingId;
      }

      // Only reached once all four views are found; the root must be a ConstraintLayout, or the
      // cast throws.
      return new NoOptionalDialogLayoutBinding((ConstraintLayout) rootView, actionButtonLayout,
          messageTv, positiveButton, transferProgressInData);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
