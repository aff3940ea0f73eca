/*
 * Gives typed access to the text field and the OK and cancel buttons of the text input dialog
 * layout, whose root is a ConstraintLayout. Views come either from inflate, which inflates the
 * layout detached and attaches it to a parent only when asked, or from bind on an existing root.
 * bind throws a NullPointerException naming the first of the three ids it cannot find.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class TextInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBt;

  @NonNull
  public final Button okBt;

  @NonNull
  public final AppCompatEditText textEt;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private TextInputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBt,
      @NonNull Button okBt, @NonNull AppCompatEditText textEt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.okBt = okBt;
    this.textEt = textEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value handed to bind. Adding it to the
    // parent happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.text_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cancel, ok, text. If both buttons were missing, the message names
      // only cancel_bt, because the first miss stops the search.
      id = R.id.cancel_bt;
      Button cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      Button okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.text_et;
      AppCompatEditText textEt = ViewBindings.findChildViewById(rootView, id);
      if (textEt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new TextInputDialogBinding((ConstraintLayout) rootView, cancelBt, okBt, textEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
