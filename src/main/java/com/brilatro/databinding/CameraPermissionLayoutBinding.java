/*
 * Binds the camera permission layout: a ConstraintLayout root with a request button, camera and
 * close images and a title text. The root doubles as the container field, so container and getRoot
 * return the same object. bind checks the four children in order and throws with the first missing
 * ID.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class CameraPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestPermission;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private CameraPermissionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRequestPermission, @NonNull ConstraintLayout container,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.container = container;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root against parent's layout
    // params without adding it; the flag then decides whether addView runs, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.camera_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPermissionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break from this block skips the return and reaches the throw with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.btn_request_permission;
      AppCompatButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      // The root itself serves as the container view.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // No lookup is made for the container, so id moves straight from the button to the camera
      // image and the container can never be reported missing.
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument and view are the same ConstraintLayout instance, cast twice from
      // rootView.
      return new CameraPermissionLayoutBinding((ConstraintLayout) rootView, btnRequestPermission,
          view, ivCamera, ivClose, tvTitle);
    }
    // Reached only by a break; getResourceName turns the int ID into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
