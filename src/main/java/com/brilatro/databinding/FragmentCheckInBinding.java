/*
 * Inflates or wraps the fragment_check_in layout under a FrameLayout root, exposing seven child
 * views plus a nested CameraPermissionLayoutBinding for an embedded sub-layout. bind walks the IDs
 * in order and stops at the first one that is absent. For the embedded part it finds the
 * sub-layout's root view and hands it to CameraPermissionLayoutBinding.bind before going on to the
 * camera preview. Any missing child ends in a NullPointerException naming its ID.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.brilatro.otherFeatures.camera.CameraSourcePreview;

public final class FragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object, not a view; its views are reached through that binding's own fields.
   */
  @NonNull
  public final CameraPermissionLayoutBinding cameraPermissionView;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHowItWork;

  @NonNull
  public final TextView tvScan;

  private FragmentCheckInBinding(@NonNull FrameLayout rootView,
      @NonNull CameraPermissionLayoutBinding cameraPermissionView,
      @NonNull CameraSourcePreview cameraPreview, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivScanner, @NonNull RelativeLayout rlContent, @NonNull TextView tvDesc,
      @NonNull TextView tvHowItWork, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.cameraPermissionView = cameraPermissionView;
    this.cameraPreview = cameraPreview;
    this.ivClose = ivClose;
    this.ivScanner = ivScanner;
    this.rlContent = rlContent;
    this.tvDesc = tvDesc;
    this.tvHowItWork = tvHowItWork;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the root gets layout params from it; the root is attached solely
   * by addView below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_permission_view;
      // The sub-layout's root is fetched as a plain View because only
      // CameraPermissionLayoutBinding.bind needs its concrete type.
      View cameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionView == null) {
        break missingId;
      }
      // Runs only after the null check above succeeds; any exception thrown inside this nested
      // bind escapes directly instead of through the missing-ID message at the end.
      CameraPermissionLayoutBinding binding_cameraPermissionView = CameraPermissionLayoutBinding.bind(cameraPermissionView);

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_scanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_how_it_work;
      TextView tvHowItWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWork == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's root to be of that type, otherwise
      // ClassCastException is thrown.
      return new FragmentCheckInBinding((FrameLayout) rootView, binding_cameraPermissionView,
          cameraPreview, ivClose, ivScanner, rlContent, tvDesc, tvHowItWork, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
