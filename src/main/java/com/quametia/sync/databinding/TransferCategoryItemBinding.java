/*
 * Gives typed access to the three text views of one transfer category row, for name, size and file
 * amount, under a ConstraintLayout root. inflate inflates the layout detached and adds it to a
 * parent only when asked, then calls bind. bind looks the views up in that order and throws a
 * NullPointerException naming the first missing id.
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

public final class TransferCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names match the ids exactly, since the ids in the layout are camel case.
   */
  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategorySize;

  @NonNull
  public final TextView tvFileAmount;

  private TransferCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCategorySize,
      @NonNull TextView tvFileAmount) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.tvCategorySize = tvCategorySize;
    this.tvFileAmount = tvFileAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row, not the parent, is passed to bind. Attaching
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCategoryItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategorySize;
      TextView tvCategorySize = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySize == null) {
        break missingId;
      }

      id = R.id.tvFileAmount;
      TextView tvFileAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAmount == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes a ConstraintLayout root.
      return new TransferCategoryItemBinding((ConstraintLayout) rootView, tvCategoryName,
          tvCategorySize, tvFileAmount);
    }
    // For example, a missing amount view gives a message ending in ":id/tvFileAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
