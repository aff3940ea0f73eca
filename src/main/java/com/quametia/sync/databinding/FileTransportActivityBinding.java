/*
 * Wraps the views of the file_transport_activity layout in one object of typed, final references,
 * either by inflating that layout (inflate) or by taking a view tree that is already inflated
 * (bind). Both inflate overloads end in bind, which looks up 34 required child views in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. Only
 * when every lookup succeeds is the private constructor called, so a returned instance holds no
 * null view. The object only stores these references and keeps no other state.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quametia.sync.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; that is what
 * guarantees every field below was found in the tree.
 */
public final class FileTransportActivityBinding implements ViewBinding {
  /**
   * The outermost view of the layout, handed out through getRoot; bind casts it to FrameLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView backupSelectionRv;

  @NonNull
  public final LinearLayout circularProgressbar;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorReason;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final CircularProgressBar filePb;

  /**
   * The same object as rootView: bind assigns it by casting rootView instead of looking it up, so
   * changing one of the two views here means changing the other.
   */
  @NonNull
  public final FrameLayout fileTransportActivityLayout;

  @NonNull
  public final ImageView fileTransportReceiverPageIcon;

  @NonNull
  public final ConstraintLayout finish;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final TextView finishSubtitle;

  @NonNull
  public final TextView finishTitle;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView receiverSubtitle;

  @NonNull
  public final TextView receiverTitle;

  @NonNull
  public final TextView receiverWaiting;

  @NonNull
  public final ConstraintLayout reconnect;

  @NonNull
  public final Button reconnectBtn;

  @NonNull
  public final ImageView senderIcon;

  @NonNull
  public final TextView senderTitle;

  @NonNull
  public final ConstraintLayout successContainer;

  @NonNull
  public final TextView successSubtitle;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final Button transferBtn;

  @NonNull
  public final FrameLayout transferPbFrame;

  @NonNull
  public final FrameLayout viewForProgress;

  @NonNull
  public final ConstraintLayout viewForReceiver;

  @NonNull
  public final ConstraintLayout viewForSender;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningSubtitle;

  @NonNull
  public final TextView warningTitle;

