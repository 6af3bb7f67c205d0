/*
 * Maps the dialog_payment_card layout, rooted at a NestedScrollView, to typed fields, including a
 * nested binding for an included layout. inflate builds the tree and passes it to bind, which
 * looks up eight children by ID in a fixed order. The payment_card view is handed to
 * PaymentCardBinding.bind, so its inner views are reached through paymentCard. Any missing
 * required view ends binding with a NullPointerException carrying that view's resource name.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;

public final class DialogPaymentCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final FrameLayout flPaymentContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout llPaymentContainer;

  /**
   * Holds a binding object rather than a view, built by PaymentCardBinding.bind from the view
   * found under R.id.payment_card.
   */
  @NonNull
  public final PaymentCardBinding paymentCard;

  @NonNull
  public final TextView tvCardError;

  @NonNull
  public final View view;

  private DialogPaymentCardBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull Button btnAddCard,
      @NonNull FrameLayout flPaymentContainer, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout llPaymentContainer, @NonNull PaymentCardBinding paymentCard,
      @NonNull TextView tvCardError, @NonNull View view) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.btnAddCard = btnAddCard;
    this.flPaymentContainer = flPaymentContainer;
    this.ivClose = ivClose;
    this.llPaymentContainer = llPaymentContainer;
    this.paymentCard = paymentCard;
    this.tvCardError = tvCardError;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the dialog's root and not the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the exception after the block can name the
    // first missing view in this order.
    missingId: {
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.btn_add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.fl_payment_container;
      FrameLayout flPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPaymentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_payment_container;
      ConstraintLayout llPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentContainer == null) {
        break missingId;
      }

      id = R.id.payment_card;
      // The included layout is first found as a plain View, so a missing include is reported under
      // payment_card before anything inside it is bound.
      View paymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding; anything PaymentCardBinding.bind throws
      // propagates from here, after the lookups above have succeeded.
      PaymentCardBinding binding_paymentCard = PaymentCardBinding.bind(paymentCard);

      id = R.id.tv_card_error;
      TextView tvCardError = ViewBindings.findChildViewById(rootView, id);
      if (tvCardError == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as View, so a view of any class with this ID satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes a NestedScrollView. The constructor stores the nested binding, not
      // the raw payment_card view.
      return new DialogPaymentCardBinding((NestedScrollView) rootView, animationLoading, btnAddCard,
          flPaymentContainer, ivClose, llPaymentContainer, binding_paymentCard, tvCardError, view);
    }
    // Reached only through a break; for example, a layout without the payment_card include reports
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
