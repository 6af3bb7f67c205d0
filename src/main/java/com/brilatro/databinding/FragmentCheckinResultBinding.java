/*
 * Inflates or wraps the fragment_checkin_result layout and exposes its LinearLayout root plus six
 * required children, among them a frame named cameraPreview, a progress bar, a coordinator panel,
 * a collapsing toolbar and an error text view. Both inflate overloads end in bind, which checks
 * the six IDs in order and builds the object only when every child is found. When one is absent,
 * bind throws a NullPointerException naming the first missing ID.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentCheckinResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CoordinatorLayout slidingUpPanel;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final TextView tvErrorMessage;

  private FragmentCheckinResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull AppCompatImageView ivClose,
      @NonNull ProgressBar progress, @NonNull CoordinatorLayout slidingUpPanel,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivClose = ivClose;
    this.progress = progress;
    this.slidingUpPanel = slidingUpPanel;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
  }

  /**
   * The LinearLayout return type narrows ViewBinding's View, letting callers use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params during inflation while attaching is done only by addView below;
   * attachToParent true with a null parent throws there.
   */
  @NonNull
  public static FragmentCheckinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkin_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckinResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sliding_up_panel;
      CoordinatorLayout slidingUpPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCheckinResultBinding((LinearLayout) rootView, cameraPreview, ivClose,
          progress, slidingUpPanel, toolbar, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
