/*
 * Gives typed, final access to the ten child views of the settings dialog layout, so callers don't
 * repeat id lookups. Callers either use inflate, which inflates the layout detached and then adds
 * it to a parent only when asked, or pass an already inflated view to bind. bind looks up every
 * required view by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id's resource. The root view must be a ConstraintLayout,
 * because bind casts it.
 */
package com.quametia.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quametia.sync.R;

public final class SettingsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its children are reached through
   * the public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadDirEditIv;

  @NonNull
  public final ImageView downloadDirResetIv;

  @NonNull
  public final TextView downloadDirTitleTv;

  @NonNull
  public final TextView downloadDirTv;

  @NonNull
  public final AppCompatSeekBar maxConnectionSb;

  @NonNull
  public final TextView maxConnectionTitleTv;

  @NonNull
  public final TextView maxConnectionTv;

  @NonNull
  public final TextView shareDirTitleTv;

  @NonNull
  public final SwitchCompat shareMyDirSt;

  @NonNull
  public final TextView transferProgressInData;

  /**
   * Private, so instances come only from bind, which passes only views it has checked are
   * non-null; each field is set once and never reassigned.
   */
  private SettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadDirEditIv, @NonNull ImageView downloadDirResetIv,
      @NonNull TextView downloadDirTitleTv, @NonNull TextView downloadDirTv,
      @NonNull AppCompatSeekBar maxConnectionSb, @NonNull TextView maxConnectionTitleTv,
      @NonNull TextView maxConnectionTv, @NonNull TextView shareDirTitleTv,
      @NonNull SwitchCompat shareMyDirSt, @NonNull TextView transferProgressInData) {
    this.rootView = rootView;
    this.downloadDirEditIv = downloadDirEditIv;
    this.downloadDirResetIv = downloadDirResetIv;
    this.downloadDirTitleTv = downloadDirTitleTv;
    this.downloadDirTv = downloadDirTv;
    this.maxConnectionSb = maxConnectionSb;
    this.maxConnectionTitleTv = maxConnectionTitleTv;
    this.maxConnectionTv = maxConnectionTv;
    this.shareDirTitleTv = shareDirTitleTv;
    this.shareMyDirSt = shareMyDirSt;
    this.transferProgressInData = transferProgressInData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater.inflate returns the parent
    // rather than the inflated root, and bind would then search the wrong view. A given parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Control leaves this block without reaching the return only when a lookup found nothing;
    // reaching the return means all ten views were found.
    missingId: {
      id = R.id.download_dir_edit_iv;
      ImageView downloadDirEditIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDirEditIv == null) {
        break missingId;
      }

      id = R.id.download_dir_reset_iv;
      ImageView downloadDirResetIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDirResetIv == null) {
        break missingId;
      }

      id = R.id.download_dir_title_tv;
      TextView downloadDirTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDirTitleTv == null) {
        break missingId;
      }

      id = R.id.download_dir_tv;
      TextView downloadDirTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDirTv == null) {
        break missingId;
      }

      id = R.id.max_connection_sb;
      AppCompatSeekBar maxConnectionSb = ViewBindings.findChildViewById(rootView, id);
      if (maxConnectionSb == null) {
        break missingId;
      }

      id = R.id.max_connection_title_tv;
      TextView maxConnectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (maxConnectionTitleTv == null) {
        break missingId;
      }

      id = R.id.max_connection_tv;
      TextView maxConnectionTv = ViewBindings.findChildViewById(rootView, id);
      if (maxConnectionTv == null) {
        break missingId;
      }

      id = R.id.share_dir_title_tv;
      TextView shareDirTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareDirTitleTv == null) {
        break missingId;
      }

      id = R.id.share_my_dir_st;
      SwitchCompat shareMyDirSt = ViewBindings.findChildViewById(rootView, id);
      if (shareMyDirSt == null) {
        break missingId;
      }

      id = R.id.transfer_progress_in_data;
      TextView transferProgressInData = ViewBindings.findChildViewById(rootView, id);
      if (transferProgressInData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new SettingsDialogBinding((ConstraintLayout) rootView, downloadDirEditIv,
          downloadDirResetIv, downloadDirTitleTv, downloadDirTv, maxConnectionSb,
          maxConnectionTitleTv, maxConnectionTv, shareDirTitleTv, shareMyDirSt,
          transferProgressInData);
    }
    // Turns the int id back into a readable name; for example, a missing seek bar gives a message
    // ending in ":id/max_connection_sb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
