/*
 * Binds the fragment_home layout, whose FrameLayout root holds one ComposeView under
 * home_compose_view. inflate builds the tree and passes it to bind. bind either returns an
 * instance holding the root and the compose view or throws naming the missing id.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView homeComposeView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView homeComposeView) {
    this.rootView = rootView;
    this.homeComposeView = homeComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the view is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.home_compose_view;
      ComposeView homeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (homeComposeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to hold.
      return new FragmentHomeBinding((FrameLayout) rootView, homeComposeView);
    }
    // Only a missing home_compose_view leads here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
