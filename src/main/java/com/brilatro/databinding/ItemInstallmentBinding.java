/*
 * Binds the item_installment layout, rooted in a ConstraintLayout, to typed fields for a pay
 * button, a payment icon and its container, a line, an installment container and three text views.
 * Either inflate overload creates the layout and hands the root to bind. bind resolves eight ids
 * in a fixed order and builds the binding only if every one is found. The first failure throws a
 * NullPointerException naming that id.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemInstallmentBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, which is the view to add to a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so a click listener can be set on it directly.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView icPayment;

  @NonNull
  public final LinearLayout lPaymentImage;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInstallment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstallmentPrice;

  @NonNull
  public final TextView tvInstallmentSar;

  /**
   * The constructor is private; bind is the only path to an instance, and it supplies only views
   * it has found.
   */
  private ItemInstallmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView icPayment, @NonNull LinearLayout lPaymentImage, @NonNull View line,
      @NonNull LinearLayout llInstallment, @NonNull TextView tvDate,
      @NonNull TextView tvInstallmentPrice, @NonNull TextView tvInstallmentSar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.icPayment = icPayment;
    this.lPaymentImage = lPaymentImage;
    this.line = line;
    this.llInstallment = llInstallment;
    this.tvDate = tvDate;
    this.tvInstallmentPrice = tvInstallmentPrice;
    this.tvInstallmentSar = tvInstallmentSar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so bind always receives the inflated root, never
    // the parent.
    View root = inflater.inflate(R.layout.item_installment, parent, false);
    // parent must be non-null when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups follow in this order. If, say, tv_date and tv_installment_sar are both
      // absent, only tv_date appears in the exception.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ic_payment;
      ImageView icPayment = ViewBindings.findChildViewById(rootView, id);
      if (icPayment == null) {
        break missingId;
      }

      id = R.id.l_payment_image;
      LinearLayout lPaymentImage = ViewBindings.findChildViewById(rootView, id);
      if (lPaymentImage == null) {
        break missingId;
      }

      // R.id.line is also used by the other item layouts. findChildViewById searches only this
      // rootView's subtree, so a view from another layout is never picked up.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_installment;
      LinearLayout llInstallment = ViewBindings.findChildViewById(rootView, id);
      if (llInstallment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_installment_price;
      TextView tvInstallmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPrice == null) {
        break missingId;
      }

      id = R.id.tv_installment_sar;
      TextView tvInstallmentSar = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentSar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are found; any other
      // root type throws ClassCastException here.
      return new ItemInstallmentBinding((ConstraintLayout) rootView, btnPay, icPayment,
          lPaymentImage, line, llInstallment, tvDate, tvInstallmentPrice, tvInstallmentSar);
    }
    // The resource name of the missing id makes the message point to the exact view absent from
    // item_installment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
