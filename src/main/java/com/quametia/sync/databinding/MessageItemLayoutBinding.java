/*
 * Binds message_item_layout by finding its two text views, one for the user's own message and one
 * for the remote message, under a root ConstraintLayout. inflate creates the view tree and hands
 * it to bind. bind looks up each child by id and fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class MessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myMessageTv;

  @NonNull
  public final TextView remoteMessageTv;

  private MessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myMessageTv, @NonNull TextView remoteMessageTv) {
    this.rootView = rootView;
    this.myMessageTv = myMessageTv;
    this.remoteMessageTv = remoteMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself only when attachToParent is true; a
    // null parent in that case throws.
    View root = inflater.inflate(R.layout.message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then breaks out of this block on a miss, so after the
    // block id names the first view that was not found.
    missingId: {
      id = R.id.my_message_tv;
      TextView myMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myMessageTv == null) {
        break missingId;
      }

      id = R.id.remote_message_tv;
      TextView remoteMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remoteMessageTv == null) {
        break missingId;
      }

      // Reached only when both views were found; the root is cast to ConstraintLayout.
      return new MessageItemLayoutBinding((ConstraintLayout) rootView, myMessageTv,
          remoteMessageTv);
    }
    // getResourceName turns the id into its full resource name. For example, if remote_message_tv
    // is absent, id still holds R.id.remote_message_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
