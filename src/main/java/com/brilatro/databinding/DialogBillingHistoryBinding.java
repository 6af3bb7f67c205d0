/*
 * Binds the billing history dialog layout: a LinearLayout root with a close icon, a divider view,
 * a title text and a RecyclerView of bills. inflate creates the tree and passes its root to bind.
 * bind finds each child by id, reuses the root as llContainer, and throws naming the first view it
 * could not find.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class DialogBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Declared as a plain View, so any view type carrying this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvBills;

  @NonNull
  public final TextView tvChooseFor;

  private DialogBillingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvBills, @NonNull TextView tvChooseFor) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.llContainer = llContainer;
    this.rvBills = rvBills;
    this.tvChooseFor = tvChooseFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and lands on the error path, where id still holds the view that was
    // missing. Lookups run in the order iv_close, line, rv_bills, tv_choose_for, so only the
    // earliest missing one is named.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // llContainer is the root itself rather than a child, so no lookup or null check is needed
      // and id is left unchanged. A root of another type throws ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rv_bills;
      RecyclerView rvBills = ViewBindings.findChildViewById(rootView, id);
      if (rvBills == null) {
        break missingId;
      }

      id = R.id.tv_choose_for;
      TextView tvChooseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFor == null) {
        break missingId;
      }

      // Reached only after all four child lookups succeeded. llContainer and getRoot() are then
      // the same object.
      return new DialogBillingHistoryBinding((LinearLayout) rootView, ivClose, line, llContainer,
          rvBills, tvChooseFor);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
