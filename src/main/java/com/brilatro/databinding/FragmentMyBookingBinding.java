/*
 * Binds the fragment_my_booking layout, a FrameLayout root around one ComposeView under
 * bookings_compose_view. inflate builds the tree and forwards it to bind. bind returns both views
 * wrapped in an instance, or throws if the compose view is absent.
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

public final class FragmentMyBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView bookingsComposeView;

  private FragmentMyBookingBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView bookingsComposeView) {
    this.rootView = rootView;
    this.bookingsComposeView = bookingsComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind sees the
    // inflated root. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_my_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBookingBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.bookings_compose_view;
      ComposeView bookingsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsComposeView == null) {
        break missingId;
      }

      return new FragmentMyBookingBinding((FrameLayout) rootView, bookingsComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, this message always names bookings_compose_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
