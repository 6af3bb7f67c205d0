/*
 * Binds the camera preview overlay layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. The parent becomes the binding's
 * root, and bind finds the GraphicOverlay, the access places LinearLayout, the static overlay
 * FrameLayout and the access count TextView inside it.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.brilatro.otherFeatures.camera.GraphicOverlay;

public final class CameraPreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final LinearLayout llAccessPlaces;

  @NonNull
  public final FrameLayout staticOverlayContainer;

  @NonNull
  public final TextView tvAccessCount;

  private CameraPreviewOverlayBinding(@NonNull View rootView,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay, @NonNull LinearLayout llAccessPlaces,
      @NonNull FrameLayout staticOverlayContainer, @NonNull TextView tvAccessCount) {
    this.rootView = rootView;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.llAccessPlaces = llAccessPlaces;
    this.staticOverlayContainer = staticOverlayContainer;
    this.tvAccessCount = tvAccessCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this explicit check makes a null parent fail
    // here with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, which is why there is no
    // attachToParent choice and no separate addView.
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    // Binding parent rather than an inflated child makes the caller's own ViewGroup the root that
    // getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.ll_access_places;
      LinearLayout llAccessPlaces = ViewBindings.findChildViewById(rootView, id);
      if (llAccessPlaces == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      id = R.id.tv_access_count;
      TextView tvAccessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCount == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since the root is whatever parent was
      // bound, not a type fixed by the layout.
      return new CameraPreviewOverlayBinding(rootView, cameraPreviewGraphicOverlay, llAccessPlaces,
          staticOverlayContainer, tvAccessCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
