/*
 * Gives typed access to a dialog layout rooted in a LinearLayout with 23 required children: one
 * Button, two CircularProgressBar views from the circularprogressbar library, four LinearLayouts,
 * three ConstraintLayouts, one FrameLayout and twelve TextViews. The inflate overloads create the
 * tree and pass it to bind. bind checks the ids one by one in a fixed order and either builds the
 * instance with every field set or throws, naming the first id it could not find. All fields are
 * final and are set once in the constructor, so a binding never changes which views it refers to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quametia.sync.R;

public final class ReadingWritingFilesDialogLayoutNewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Typed as a LinearLayout, not as a progress bar; the two CircularProgressBar views are filePb
   * and filePbEndless.
   */
  @NonNull
  public final LinearLayout circularProgressbar;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView fileDealSizeTv;

  @NonNull
  public final TextView fileNameTv;

  /**
   * Uses the file_pb id, as the ProgressBar in the other reading and writing dialog binding does,
   * but its type here is CircularProgressBar, so code written against one binding's filePb does
   * not carry over to the other by type.
   */
  @NonNull
  public final CircularProgressBar filePb;

  @NonNull
  public final CircularProgressBar filePbEndless;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressSubtitle;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final ConstraintLayout reconnect;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final ConstraintLayout successContainer;

  @NonNull
  public final TextView successSubtitle;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final LinearLayout totalProgressWrapper;

  @NonNull
  public final TextView transferProgressInData;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningSubtitle;

  @NonNull
  public final TextView warningTitle;

  /**
   * Takes all 23 views in the same order as the lookups in bind; twelve of them are TextViews and
   * several others share a type, so a swapped argument would still compile, and this order must
   * stay aligned with the call in bind.
   */
  private ReadingWritingFilesDialogLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull LinearLayout circularProgressbar,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorTitle,
      @NonNull TextView fileDealSizeTv, @NonNull TextView fileNameTv,
      @NonNull CircularProgressBar filePb, @NonNull CircularProgressBar filePbEndless,
      @NonNull LinearLayout progressContainer, @NonNull TextView progressSubtitle,
      @NonNull TextView progressTitle, @NonNull FrameLayout progressView,
      @NonNull ConstraintLayout reconnect, @NonNull TextView speedTv,
      @NonNull ConstraintLayout successContainer, @NonNull TextView successSubtitle,
      @NonNull TextView successTitle, @NonNull LinearLayout totalProgressWrapper,
      @NonNull TextView transferProgressInData, @NonNull TextView tvProgressPercentage,
      @NonNull LinearLayout warning, @NonNull TextView warningSubtitle,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.circularProgressbar = circularProgressbar;
    this.errorContainer = errorContainer;
    this.errorTitle = errorTitle;
    this.fileDealSizeTv = fileDealSizeTv;
    this.fileNameTv = fileNameTv;
    this.filePb = filePb;
    this.filePbEndless = filePbEndless;
    this.progressContainer = progressContainer;
    this.progressSubtitle = progressSubtitle;
    this.progressTitle = progressTitle;
    this.progressView = progressView;
    this.reconnect = reconnect;
    this.speedTv = speedTv;
    this.successContainer = successContainer;
    this.successSubtitle = successSubtitle;
    this.successTitle = successTitle;
    this.totalProgressWrapper = totalProgressWrapper;
    this.transferProgressInData = transferProgressInData;
    this.tvProgressPercentage = tvProgressPercentage;
    this.warning = warning;
    this.warningSubtitle = warningSubtitle;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view a caller puts on screen
    // or passes to a dialog.
    return rootView;
  }

  @NonNull
  public static ReadingWritingFilesDialogLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingWritingFilesDialogLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent without being
    // attached; the flag below adds it, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.reading_writing_files_dialog_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingWritingFilesDialogLayoutNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // All 23 lookups must succeed before the constructor is reached, so a single id renamed or
    // removed from the layout makes bind throw for the whole dialog.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so if the layout declared a different
      // view class under this id, the failure would be a ClassCastException at this assignment
      // rather than the missing-view exception below.
      id = R.id.circular_progressbar;
      LinearLayout circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.error_container;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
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
      // The lookup is typed to the library class, so the layout must declare this id as that view
      // class or a subclass of it.
      CircularProgressBar filePb = ViewBindings.findChildViewById(rootView, id);
      if (filePb == null) {
        break missingId;
      }

      id = R.id.file_pb_endless;
      CircularProgressBar filePbEndless = ViewBindings.findChildViewById(rootView, id);
      if (filePbEndless == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_subtitle;
      TextView progressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reconnect;
      ConstraintLayout reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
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

      id = R.id.total_progress_wrapper;
      LinearLayout totalProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressWrapper == null) {
        break missingId;
      }

      id = R.id.transfer_progress_in_data;
      TextView transferProgressInData = ViewBindings.findChildViewById(rootView, id);
      if (transferProgressInData == null) {
        break missingId;
      }

      // This constant keeps the id exactly as spelled in the layout; renaming it there changes the
      // R field name and breaks this lookup at build time.
      id = R.id.tvProgressPercentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout; every child was
      // already found, so only the root type can fail here.
      return new ReadingWritingFilesDialogLayoutNewBinding((LinearLayout) rootView, cancelBtn,
          circularProgressbar, errorContainer, errorTitle, fileDealSizeTv, fileNameTv, filePb,
          filePbEndless, progressContainer, progressSubtitle, progressTitle, progressView, reconnect,
          speedTv, successContainer, successSubtitle, successTitle, totalProgressWrapper,
          transferProgressInData, tvProgressPercentage, warning, warningSubtitle, warningTitle);
    }
    // Reached only through a break, with id set to the first missing view in lookup order; if
    // error_title and warning were both absent, the message would name error_title, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
