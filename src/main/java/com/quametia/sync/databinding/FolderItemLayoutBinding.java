/*
 * Wraps the five required child views of the folder_item_layout layout under a FrameLayout root;
 * inflate builds the tree and passes it to bind, which checks each id in turn and throws with the
 * resource name of the first one absent, so a returned instance never holds a null view.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class FolderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView filesCountTv;

  @NonNull
  public final ImageView folderIv;

  @NonNull
  public final TextView modifiedDateTv;

  @NonNull
  public final TextView transferProgressInData;

  /**
   * Callers are only inflate and bind, so every argument has already been found under the root.
   */
  private FolderItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TextView filesCountTv, @NonNull ImageView folderIv,
      @NonNull TextView modifiedDateTv, @NonNull TextView transferProgressInData) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.filesCountTv = filesCountTv;
    this.folderIv = folderIv;
    this.modifiedDateTv = modifiedDateTv;
    this.transferProgressInData = transferProgressInData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here and is done by the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.folder_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.files_count_tv;
      TextView filesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (filesCountTv == null) {
        break missingId;
      }

      id = R.id.folder_iv;
      ImageView folderIv = ViewBindings.findChildViewById(rootView, id);
      if (folderIv == null) {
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

      // Reached only once all five lookups succeeded; the root is cast to FrameLayout, so a root
      // of another type fails here with a ClassCastException.
      return new FolderItemLayoutBinding((FrameLayout) rootView, arrowIv, filesCountTv, folderIv,
          modifiedDateTv, transferProgressInData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
