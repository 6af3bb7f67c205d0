/*
 * Exposes the four card-entry edit texts of the payment_card layout as typed fields: number,
 * holder, expiry month and CVV. The inflate overloads inflate the LinearLayout-rooted layout and
 * pass it to bind, and bind also works alone on a view that is already inflated. Only bind calls
 * the constructor, and it does so after every lookup has succeeded, so the fields are never null
 * once the binding exists.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

/**
 * A view binding for the layout <code>R.layout.payment_card</code>.
 */
public final class PaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view for <code>R.id.cvv_edit_text</code>
   */
  @NonNull
  public final AppCompatEditText cvvEditText;

  /**
   * The view for <code>R.id.expiry_month_edit_text</code>
   */
  @NonNull
  public final AppCompatEditText expiryMonthEditText;

  /**
   * The view for <code>R.id.holder_edit_text</code>
   */
  @NonNull
  public final AppCompatEditText holderEditText;

  /**
   * The view for <code>R.id.number_edit_text</code>
   */
  @NonNull
  public final AppCompatEditText numberEditText;

  private PaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText cvvEditText, @NonNull AppCompatEditText expiryMonthEditText,
      @NonNull AppCompatEditText holderEditText, @NonNull AppCompatEditText numberEditText) {
    this.rootView = rootView;
    this.cvvEditText = cvvEditText;
    this.expiryMonthEditText = expiryMonthEditText;
    this.holderEditText = holderEditText;
    this.numberEditText = numberEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here, and the view is attached by the addView below.
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The checks run in this order: cvv, expiry month, holder, number. If both holder and number
    // are absent, id stops at holder_edit_text, and the message names only that one.
    missingId: {
      id = R.id.cvv_edit_text;
      AppCompatEditText cvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvvEditText == null) {
        break missingId;
      }

      id = R.id.expiry_month_edit_text;
      AppCompatEditText expiryMonthEditText = ViewBindings.findChildViewById(rootView, id);
      if (expiryMonthEditText == null) {
        break missingId;
      }

      id = R.id.holder_edit_text;
      AppCompatEditText holderEditText = ViewBindings.findChildViewById(rootView, id);
      if (holderEditText == null) {
        break missingId;
      }

      id = R.id.number_edit_text;
      AppCompatEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast even when all four
      // edit texts were found.
      return new PaymentCardBinding((LinearLayout) rootView, cvvEditText, expiryMonthEditText,
          holderEditText, numberEditText);
    }
    // Converts the id stored at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
