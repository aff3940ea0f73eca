/*
 * View binding for fragment_data_transfer. inflate loads the layout, and bind looks up seven
 * required child views by id, returning a binding that holds them as final public fields next to
 * the FrameLayout root. The lookups run in a fixed order inside a labeled block. The first lookup
 * that finds nothing breaks out, and the id still held in the local variable names the missing
 * view in the exception. Unlike the data binding classes, nothing here tracks variables or dirty
 * state.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quametia.sync.R;

public final class FragmentDataTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView fileTransferProgressTv;

  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final TextView transferDataSubtitle;

  @NonNull
  public final TextView transferDataTitle;

  /**
   * The progress ring comes from the circularprogressbar library, not from the Android widget set.
   */
  @NonNull
  public final CircularProgressBar transferPb;

  @NonNull
  public final TextView transferProgressPercentageTv;

  private FragmentDataTransferBinding(@NonNull FrameLayout rootView, @NonNull Button actionBtn,
      @NonNull TextView fileTransferProgressTv, @NonNull LinearLayout loadingWrapper,
      @NonNull TextView transferDataSubtitle, @NonNull TextView transferDataTitle,
      @NonNull CircularProgressBar transferPb, @NonNull TextView transferProgressPercentageTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.fileTransferProgressTv = fileTransferProgressTv;
    this.loadingWrapper = loadingWrapper;
    this.transferDataSubtitle = transferDataSubtitle;
    this.transferDataTitle = transferDataTitle;
    this.transferPb = transferPb;
    this.transferProgressPercentageTv = transferProgressPercentageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. This way root is the
    // layout's own root view, not the parent that inflate returns when it attaches. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_data_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break, id still holds the id that was not
    // found.
    missingId: {
      id = R.id.action_btn;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when no view has the id.
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.file_transfer_progress_tv;
      TextView fileTransferProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferProgressTv == null) {
        break missingId;
      }

      id = R.id.loading_wrapper;
      LinearLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.transfer_data_subtitle;
      TextView transferDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (transferDataSubtitle == null) {
        break missingId;
      }

      id = R.id.transfer_data_title;
      TextView transferDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferDataTitle == null) {
        break missingId;
      }

      id = R.id.transfer_pb;
      CircularProgressBar transferPb = ViewBindings.findChildViewById(rootView, id);
      if (transferPb == null) {
        break missingId;
      }

      id = R.id.transfer_progress_percentage_tv;
      TextView transferProgressPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (transferProgressPercentageTv == null) {
        break missingId;
      }

      // All seven views were found. The cast throws ClassCastException if the layout's root is not
      // a FrameLayout.
      return new FragmentDataTransferBinding((FrameLayout) rootView, actionBtn,
          fileTransferProgressTv, loadingWrapper, transferDataSubtitle, transferDataTitle,
          transferPb, transferProgressPercentageTv);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever of the seven views is missing, so callers cannot
    // tell the cases apart by exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
