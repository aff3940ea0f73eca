/*
 * Holds typed references to the root and the eight required child views of the
 * wifi_p2p_connection_fragment layout. inflate builds the view tree and passes its root to bind.
 * bind looks each child up by id in a fixed order. If every child is found, it wraps them in an
 * instance with final fields; otherwise it throws, naming the first id that was missing. Callers
 * then use the public fields and getRoot instead of repeating the lookups.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class WifiP2pConnectionFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout labelForReceiver;

  public final TextView networkName;

  public final RecyclerView remoteDevicesRv;

  public final TextView subtitle;

  public final TextView title;

  public final Button transferFilesBtn;

  public final TextView waitingForConnection;

  public final ImageView wifiP2pPageIcon;

  private WifiP2pConnectionFragmentBinding(ConstraintLayout rootView,
      LinearLayout labelForReceiver, TextView networkName,
      RecyclerView remoteDevicesRv, TextView subtitle, TextView title,
      Button transferFilesBtn, TextView waitingForConnection,
      ImageView wifiP2pPageIcon) {
    this.rootView = rootView;
    this.labelForReceiver = labelForReceiver;
    this.networkName = networkName;
    this.remoteDevicesRv = remoteDevicesRv;
    this.subtitle = subtitle;
    this.title = title;
    this.transferFilesBtn = transferFilesBtn;
    this.waitingForConnection = waitingForConnection;
    this.wifiP2pPageIcon = wifiP2pPageIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WifiP2pConnectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WifiP2pConnectionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so root is the inflated view
    // rather than the parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wifi_p2p_connection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WifiP2pConnectionFragmentBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was absent and skips the lookups after it. For example, if title is missing, the four
    // lookups before it succeed and the exception names title's resource.
    missingId: {
      id = R.id.label_for_receiver;
      LinearLayout labelForReceiver = ViewBindings.findChildViewById(rootView, id);
      if (labelForReceiver == null) {
        break missingId;
      }

      id = R.id.network_name;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.remote_devices_rv;
      // findChildViewById searches the views below rootView and returns null when no view carries
      // this id, which is what triggers the break.
      RecyclerView remoteDevicesRv = ViewBindings.findChildViewById(rootView, id);
      if (remoteDevicesRv == null) {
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

      id = R.id.transfer_files_btn;
      Button transferFilesBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferFilesBtn == null) {
        break missingId;
      }

      id = R.id.waiting_for_connection;
      TextView waitingForConnection = ViewBindings.findChildViewById(rootView, id);
      if (waitingForConnection == null) {
        break missingId;
      }

      id = R.id.wifi_p2p_page_icon;
      ImageView wifiP2pPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiP2pPageIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root view to
      // be a ConstraintLayout.
      return new WifiP2pConnectionFragmentBinding((ConstraintLayout) rootView, labelForReceiver,
          networkName, remoteDevicesRv, subtitle, title, transferFilesBtn, waitingForConnection,
          wifiP2pPageIcon);
    }
    // getResourceName turns the numeric id into its package:type/name text for a readable message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
