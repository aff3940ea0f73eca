/*
 * Binds the fragment_server_connection layout without data binding: it looks up nineteen child
 * views by id and keeps them, plus the FrameLayout root, as final fields. inflate builds the view
 * tree detached from any parent, optionally adds it to the parent, then passes it to bind. bind is
 * the only caller of the private constructor. It resolves the views in a fixed order and either
 * returns a fully populated instance or throws NullPointerException naming the first id it could
 * not find, so every field of a returned binding is non-null.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class FragmentServerConnectionBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to FrameLayout, so
   * a root of another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cancelTransferTv;

  @NonNull
  public final TextView checkoutStatusTv;

  @NonNull
  public final ImageView connectedPageIcon;

  @NonNull
  public final ConstraintLayout connectedSenderWrapper;

  @NonNull
  public final TextView connectedSubtitle;

  @NonNull
  public final TextView connectedTitle;

  @NonNull
  public final ImageView connectionPageIcon;

  @NonNull
  public final ConstraintLayout connectionStateWrapper;

  @NonNull
  public final TextView connectionSubtitle;

  @NonNull
  public final TextView connectionTitle;

  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final LinearLayout senderDetailsWrapper;

  @NonNull
  public final TextView senderNameTv;

  @NonNull
  public final ImageView serverIpQr;

  @NonNull
  public final TextView totalSizeTitleTv;

  @NonNull
  public final TextView waitingForScan;

  /**
   * Private so instances come only from bind, after every view has been checked for null.
   */
  private FragmentServerConnectionBinding(@NonNull FrameLayout rootView, @NonNull Button acceptBtn,
      @NonNull LinearLayout buttonsWrapper, @NonNull Button cancelBtn,
      @NonNull Button cancelTransferTv, @NonNull TextView checkoutStatusTv,
      @NonNull ImageView connectedPageIcon, @NonNull ConstraintLayout connectedSenderWrapper,
      @NonNull TextView connectedSubtitle, @NonNull TextView connectedTitle,
      @NonNull ImageView connectionPageIcon, @NonNull ConstraintLayout connectionStateWrapper,
      @NonNull TextView connectionSubtitle, @NonNull TextView connectionTitle,
      @NonNull LinearLayout loadingWrapper, @NonNull LinearLayout senderDetailsWrapper,
      @NonNull TextView senderNameTv, @NonNull ImageView serverIpQr,
      @NonNull TextView totalSizeTitleTv, @NonNull TextView waitingForScan) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.buttonsWrapper = buttonsWrapper;
    this.cancelBtn = cancelBtn;
    this.cancelTransferTv = cancelTransferTv;
    this.checkoutStatusTv = checkoutStatusTv;
    this.connectedPageIcon = connectedPageIcon;
    this.connectedSenderWrapper = connectedSenderWrapper;
    this.connectedSubtitle = connectedSubtitle;
    this.connectedTitle = connectedTitle;
    this.connectionPageIcon = connectionPageIcon;
    this.connectionStateWrapper = connectionStateWrapper;
    this.connectionSubtitle = connectionSubtitle;
    this.connectionTitle = connectionTitle;
    this.loadingWrapper = loadingWrapper;
    this.senderDetailsWrapper = senderDetailsWrapper;
    this.senderNameTv = senderNameTv;
    this.serverIpQr = serverIpQr;
    this.totalSizeTitleTv = totalSizeTitleTv;
    this.waitingForScan = waitingForScan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because an attaching
    // inflate returns the parent rather than the layout root, and bind needs the root; parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_server_connection, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the new root, so every required id must exist inside this layout.
    return bind(root);
  }

  /**
   * Each lookup's generic result is cast to the declared type on assignment, so a view with the
   * right id but the wrong class throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static FragmentServerConnectionBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left, it holds the id that failed;
      // for example, if cancel_btn is absent, accept_btn and buttons_wrapper succeed and the
      // message names cancel_btn.
      id = R.id.accept_btn;
      // findChildViewById searches the children of rootView and skips rootView itself, so an id
      // carried by the root would not be found.
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.buttons_wrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_transfer_tv;
      // cancelTransferTv is declared as a Button, so the view with this id must be a Button or a
      // subclass of it.
      Button cancelTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTransferTv == null) {
        break missingId;
      }

      id = R.id.checkout_status_tv;
      TextView checkoutStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStatusTv == null) {
        break missingId;
      }

      id = R.id.connected_page_icon;
      ImageView connectedPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectedPageIcon == null) {
        break missingId;
      }

      id = R.id.connected_sender_wrapper;
      // The wrapper is typed as the androidx ConstraintLayout, so the view with this id must be of
      // that class.
      ConstraintLayout connectedSenderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (connectedSenderWrapper == null) {
        break missingId;
      }

      id = R.id.connected_subtitle;
      TextView connectedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedSubtitle == null) {
        break missingId;
      }

      id = R.id.connected_title;
      TextView connectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedTitle == null) {
        break missingId;
      }

      id = R.id.connection_page_icon;
      ImageView connectionPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectionPageIcon == null) {
        break missingId;
      }

      id = R.id.connection_state_wrapper;
      ConstraintLayout connectionStateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (connectionStateWrapper == null) {
        break missingId;
      }

      id = R.id.connection_subtitle;
      TextView connectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionSubtitle == null) {
        break missingId;
      }

      id = R.id.connection_title;
      TextView connectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionTitle == null) {
        break missingId;
      }

      id = R.id.loading_wrapper;
      LinearLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.sender_details_wrapper;
      LinearLayout senderDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (senderDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.sender_name_tv;
      TextView senderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTv == null) {
        break missingId;
      }

      id = R.id.server_ip_qr;
      // Only located here; nothing in this class sets the image of serverIpQr.
      ImageView serverIpQr = ViewBindings.findChildViewById(rootView, id);
      if (serverIpQr == null) {
        break missingId;
      }

      id = R.id.total_size_title_tv;
      TextView totalSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.waiting_for_scan;
      // Last lookup; once it passes, no view is missing and the block's return runs.
      TextView waitingForScan = ViewBindings.findChildViewById(rootView, id);
      if (waitingForScan == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null, which is why every field can be
      // marked @NonNull.
      return new FragmentServerConnectionBinding((FrameLayout) rootView, acceptBtn, buttonsWrapper,
          cancelBtn, cancelTransferTv, checkoutStatusTv, connectedPageIcon,
          connectedSenderWrapper, connectedSubtitle, connectedTitle, connectionPageIcon,
          connectionStateWrapper, connectionSubtitle, connectionTitle, loadingWrapper,
          senderDetailsWrapper, senderNameTv, serverIpQr, totalSizeTitleTv, waitingForScan);
    }
    // Turns the id into its full resource name, for example com.quametia.sync:id/accept_btn, so
    // the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only runs after a break, with id still holding the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
