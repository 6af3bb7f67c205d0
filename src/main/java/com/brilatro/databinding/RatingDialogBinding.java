/*
 * Binds the cancel and rate buttons of the rating_dialog layout; both are AppCompatButton even
 * though their ids start with tv_. Inflating passes the view to bind, which finds each button by
 * id and builds the binding. If a button is not found, bind throws a NullPointerException naming
 * the first missing id.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

/**
 * A view binding for the layout <code>R.layout.rating_dialog</code>.
 */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view for <code>R.id.tv_cancel</code>
   */
  @NonNull
  public final AppCompatButton tvCancel;

  /**
   * The view for <code>R.id.tv_rate</code>
   */
  @NonNull
  public final AppCompatButton tvRate;

  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton tvCancel,
      @NonNull AppCompatButton tvRate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs. The optional addView
    // then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // tv_cancel is searched before tv_rate. If both are missing, the error names tv_cancel.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatButton tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Otherwise it throws a ClassCastException instead of
      // the missing-view error.
      return new RatingDialogBinding((LinearLayout) rootView, tvCancel, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
