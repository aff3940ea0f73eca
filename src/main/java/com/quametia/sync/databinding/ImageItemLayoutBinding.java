/*
 * Binds the image_item_layout row, which holds a CheckBox and an ImageView under a
 * ConstraintLayout root, without data binding. inflate creates the row detached, adds it to parent
 * only when asked, and hands the root to bind. bind finds both children by id and throws
 * NullPointerException naming the first missing one, so a returned binding never has null views.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class ImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox imageCb;

  @NonNull
  public final ImageView photoIv;

  private ImageItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox imageCb,
      @NonNull ImageView photoIv) {
    this.rootView = rootView;
    this.imageCb = imageCb;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the row root rather than parent; parent
    // still supplies the row's layout parameters.
    View root = inflater.inflate(R.layout.image_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // If image_cb is missing the block exits here and photo_iv is never searched for.
      id = R.id.image_cb;
      CheckBox imageCb = ViewBindings.findChildViewById(rootView, id);
      if (imageCb == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new ImageItemLayoutBinding((ConstraintLayout) rootView, imageCb, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
