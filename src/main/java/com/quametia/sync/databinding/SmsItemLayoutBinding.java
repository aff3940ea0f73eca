/*
 * Gives typed, final access to the check box, the icon and the two text views of one SMS list
 * item, rooted in a FrameLayout. inflate inflates the layout detached, adds it to the parent only
 * when asked, and hands the root to bind. bind looks up the four views in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class SmsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox messageCb;

  @NonNull
  public final TextView messageContentTv;

  @NonNull
  public final ImageView messageIconIv;

  @NonNull
  public final TextView messageSenderTv;

  private SmsItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox messageCb,
      @NonNull TextView messageContentTv, @NonNull ImageView messageIconIv,
      @NonNull TextView messageSenderTv) {
    this.rootView = rootView;
    this.messageCb = messageCb;
    this.messageContentTv = messageContentTv;
    this.messageIconIv = messageIconIv;
    this.messageSenderTv = messageSenderTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated item, not the parent, comes back. Attaching
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sms_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the throw below, with id still holding the
    // failing id.
    missingId: {
      id = R.id.message_cb;
      CheckBox messageCb = ViewBindings.findChildViewById(rootView, id);
      if (messageCb == null) {
        break missingId;
      }

      id = R.id.message_content_tv;
      TextView messageContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageContentTv == null) {
        break missingId;
      }

      id = R.id.message_icon_iv;
      ImageView messageIconIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIconIv == null) {
        break missingId;
      }

      id = R.id.message_sender_tv;
      TextView messageSenderTv = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderTv == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes that is the layout's root type.
      return new SmsItemLayoutBinding((FrameLayout) rootView, messageCb, messageContentTv,
          messageIconIv, messageSenderTv);
    }
    // For example, a missing sender text view gives a message ending in ":id/message_sender_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
