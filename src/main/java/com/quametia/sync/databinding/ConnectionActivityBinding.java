/*
 * Gives typed access to a connection screen's scroll view, toolbar and fragment container under a
 * CoordinatorLayout root. inflate creates the tree without attaching, adds it to a parent only
 * when requested, then delegates to bind. bind finds the three views by id in a fixed order and
 * throws on the first missing one. Success returns all three wrapped with the root.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class ConnectionActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FragmentContainerView wifiP2pFragmentContainer;

  private ConnectionActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolBar,
      @NonNull FragmentContainerView wifiP2pFragmentContainer) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.toolBar = toolBar;
    this.wifiP2pFragmentContainer = wifiP2pFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so passing attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.connection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A failed lookup leaves this block with id pointing at the missing view; success returns from
    // within.
    missingId: {
      id = R.id.nested_Scroll_view;
      // The scroll view is checked first, then the toolbar, then the fragment container, so only
      // the earliest missing one is reported.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.wifi_p2p_fragment_container;
      FragmentContainerView wifiP2pFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiP2pFragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ConnectionActivityBinding((CoordinatorLayout) rootView, nestedScrollView, toolBar,
          wifiP2pFragmentContainer);
    }
    // The id is converted to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
