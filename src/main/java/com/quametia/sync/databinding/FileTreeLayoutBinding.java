/*
 * Wraps the six required child views of the file_tree_layout layout, whose root is a
 * ConstraintLayout, the same way as the other bindings: inflate builds the tree and hands it to
 * bind, and bind checks each id in turn and throws with the name of the first absent one.
 * FolderSelectActivityBinding also calls bind here on an included subtree, so a missing child of
 * this layout can surface from that caller as well.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class FileTreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fileFolderRv;

  @NonNull
  public final FrameLayout folderMenuLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Held as a plain View, so any view type under this id passes the lookup without a cast failure.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final TextView pathTv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FileTreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fileFolderRv, @NonNull FrameLayout folderMenuLayout,
      @NonNull LinearLayout headerLayout, @NonNull View headerLine, @NonNull TextView pathTv,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fileFolderRv = fileFolderRv;
    this.folderMenuLayout = folderMenuLayout;
    this.headerLayout = headerLayout;
    this.headerLine = headerLine;
    this.pathTv = pathTv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done only by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.file_tree_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTreeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so the throw after the block can name it; a view found
      // with the wrong type fails with a ClassCastException instead.
      id = R.id.file_folder_rv;
      RecyclerView fileFolderRv = ViewBindings.findChildViewById(rootView, id);
      if (fileFolderRv == null) {
        break missingId;
      }

      id = R.id.folder_menu_layout;
      FrameLayout folderMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderMenuLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.path_tv;
      TextView pathTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with a
      // ClassCastException here after all six children were found.
      return new FileTreeLayoutBinding((ConstraintLayout) rootView, fileFolderRv, folderMenuLayout,
          headerLayout, headerLine, pathTv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
