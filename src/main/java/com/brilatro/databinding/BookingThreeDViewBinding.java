/*
 * Binds the booking_three_d_view layout, whose RelativeLayout root holds a close ImageView and a
 * WebView. Every inflation path goes through bind, which requires both children and reports the
 * first one missing by its resource name.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class BookingThreeDViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageswitcherClose;

  @NonNull
  public final WebView wvThreedView;

  private BookingThreeDViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageswitcherClose, @NonNull WebView wvThreedView) {
    this.rootView = rootView;
    this.ivImageswitcherClose = ivImageswitcherClose;
    this.wvThreedView = wvThreedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingThreeDViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingThreeDViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, after the inflater has used parent only for layout
    // params; a null parent with the flag true fails at addView.
    View root = inflater.inflate(R.layout.booking_three_d_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingThreeDViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The close image is checked before the WebView, so when both are absent the message names
    // iv_imageswitcher_close.
    missingId: {
      id = R.id.iv_imageswitcher_close;
      ImageView ivImageswitcherClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImageswitcherClose == null) {
        break missingId;
      }

      id = R.id.wv_threed_view;
      WebView wvThreedView = ViewBindings.findChildViewById(rootView, id);
      if (wvThreedView == null) {
        break missingId;
      }

      // Both lookups succeeded, so the constructor receives non-null views; the RelativeLayout
      // cast throws ClassCastException if the root is another view type.
      return new BookingThreeDViewBinding((RelativeLayout) rootView, ivImageswitcherClose,
          wvThreedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
