/*
 * Binds the dialog_video layout, which is a single ExoPlayer PlayerView at its root, so rootView
 * and videoSurfaceView always refer to the same object. bind performs no ID lookups; it only
 * checks for null and casts the root.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilatro.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView videoSurfaceView;

  private DialogVideoBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView videoSurfaceView) {
    this.rootView = rootView;
    this.videoSurfaceView = videoSurfaceView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the PlayerView itself reaches bind; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the casts below unchanged and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself cast to PlayerView; any other root type throws
    // ClassCastException.
    PlayerView videoSurfaceView = (PlayerView) rootView;

    return new DialogVideoBinding((PlayerView) rootView, videoSurfaceView);
  }
}
