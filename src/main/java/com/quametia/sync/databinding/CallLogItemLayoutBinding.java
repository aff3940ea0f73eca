/*
 * Holds typed references to one call-log list item's checkbox, icon and two text views, rooted in
 * a FrameLayout. The inflate overloads build the item unattached, optionally add it to a parent
 * and pass it to bind. bind looks up the four children by id in a set order. It returns the
 * binding when all are found and otherwise throws with the first missing id's name.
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

public final class CallLogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox callLogCb;

  @NonNull
  public final TextView callLogContentTv;

  @NonNull
  public final ImageView callLogIconIv;

  @NonNull
  public final TextView callLogSenderTv;

  private CallLogItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox callLogCb,
      @NonNull TextView callLogContentTv, @NonNull ImageView callLogIconIv,
      @NonNull TextView callLogSenderTv) {
    this.rootView = rootView;
    this.callLogCb = callLogCb;
    this.callLogContentTv = callLogContentTv;
    this.callLogIconIv = callLogIconIv;
    this.callLogSenderTv = callLogSenderTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the item itself; attaching later requires a non-null parent.
    View root = inflater.inflate(R.layout.call_log_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Any failed lookup exits here with id still holding that view's id.
    missingId: {
      id = R.id.call_log_cb;
      // The order is checkbox, content text, icon, sender text; with several views missing, the
      // earliest in this order is the one reported.
      CheckBox callLogCb = ViewBindings.findChildViewById(rootView, id);
      if (callLogCb == null) {
        break missingId;
      }

      id = R.id.call_log_content_tv;
      TextView callLogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (callLogContentTv == null) {
        break missingId;
      }

      id = R.id.call_log_icon_iv;
      ImageView callLogIconIv = ViewBindings.findChildViewById(rootView, id);
      if (callLogIconIv == null) {
        break missingId;
      }

      id = R.id.call_log_sender_tv;
      TextView callLogSenderTv = ViewBindings.findChildViewById(rootView, id);
      if (callLogSenderTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new CallLogItemLayoutBinding((FrameLayout) rootView, callLogCb, callLogContentTv,
          callLogIconIv, callLogSenderTv);
    }
    // getResourceName supplies a readable name for the exception instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
