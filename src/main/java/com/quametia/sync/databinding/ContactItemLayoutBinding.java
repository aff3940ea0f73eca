/*
 * Gives typed access to the four child views of the contact row layout and to its FrameLayout
 * root. Both inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds each required child by id and either returns a holder with all of them or
 * throws, naming the first one it could not find.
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

public final class ContactItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox contactCb;

  @NonNull
  public final ImageView contactIconIv;

  @NonNull
  public final TextView contactNameTv;

  @NonNull
  public final TextView contactPhoneTv;

  private ContactItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox contactCb,
      @NonNull ImageView contactIconIv, @NonNull TextView contactNameTv,
      @NonNull TextView contactPhoneTv) {
    this.rootView = rootView;
    this.contactCb = contactCb;
    this.contactIconIv = contactIconIv;
    this.contactNameTv = contactNameTv;
    this.contactPhoneTv = contactPhoneTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the row's root
    // carries none from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params come from it, but never attaches here, because with
    // attach set the inflater returns parent and bind needs the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contact_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the missing view.
    // For example, if contact_icon_iv is absent, the name and phone lookups are skipped and the
    // error names contact_icon_iv.
    missingId: {
      id = R.id.contact_cb;
      CheckBox contactCb = ViewBindings.findChildViewById(rootView, id);
      if (contactCb == null) {
        break missingId;
      }

      id = R.id.contact_icon_iv;
      ImageView contactIconIv = ViewBindings.findChildViewById(rootView, id);
      if (contactIconIv == null) {
        break missingId;
      }

      id = R.id.contact_name_tv;
      TextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.contact_phone_tv;
      TextView contactPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise bind throws
      // ClassCastException.
      return new ContactItemLayoutBinding((FrameLayout) rootView, contactCb, contactIconIv,
          contactNameTv, contactPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
