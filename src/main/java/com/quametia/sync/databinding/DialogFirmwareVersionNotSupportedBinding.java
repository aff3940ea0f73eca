/*
 * Holds the title, subtitle, update button and exit button of the unsupported-firmware dialog
 * layout, whose root is a ConstraintLayout. inflate creates the views and bind resolves them, so
 * callers use getRoot as the dialog's content and the buttons to attach their own listeners.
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

public final class DialogFirmwareVersionNotSupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateBtn;

  private DialogFirmwareVersionNotSupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exitBtn, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmwareVersionNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything, so the caller must place getRoot into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareVersionNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning the layout root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_firmware_version_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareVersionNotSupportedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order exitBtn, subtitle, title, updateBtn, and the first null one ends
    // the search. If only updateBtn is missing, the three earlier lookups succeed and id still
    // holds updateBtn when the block is left.
    missingId: {
      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // This point is reached only when all four children were found. A root that is not a
      // ConstraintLayout still fails at this cast.
      return new DialogFirmwareVersionNotSupportedBinding((ConstraintLayout) rootView, exitBtn,
          subtitle, title, updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/entry form, so the message points at the exact
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
