/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout: a button row, a message
 * text, two buttons and a second text view. Both inflate overloads create the view tree and end in
 * bind, which resolves every child by id in a fixed order. bind either returns an instance with
 * every field set or throws, so a caller never holds a binding with a null field.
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

public final class OptionalDialogLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView transferProgressInData;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private OptionalDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull TextView messageTv,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView transferProgressInData) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.messageTv = messageTv;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.transferProgressInData = transferProgressInData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root gets no layout params from any container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent lets the root take layout
    // params suited to parent, and attachment is left to the flag; when the flag is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.optional_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_button_layout;
      LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.transfer_progress_in_data;
      TextView transferProgressInData = ViewBindings.findChildViewById(rootView, id);
      if (transferProgressInData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, as when bind is
      // handed the root of another layout.
      return new OptionalDialogLayoutBinding((ConstraintLayout) rootView, actionButtonLayout,
          messageTv, negativeButton, positiveButton, transferProgressInData);
    }
    // Reached only by a break, so id holds the first missing view in lookup order; if message_tv
    // and positive_button were both absent, the message would name message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
