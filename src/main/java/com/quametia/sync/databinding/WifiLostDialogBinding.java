/*
 * Holds typed references to the wifi_lost_dialog layout's root and its one required child. inflate
 * builds the view tree and passes the root to bind. bind looks the child up by id and either wraps
 * both views in an instance or throws, so callers reach the text through messageTv and the top
 * view through getRoot.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class WifiLostDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView messageTv;

  private WifiLostDialogBinding(ConstraintLayout rootView, TextView messageTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WifiLostDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WifiLostDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so root is always the inflated
    // view and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_lost_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WifiLostDialogBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the id that was not found, and that id
    // becomes the resource name in the exception message.
    missingId: {
      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new WifiLostDialogBinding((ConstraintLayout) rootView, messageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
