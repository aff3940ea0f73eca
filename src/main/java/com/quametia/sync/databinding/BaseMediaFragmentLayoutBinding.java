/*
 * Gives typed access to a media list screen's pull-to-refresh container and its RecyclerView,
 * under a ConstraintLayout root. The inflate overloads create the tree, optionally add it to a
 * parent and delegate to bind. bind finds both views by id and either builds the binding or throws
 * with the missing view's resource name.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class BaseMediaFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mediaItemsRefreshLayout;

  @NonNull
  public final RecyclerView myMediaItemsRv;

  private BaseMediaFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout mediaItemsRefreshLayout, @NonNull RecyclerView myMediaItemsRv) {
    this.rootView = rootView;
    this.mediaItemsRefreshLayout = mediaItemsRefreshLayout;
    this.myMediaItemsRv = myMediaItemsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMediaFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMediaFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater; adding it manually afterwards means a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.base_media_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMediaFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Exiting this labeled block early means a lookup failed, and id tells which one.
    missingId: {
      id = R.id.media_items_refresh_layout;
      // The refresh layout is checked first, so if both views are missing only its id is reported.
      SwipeRefreshLayout mediaItemsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_media_items_rv;
      RecyclerView myMediaItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (myMediaItemsRv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new BaseMediaFragmentLayoutBinding((ConstraintLayout) rootView,
          mediaItemsRefreshLayout, myMediaItemsRv);
    }
    // Builds the error from the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
