/*
 * Holds typed references to the list and the two text views of the network_dialog layout, so
 * callers need not look them up by id again. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds each child by id and builds the binding, and it can also be called
 * on a view inflated elsewhere. If any child is absent, binding stops with a NullPointerException
 * that names the missing id.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

/**
 * A view binding for the layout <code>R.layout.network_dialog</code>.
 */
public final class NetworkDialogBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received. getRoot returns it, so the binding and the dialog
   * content share one view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view for <code>R.id.rv_activities</code>
   */
  @NonNull
  public final RecyclerView rvActivities;

  /**
   * The view for <code>R.id.tv_activities</code>
   */
  @NonNull
  public final TextView tvActivities;

  /**
   * The view for <code>R.id.tv_clear</code>
   */
  @NonNull
  public final TextView tvClear;

  private NetworkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvActivities, @NonNull TextView tvActivities,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.rvActivities = rvActivities;
    this.tvActivities = tvActivities;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given. The parent still supplies
    // layout params, but the call returns the layout root rather than the parent, and bind needs
    // that root. Attaching is done by the addView below, so passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.network_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. The lookups run in field order, starting with rv_activities.
    missingId: {
      id = R.id.rv_activities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      TextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new NetworkDialogBinding((ConstraintLayout) rootView, rvActivities, tvActivities,
          tvClear);
    }
    // Turns the numeric id into its resource name so the exception message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
