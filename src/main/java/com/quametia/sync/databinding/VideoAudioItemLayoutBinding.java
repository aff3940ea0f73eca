/*
 * Gives typed access to the seven views of one media list item, rooted in a FrameLayout: a check
 * box, an image, and five text views for album, artist, size, modification date and transfer
 * progress. inflate inflates the layout detached, attaches it to a parent only when asked, and
 * hands the root to bind. bind looks up each view in a fixed order and throws a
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

public final class VideoAudioItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView albumTv;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final CheckBox mediaCb;

  @NonNull
  public final ImageView mediaItemIv;

  @NonNull
  public final TextView mediaSizeTv;

  @NonNull
  public final TextView modifiedDateTv;

  @NonNull
  public final TextView transferProgressInData;

  /**
   * Private, so only bind creates instances, after checking that every view is non-null.
   */
  private VideoAudioItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView albumTv,
      @NonNull TextView artistTv, @NonNull CheckBox mediaCb, @NonNull ImageView mediaItemIv,
      @NonNull TextView mediaSizeTv, @NonNull TextView modifiedDateTv,
      @NonNull TextView transferProgressInData) {
    this.rootView = rootView;
    this.albumTv = albumTv;
    this.artistTv = artistTv;
    this.mediaCb = mediaCb;
    this.mediaItemIv = mediaItemIv;
    this.mediaSizeTv = mediaSizeTv;
    this.modifiedDateTv = modifiedDateTv;
    this.transferProgressInData = transferProgressInData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated FrameLayout, not the parent. Attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_audio_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAudioItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still holding the failing id; success returns from
    // inside the block.
    missingId: {
      id = R.id.album_tv;
      TextView albumTv = ViewBindings.findChildViewById(rootView, id);
      if (albumTv == null) {
        break missingId;
      }

      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.media_cb;
      CheckBox mediaCb = ViewBindings.findChildViewById(rootView, id);
      if (mediaCb == null) {
        break missingId;
      }

      id = R.id.media_item_iv;
      ImageView mediaItemIv = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemIv == null) {
        break missingId;
      }

      id = R.id.media_size_tv;
      TextView mediaSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mediaSizeTv == null) {
        break missingId;
      }

      id = R.id.modified_date_tv;
      TextView modifiedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (modifiedDateTv == null) {
        break missingId;
      }

      // This is the same id constant that SettingsDialogBinding looks up. Each search is confined
      // to its own root view, so the two layouts don't interfere.
      id = R.id.transfer_progress_in_data;
      TextView transferProgressInData = ViewBindings.findChildViewById(rootView, id);
      if (transferProgressInData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new VideoAudioItemLayoutBinding((FrameLayout) rootView, albumTv, artistTv, mediaCb,
          mediaItemIv, mediaSizeTv, modifiedDateTv, transferProgressInData);
    }
    // For example, a missing size view gives a message ending in ":id/media_size_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
