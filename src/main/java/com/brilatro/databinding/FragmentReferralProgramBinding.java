/*
 * Gives typed access to the referral program layout: three ConstraintLayout sections, five image
 * views, a collapsing toolbar and a video PlayerView, all under a LinearLayout root. Callers
 * either inflate a fresh layout or pass an existing root to bind, and both paths end in bind. bind
 * resolves all ten children by id in a fixed order before the constructor runs. An instance
 * therefore never holds a null view, and a layout missing any of them throws an exception instead
 * of giving a partial binding.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentReferralProgramBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without callers needing a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEarned;

  @NonNull
  public final ConstraintLayout clEnterCode;

  @NonNull
  public final ConstraintLayout clShareCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEarned;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivThumbUrl;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final PlayerView videoSurfaceView;

  /**
   * Reachable only from bind, after every argument has been found.
   */
  private FragmentReferralProgramBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEarned, @NonNull ConstraintLayout clEnterCode,
      @NonNull ConstraintLayout clShareCode, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEarned, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivThumbUrl,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull PlayerView videoSurfaceView) {
    this.rootView = rootView;
    this.clEarned = clEarned;
    this.clEnterCode = clEnterCode;
    this.clShareCode = clShareCode;
    this.ivBack = ivBack;
    this.ivEarned = ivEarned;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.ivThumbUrl = ivThumbUrl;
    this.toolbar = toolbar;
    this.videoSurfaceView = videoSurfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflating with attach set to true would
    // return the parent instead of the layout root; the parent still supplies layout params. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_referral_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several ids are absent only the first in this sequence
    // is reported; cl_earned is checked before cl_enter_code, and so on.
    missingId: {
      id = R.id.cl_earned;
      ConstraintLayout clEarned = ViewBindings.findChildViewById(rootView, id);
      if (clEarned == null) {
        break missingId;
      }

      id = R.id.cl_enter_code;
      ConstraintLayout clEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (clEnterCode == null) {
        break missingId;
      }

      id = R.id.cl_share_code;
      ConstraintLayout clShareCode = ViewBindings.findChildViewById(rootView, id);
      if (clShareCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_earned;
      AppCompatImageView ivEarned = ViewBindings.findChildViewById(rootView, id);
      if (ivEarned == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_thumb_url;
      AppCompatImageView ivThumbUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is written as videoSurfaceView, unlike the snake_case ids above, and must match
      // the layout exactly for the lookup to succeed.
      id = R.id.videoSurfaceView;
      PlayerView videoSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceView == null) {
        break missingId;
      }

      return new FragmentReferralProgramBinding((LinearLayout) rootView, clEarned, clEnterCode,
          clShareCode, ivBack, ivEarned, ivEdit, ivShare, ivThumbUrl, toolbar, videoSurfaceView);
    }
    // id still holds the value from the lookup that failed, since every break comes right after
    // its assignment; that id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
