/*
 * Binds its layout, a LinearLayout root holding a button, to two fields plus the root. bind finds
 * the button by id and takes container from the root itself. Only one lookup can fail, and the
 * error then names R.id.btn_change_location.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class KangarooNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeLocation;

  /**
   * Same object as the root view; bind assigns it by cast, so it is never a separate child.
   */
  @NonNull
  public final LinearLayout container;

  private KangarooNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeLocation, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KangarooNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KangarooNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate. When attachToParent is true, the root is added to parent below, which must
    // be non-null.
    View root = inflater.inflate(R.layout.kangaroo_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KangarooNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_change_location;
      Button btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new KangarooNotAvailableBinding((LinearLayout) rootView, btnChangeLocation, container);
    }
    // Only R.id.btn_change_location can reach here, as it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
