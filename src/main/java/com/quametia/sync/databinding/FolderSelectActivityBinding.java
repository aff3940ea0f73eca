/*
 * Wraps the folder_select_activity layout, whose root is a CoordinatorLayout, in typed references,
 * in the same way as the other bindings: inflate builds the tree and passes it to bind. The
 * included file_tree_layout subtree is found by id and then wrapped in its own
 * FileTreeLayoutBinding by calling that class's bind, so its six children are checked as well. A
 * missing view at either level ends in a NullPointerException naming its resource.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quametia.sync.R;

public final class FolderSelectActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The same object as rootView, taken by casting the root instead of by lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton doneActionBt;

  /**
   * A nested binding, so the subtree's views are reached through this field, not as direct fields
   * of this class.
   */
  @NonNull
  public final FileTreeLayoutBinding fileTreeLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolBar;

  private FolderSelectActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FloatingActionButton doneActionBt, @NonNull FileTreeLayoutBinding fileTreeLayout,
      @NonNull FrameLayout frameLayout, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.doneActionBt = doneActionBt;
    this.fileTreeLayout = fileTreeLayout;
    this.frameLayout = frameLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderSelectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The lookups search only below the root, so the root is cast here; a root of another type
      // fails with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.done_action_bt;
      FloatingActionButton doneActionBt = ViewBindings.findChildViewById(rootView, id);
      if (doneActionBt == null) {
        break missingId;
      }

      id = R.id.file_tree_layout;
      // Kept as a plain View because its type is checked inside the nested bind.
      View fileTreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileTreeLayout == null) {
        break missingId;
      }
      // If a child of the included subtree is missing, the exception comes from that nested bind
      // and names the child's id; it does not go through this method's break path.
      FileTreeLayoutBinding binding_fileTreeLayout = FileTreeLayoutBinding.bind(fileTreeLayout);

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new FolderSelectActivityBinding((CoordinatorLayout) rootView, appbarLayout,
          coordinatorLayout, doneActionBt, binding_fileTreeLayout, frameLayout, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
