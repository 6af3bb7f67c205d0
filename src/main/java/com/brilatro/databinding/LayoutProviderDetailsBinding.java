/*
 * Holds the views of the layout_provider_details layout: a FrameLayout root, a FrameLayout child
 * and a ComposeView. inflate passes the root to bind, which finds both children by id and throws
 * naming the first missing one. Here container comes from a lookup, not from the root.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class LayoutProviderDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, not the root, even though both are FrameLayouts; it is not the object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Hosts Compose content inside this layout; bind only locates it.
   */
  @NonNull
  public final ComposeView detailsComposeView;

  private LayoutProviderDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ComposeView detailsComposeView) {
    this.rootView = rootView;
    this.container = container;
    this.detailsComposeView = detailsComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProviderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProviderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_provider_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProviderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among the root's descendants, so this finds the inner FrameLayout with this id,
      // never the root.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details_compose_view;
      ComposeView detailsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (detailsComposeView == null) {
        break missingId;
      }

      // Both lookups succeeded by here. The root is cast to FrameLayout, and any other root type
      // throws ClassCastException.
      return new LayoutProviderDetailsBinding((FrameLayout) rootView, container,
          detailsComposeView);
    }
    // id names the failed lookup: R.id.container if the first search missed, otherwise
    // R.id.details_compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
