/*
 * Binds the fragment_enter_referral_code layout, whose root is a NestedScrollView, to fourteen
 * typed child references. inflate builds the tree and optionally attaches it, and bind then looks
 * up each id in a fixed order. bind either returns a fully populated instance or throws naming the
 * first missing id. Two fields share the Lottie type and several share LinearLayout, so each
 * lookup depends on its own id rather than on its type. Nothing here sets visibility or text;
 * callers read the public fields after bind returns.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is non-null once constructed, because the only path to the constructor is
 * bind after every lookup has succeeded.
 */
public final class FragmentEnterReferralCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final LottieAnimationView animationOpenWallet;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatEditText etReferralCode;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Held as a plain View, so callers need a cast before using any subclass-specific methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llEnterReferralSuccess;

  @NonNull
  public final LinearLayout llUserEmail;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Parameters are stored in declaration order; a view added to the layout needs a field, a
   * parameter here and a lookup in bind, all kept in step.
   */
  private FragmentEnterReferralCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationLoading,
      @NonNull LottieAnimationView animationOpenWallet, @NonNull AppCompatButton btnDone,
      @NonNull AppCompatEditText etReferralCode, @NonNull AppCompatImageView ivClose,
      @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llEnterReferralSuccess, @NonNull LinearLayout llUserEmail,
      @NonNull TextInputLayout tlEmail, @NonNull CollapsingToolbarLayout toolbar,
      @NonNull TextView tvAmountDesc, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.animationOpenWallet = animationOpenWallet;
    this.btnDone = btnDone;
    this.etReferralCode = etReferralCode;
    this.ivClose = ivClose;
    this.line = line;
    this.llContainer = llContainer;
    this.llEnterReferralSuccess = llEnterReferralSuccess;
    this.llUserEmail = llUserEmail;
    this.tlEmail = tlEmail;
    this.toolbar = toolbar;
    this.tvAmountDesc = tvAmountDesc;
    this.tvAmountTitle = tvAmountTitle;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching afterward means bind receives the
    // inflated root itself, whereas inflating with attach true would return the parent. A true
    // flag with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_enter_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterReferralCodeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when both animation_loading and tv_error_message are
      // absent, the exception names animation_loading.
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.animation_open_wallet;
      LottieAnimationView animationOpenWallet = ViewBindings.findChildViewById(rootView, id);
      if (animationOpenWallet == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_referral_code;
      AppCompatEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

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

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_enter_referral_success;
      LinearLayout llEnterReferralSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llEnterReferralSuccess == null) {
        break missingId;
      }

      id = R.id.ll_user_email;
      LinearLayout llUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUserEmail == null) {
        break missingId;
      }

      id = R.id.tl_email;
      // The declared type of each local fixes the view class expected. A view of another class
      // under this id fails with a ClassCastException at this assignment, not with the
      // missing-view message.
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups broke out; the cast requires the layout's
      // root to be a NestedScrollView.
      return new FragmentEnterReferralCodeBinding((NestedScrollView) rootView, animationLoading,
          animationOpenWallet, btnDone, etReferralCode, ivClose, line, llContainer,
          llEnterReferralSuccess, llUserEmail, tlEmail, toolbar, tvAmountDesc, tvAmountTitle,
          tvErrorMessage);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName
    // renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
