/*
 * Exposes a dialog's cancel button and server list under a LinearLayout root. Inflation produces
 * an unattached tree, attaches it only on request and then calls bind. bind resolves both views by
 * id in order and throws on the first one that is absent.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class BroadcastReceiverDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView serversRv;

  private BroadcastReceiverDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull RecyclerView serversRv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.serversRv = serversRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastReceiverDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastReceiverDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose so the returned view is the dialog layout; the
    // optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.broadcast_receiver_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastReceiverDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Breaking out of this block leads to the exception, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.cancel_button;
      // cancel_button is looked up before servers_rv, so it is the one named when both are absent.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.servers_rv;
      RecyclerView serversRv = ViewBindings.findChildViewById(rootView, id);
      if (serversRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new BroadcastReceiverDialogLayoutBinding((LinearLayout) rootView, cancelButton,
          serversRv);
    }
    // The message carries the resource name resolved from the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
