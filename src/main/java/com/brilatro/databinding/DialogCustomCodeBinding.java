/*
 * Wraps the views of the dialog_custom_code layout, whose root is a NestedScrollView, in typed
 * final fields so callers need no repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves each required child by ID and either builds the instance or
 * throws. An instance is never changed after construction and only references views inside the one
 * tree it was bound to.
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

public final class DialogCustomCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etReferralCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUserEmail;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout; the constructor stores them without further checks.
   */
  private DialogCustomCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatEditText etReferralCode, @NonNull AppCompatImageView ivBack,
      @NonNull View line, @NonNull LinearLayout llContainer, @NonNull LinearLayout llUserEmail,
      @NonNull TextInputLayout tlEmail, @NonNull CollapsingToolbarLayout toolbar,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.btnSave = btnSave;
    this.etReferralCode = etReferralCode;
    this.ivBack = ivBack;
    this.line = line;
    this.llContainer = llContainer;
    this.llUserEmail = llUserEmail;
    this.tlEmail = tlEmail;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container; the caller must place it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for this container. The
    // flag is always false so the return value is the inflated root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_custom_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the first absent view. For
    // example, if only btn_save is missing, the animation_loading lookup succeeds, id becomes
    // R.id.btn_save, and the message names btn_save.
    missingId: {
      id = R.id.animation_loading;
      // findChildViewById searches the root's descendants, not the root itself. A view with this
      // ID but of another class fails with a ClassCastException at the assignment rather than
      // returning null.
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_referral_code;
      AppCompatEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_user_email;
      LinearLayout llUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUserEmail == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new DialogCustomCodeBinding((NestedScrollView) rootView, animationLoading, btnSave,
          etReferralCode, ivBack, line, llContainer, llUserEmail, tlEmail, toolbar, tvErrorMessage);
    }
    // getResourceName turns the failing numeric id into its resource name, so the
    // NullPointerException identifies the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
