/*
 * Gives typed access to a layout rooted in a LinearLayout that holds a cancel button, an
 * android.widget.ProgressBar and four text views. The inflate overloads build the view tree and
 * pass it to bind. bind looks up all six children by id and constructs the instance only if each
 * one is found; otherwise it throws, naming the first absent id. The fields are public and final
 * and are set once in the private constructor.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class ReadingWritingFilesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView fileDealSizeTv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final ProgressBar filePb;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView transferProgressInData;

  /**
   * Parameter order matches the lookup order in bind, and four of the arguments are TextViews, so
   * swapping two of them would still compile; keep this order and the call in bind aligned.
   */
  private ReadingWritingFilesDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView fileDealSizeTv,
      @NonNull TextView fileNameTv, @NonNull ProgressBar filePb, @NonNull TextView speedTv,
      @NonNull TextView transferProgressInData) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.fileDealSizeTv = fileDealSizeTv;
    this.fileNameTv = fileNameTv;
    this.filePb = filePb;
    this.speedTv = speedTv;
    this.transferProgressInData = transferProgressInData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingWritingFilesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingWritingFilesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is decided by the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.reading_writing_files_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingWritingFilesDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure stops the scan, so later ids are neither
      // checked nor reported.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.file_deal_size_tv;
      TextView fileDealSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileDealSizeTv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_pb;
      ProgressBar filePb = ViewBindings.findChildViewById(rootView, id);
      if (filePb == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // The same id constant is used by the optional dialog layout; the search is confined to this
      // rootView, so each binding finds only the view in its own tree.
      id = R.id.transfer_progress_in_data;
      TextView transferProgressInData = ViewBindings.findChildViewById(rootView, id);
      if (transferProgressInData == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ReadingWritingFilesDialogLayoutBinding((LinearLayout) rootView, cancelButton,
          fileDealSizeTv, fileNameTv, filePb, speedTv, transferProgressInData);
    }
    // If file_name_tv and speed_tv were both missing, this would name file_name_tv, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
