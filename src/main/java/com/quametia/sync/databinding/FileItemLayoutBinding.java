/*
 * Binds one file row: a check box, an icon, size and modified-date labels, and a transfer-progress
 * label, all under a FrameLayout root. inflate builds the row and passes it to bind. bind returns
 * the holder when all five children are found and throws on the first one missing, so every public
 * field is non-null once a binding exists.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class FileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox fileCb;

  @NonNull
  public final ImageView fileIv;

  @NonNull
  public final TextView filesSizeTv;

  @NonNull
  public final TextView modifiedDateTv;

  @NonNull
  public final TextView transferProgressInData;

  private FileItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox fileCb,
      @NonNull ImageView fileIv, @NonNull TextView filesSizeTv, @NonNull TextView modifiedDateTv,
      @NonNull TextView transferProgressInData) {
    this.rootView = rootView;
    this.fileCb = fileCb;
    this.fileIv = fileIv;
    this.filesSizeTv = filesSizeTv;
    this.modifiedDateTv = modifiedDateTv;
    this.transferProgressInData = transferProgressInData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, so its root gets no layout params from the XML until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the inflater's result equal to the row root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.file_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, ending with transfer_progress_in_data. If only that
    // label is absent, the four earlier checks pass and id still names it when the labeled block
    // is left.
    missingId: {
      id = R.id.file_cb;
      CheckBox fileCb = ViewBindings.findChildViewById(rootView, id);
      if (fileCb == null) {
        break missingId;
      }

      id = R.id.file_iv;
      ImageView fileIv = ViewBindings.findChildViewById(rootView, id);
      if (fileIv == null) {
        break missingId;
      }

      id = R.id.files_size_tv;
      TextView filesSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (filesSizeTv == null) {
        break missingId;
      }

      id = R.id.modified_date_tv;
      TextView modifiedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (modifiedDateTv == null) {
        break missingId;
      }

      id = R.id.transfer_progress_in_data;
      TextView transferProgressInData = ViewBindings.findChildViewById(rootView, id);
      if (transferProgressInData == null) {
        break missingId;
      }

      // Every lookup has succeeded by here. The root must still be a FrameLayout for the cast to
      // pass.
      return new FileItemLayoutBinding((FrameLayout) rootView, fileCb, fileIv, filesSizeTv,
          modifiedDateTv, transferProgressInData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partial binding, so a layout missing any
    // of the five ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
