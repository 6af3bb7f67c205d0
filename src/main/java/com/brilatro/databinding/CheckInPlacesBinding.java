/*
 * Binds the check-in places layout: a LinearLayout root holding a confirm button and a
 * RecyclerView of places. inflate creates the tree and passes its root to bind, which finds both
 * children by id and returns them as fields, or throws when one is absent.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class CheckInPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RecyclerView rvCheckinPlaces;

  private CheckInPlacesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull RecyclerView rvCheckinPlaces) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvCheckinPlaces = rvCheckinPlaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attachment happens below, only when
    // requested and only with a non-null parent.
    View root = inflater.inflate(R.layout.check_in_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInPlacesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the error path with id holding the view that was missing.
    // btn_confirm is checked first, so if both views are absent, only btn_confirm is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_checkin_places;
      RecyclerView rvCheckinPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckinPlaces == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CheckInPlacesBinding((LinearLayout) rootView, btnConfirm, rvCheckinPlaces);
    }
    // The exception names the missing view by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
