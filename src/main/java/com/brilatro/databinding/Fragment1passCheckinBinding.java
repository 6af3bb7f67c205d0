/*
 * Inflates or wraps the fragment_1pass_checkin layout and exposes its root ConstraintLayout plus
 * five required child views as non-null final fields. Both inflate overloads end in bind. bind
 * looks each child up by ID in a fixed order and builds the object only when every lookup
 * succeeds. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing ID, so a binding either holds every view or is never created.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;

public final class Fragment1passCheckinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LottieAnimationView playVideo;

  @NonNull
  public final RecyclerView rvCheckinProcess;

  @NonNull
  public final AppCompatImageView thumbnail;

  private Fragment1passCheckinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout mediaContainer,
      @NonNull LottieAnimationView playVideo, @NonNull RecyclerView rvCheckinProcess,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mediaContainer = mediaContainer;
    this.playVideo = playVideo;
    this.rvCheckinProcess = rvCheckinProcess;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment1passCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater so the root gets layout params suited to it, but
   * attaching is always left to the explicit addView below; when attachToParent is true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static Fragment1passCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_1pass_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment1passCheckinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.play_video;
      LottieAnimationView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.rv_checkin_process;
      RecyclerView rvCheckinProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckinProcess == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new Fragment1passCheckinBinding((ConstraintLayout) rootView, ivClose, mediaContainer,
          playVideo, rvCheckinProcess, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
