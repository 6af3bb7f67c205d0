/*
 * Gives typed access to the children of the dialog_checkin_1pass layout, whose root is a
 * FrameLayout; one of those children is an ExoPlayer PlayerView. inflate builds the layout and
 * passes its root to bind. bind looks up fifteen ids in a fixed order and either builds the holder
 * or throws, naming the first id that is missing. Nothing in this class sets a player on the
 * PlayerView or releases one.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class DialogCheckin1passBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvProvider;

  @NonNull
  public final FrameLayout fllVideoView;

  @NonNull
  public final AppCompatImageView ivProviderLogo;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout tv3;

  @NonNull
  public final TextView tvBookingName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvNoteMsg;

  @NonNull
  public final TextView tvPaidOnline;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvSuccessMsg;

  /**
   * Typed as an ExoPlayer PlayerView, so the view with the videoView id must be that class or a
   * subclass of it. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Called only from bind, after all fifteen lookups have returned non-null. It only stores the
   * references.
   */
  private DialogCheckin1passBinding(@NonNull FrameLayout rootView, @NonNull CardView cvProvider,
      @NonNull FrameLayout fllVideoView, @NonNull AppCompatImageView ivProviderLogo,
      @NonNull View line1, @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout tv3,
      @NonNull TextView tvBookingName, @NonNull TextView tvBranchName,
      @NonNull TextView tvCheckInTime, @NonNull TextView tvNetworkName,
      @NonNull TextView tvNoteMsg, @NonNull TextView tvPaidOnline,
      @NonNull TextView tvProviderName, @NonNull TextView tvSuccessMsg,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.cvProvider = cvProvider;
    this.fllVideoView = fllVideoView;
    this.ivProviderLogo = ivProviderLogo;
    this.line1 = line1;
    this.linearLayout4 = linearLayout4;
    this.tv3 = tv3;
    this.tvBookingName = tvBookingName;
    this.tvBranchName = tvBranchName;
    this.tvCheckInTime = tvCheckInTime;
    this.tvNetworkName = tvNetworkName;
    this.tvNoteMsg = tvNoteMsg;
    this.tvPaidOnline = tvPaidOnline;
    this.tvProviderName = tvProviderName;
    this.tvSuccessMsg = tvSuccessMsg;
    this.videoView = videoView;
  }

  /**
   * Returns the root as a FrameLayout, so callers need no cast to use FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckin1passBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. A null parent
   * with true throws a NullPointerException.
   */
  @NonNull
  public static DialogCheckin1passBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout's root and parent only supplies
    // layout params. The view is added to parent by hand afterwards, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_checkin_1pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogCheckin1passBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first failed lookup breaks out and skips all the rest. For example, if tv_note_msg is
    // absent, later ids such as tv_paid_online are never looked up, and the message names
    // tv_note_msg.
    missingId: {
      id = R.id.cv_provider;
      CardView cvProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvProvider == null) {
        break missingId;
      }

      id = R.id.fll_videoView;
      FrameLayout fllVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fllVideoView == null) {
        break missingId;
      }

      id = R.id.iv_provider_logo;
      AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv3;
      ConstraintLayout tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_booking_name;
      TextView tvBookingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingName == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_check_in_time;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tv_note_msg;
      TextView tvNoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteMsg == null) {
        break missingId;
      }

      id = R.id.tv_paid_online;
      TextView tvPaidOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidOnline == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_success_msg;
      TextView tvSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMsg == null) {
        break missingId;
      }

      // This is the last id checked. Past this point every required view is known to exist.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A root of any other class throws
      // ClassCastException here, after all the lookups have passed.
      return new DialogCheckin1passBinding((FrameLayout) rootView, cvProvider, fllVideoView,
          ivProviderLogo, line1, linearLayout4, tv3, tvBookingName, tvBranchName, tvCheckInTime,
          tvNetworkName, tvNoteMsg, tvPaidOnline, tvProviderName, tvSuccessMsg, videoView);
    }
    // id still holds the lookup that broke out, so the reported resource name is that view's, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
