/*
 * Gives typed access to the five required children of the dialog_checkin_failure layout, whose
 * root is a ConstraintLayout. bind checks bg_view, btn_done, tv1, tv3 and tv_paid_online in that
 * order and throws a NullPointerException naming the first one missing. Otherwise it builds the
 * holder through the private constructor, which inflate also reaches by way of bind.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class DialogCheckinFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Typed as TextView rather than a button class. Any TextView subclass in the layout satisfies
   * it, and this class sets no click listener on it.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final LinearLayout tv3;

  @NonNull
  public final TextView tvPaidOnline;

  private DialogCheckinFailureBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView btnDone, @NonNull TextView tv1, @NonNull LinearLayout tv3,
      @NonNull TextView tvPaidOnline) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnDone = btnDone;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvPaidOnline = tvPaidOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckinFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout's own root. It is added to parent
    // by hand only when attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_checkin_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinFailureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If bg_view is missing, checking stops right here. The message then names bg_view, even when
    // other ids are also absent.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      LinearLayout tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_paid_online;
      TextView tvPaidOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidOnline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other class throws ClassCastException here, after
      // all five lookups have succeeded.
      return new DialogCheckinFailureBinding((ConstraintLayout) rootView, bgView, btnDone, tv1, tv3,
          tvPaidOnline);
    }
    // id holds the last id assigned, which is the lookup that broke out. So the name reported
    // always belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