  /**
   * Does no checks of its own and relies on bind having found every view; many parameters share a
   * type, so swapping two TextView or ConstraintLayout arguments would still compile and silently
   * wire the wrong view to a field.
   */
  private FileTransportActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView backupSelectionRv, @NonNull LinearLayout circularProgressbar,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorReason, @NonNull TextView errorTitle,
      @NonNull CircularProgressBar filePb, @NonNull FrameLayout fileTransportActivityLayout,
      @NonNull ImageView fileTransportReceiverPageIcon, @NonNull ConstraintLayout finish,
      @NonNull Button finishBtn, @NonNull TextView finishSubtitle, @NonNull TextView finishTitle,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintLayout progressContainer, @NonNull TextView progressPercentage,
      @NonNull TextView progressTitle, @NonNull TextView receiverSubtitle,
      @NonNull TextView receiverTitle, @NonNull TextView receiverWaiting,
      @NonNull ConstraintLayout reconnect, @NonNull Button reconnectBtn,
      @NonNull ImageView senderIcon, @NonNull TextView senderTitle,
      @NonNull ConstraintLayout successContainer, @NonNull TextView successSubtitle,
      @NonNull TextView successTitle, @NonNull Button transferBtn,
      @NonNull FrameLayout transferPbFrame, @NonNull FrameLayout viewForProgress,
      @NonNull ConstraintLayout viewForReceiver, @NonNull ConstraintLayout viewForSender,
      @NonNull LinearLayout warning, @NonNull TextView warningSubtitle,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.backupSelectionRv = backupSelectionRv;
    this.circularProgressbar = circularProgressbar;
    this.coordinatorLayout = coordinatorLayout;
    this.errorContainer = errorContainer;
    this.errorReason = errorReason;
    this.errorTitle = errorTitle;
    this.filePb = filePb;
    this.fileTransportActivityLayout = fileTransportActivityLayout;
    this.fileTransportReceiverPageIcon = fileTransportReceiverPageIcon;
    this.finish = finish;
    this.finishBtn = finishBtn;
    this.finishSubtitle = finishSubtitle;
    this.finishTitle = finishTitle;
    this.fragmentContainer = fragmentContainer;
    this.progressContainer = progressContainer;
    this.progressPercentage = progressPercentage;
    this.progressTitle = progressTitle;
    this.receiverSubtitle = receiverSubtitle;
    this.receiverTitle = receiverTitle;
    this.receiverWaiting = receiverWaiting;
    this.reconnect = reconnect;
    this.reconnectBtn = reconnectBtn;
    this.senderIcon = senderIcon;
    this.senderTitle = senderTitle;
    this.successContainer = successContainer;
    this.successSubtitle = successSubtitle;
    this.successTitle = successTitle;
    this.transferBtn = transferBtn;
    this.transferPbFrame = transferPbFrame;
    this.viewForProgress = viewForProgress;
    this.viewForReceiver = viewForReceiver;
    this.viewForSender = viewForSender;
    this.warning = warning;
    this.warningSubtitle = warningSubtitle;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that was passed to bind, which is what a caller sets as content or adds to
    // a parent.
    return rootView;
  }

  @NonNull
  public static FileTransportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a parent, and the new tree is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTransportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off so the add below is a separate step; passing parent
    // still lets the inflater build layout params for the root that suit that parent.
    View root = inflater.inflate(R.layout.file_transport_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, since this call has no
      // null check.
      parent.addView(root);
    }
    // Bind runs on the new root whether or not it was added, so a missing view is reported the
    // same way in both cases.
    return bind(root);
  }

  /**
   * Searches only below rootView, not rootView itself, so the root cannot be found by id and is
   * instead cast directly where it is needed.
   */
  @NonNull
  public static FileTransportActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after any break, it still names the view that
      // failed; for example, if finish_btn and warning were both absent, the message would name
      // finish_btn, because it is checked first.
      id = R.id.backup_selection_rv;
      // A view that exists under this id but has another type is not reported as missing;
      // assigning it to the typed local fails with a ClassCastException.
      RecyclerView backupSelectionRv = ViewBindings.findChildViewById(rootView, id);
      if (backupSelectionRv == null) {
        break missingId;
      }

      id = R.id.circular_progressbar;
      LinearLayout circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.error_container;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_reason;
      TextView errorReason = ViewBindings.findChildViewById(rootView, id);
      if (errorReason == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.file_pb;
      CircularProgressBar filePb = ViewBindings.findChildViewById(rootView, id);
      if (filePb == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because the lookups search only below the root;
      // this cast and the one passed to the constructor must agree.
      FrameLayout fileTransportActivityLayout = (FrameLayout) rootView;

      id = R.id.file_transport_receiver_page_icon;
      ImageView fileTransportReceiverPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTransportReceiverPageIcon == null) {
        break missingId;
      }

      id = R.id.finish;
      ConstraintLayout finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.finish_subtitle;
      TextView finishSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (finishSubtitle == null) {
        break missingId;
      }

      id = R.id.finish_title;
      TextView finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.receiver_subtitle;
      TextView receiverSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverSubtitle == null) {
        break missingId;
      }

      id = R.id.receiver_title;
      TextView receiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverTitle == null) {
        break missingId;
      }

      id = R.id.receiver_waiting;
      TextView receiverWaiting = ViewBindings.findChildViewById(rootView, id);
      if (receiverWaiting == null) {
        break missingId;
      }

      id = R.id.reconnect;
      ConstraintLayout reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      id = R.id.reconnect_btn;
      Button reconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (reconnectBtn == null) {
        break missingId;
      }

      id = R.id.sender_icon;
      ImageView senderIcon = ViewBindings.findChildViewById(rootView, id);
      if (senderIcon == null) {
        break missingId;
      }

      id = R.id.sender_title;
      TextView senderTitle = ViewBindings.findChildViewById(rootView, id);
      if (senderTitle == null) {
        break missingId;
      }

      id = R.id.success_container;
      ConstraintLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.success_subtitle;
      TextView successSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (successSubtitle == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      Button transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.transfer_pb_frame;
      FrameLayout transferPbFrame = ViewBindings.findChildViewById(rootView, id);
      if (transferPbFrame == null) {
        break missingId;
      }

      id = R.id.view_for_progress;
      FrameLayout viewForProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewForProgress == null) {
        break missingId;
      }

      id = R.id.view_for_receiver;
      ConstraintLayout viewForReceiver = ViewBindings.findChildViewById(rootView, id);
      if (viewForReceiver == null) {
        break missingId;
      }

      id = R.id.view_for_sender;
      ConstraintLayout viewForSender = ViewBindings.findChildViewById(rootView, id);
      if (viewForSender == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_subtitle;
      TextView warningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (warningSubtitle == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Reached only when all 34 lookups found a view; the argument order must follow the
      // constructor's parameter list exactly.
      return new FileTransportActivityBinding((FrameLayout) rootView, backupSelectionRv,
          circularProgressbar, coordinatorLayout, errorContainer, errorReason, errorTitle, filePb,
          fileTransportActivityLayout, fileTransportReceiverPageIcon, finish, finishBtn,
          finishSubtitle, finishTitle, fragmentContainer, progressContainer, progressPercentage,
          progressTitle, receiverSubtitle, receiverTitle, receiverWaiting, reconnect, reconnectBtn,
          senderIcon, senderTitle, successContainer, successSubtitle, successTitle, transferBtn,
          transferPbFrame, viewForProgress, viewForReceiver, viewForSender, warning,
          warningSubtitle, warningTitle);
    }
    // Turns the numeric id into its full name, such as "com.quametia.sync:id/finish_btn", so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a missing view always ends in this exception,
    // with the concatenated message naming the missing resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
