/*
 * Binds the check-in option layout, a LinearLayout root with twenty-two required child views:
 * checkboxes with their FrameLayouts, a provider card and logo, option and confirm controls, and
 * TextViews for titles, credits, hints and time. The inflate overloads inflate the layout and hand
 * the root to bind, which resolves every child by ID in field order and returns a binding only
 * when all exist; otherwise it throws naming the first missing ID. The binding keeps no state
 * beyond these references.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class CheckInAvailableOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like a button, this field is typed LinearLayout, so only LinearLayout and View
   * methods are available on it.
   */
  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final AppCompatButton btnSupport;

  @NonNull
  public final CheckBox cbClass;

  @NonNull
  public final CheckBox cbSlot;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final CardView cvProvider;

  @NonNull
  public final FrameLayout flClass;

  @NonNull
  public final FrameLayout flSlot;

  @NonNull
  public final AppCompatImageView ivProviderLogo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llOptionsType;

  /**
   * tv3 is typed ConstraintLayout despite its name; the view at R.id.tv3 must be a
   * ConstraintLayout or assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tv3;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCheckInHint;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOptionCredits;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvSoftCheckinCredits;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private CheckInAvailableOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnConfirm, @NonNull AppCompatButton btnSupport,
      @NonNull CheckBox cbClass, @NonNull CheckBox cbSlot, @NonNull ConstraintLayout clOption,
      @NonNull CardView cvProvider, @NonNull FrameLayout flClass, @NonNull FrameLayout flSlot,
      @NonNull AppCompatImageView ivProviderLogo, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llOptionsType, @NonNull ConstraintLayout tv3,
      @NonNull TextView tvBranchName, @NonNull TextView tvCheckInHint,
      @NonNull TextView tvConfirmBtn, @NonNull TextView tvHint, @NonNull TextView tvOptionCredits,
      @NonNull TextView tvOptionTitle, @NonNull TextView tvProviderName,
      @NonNull TextView tvSoftCheckinCredits, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    // Assignments follow the parameter order, which matches the argument order in bind; reordering
    // one without the other would silently swap views of the same type, such as the ten TextViews.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSupport = btnSupport;
    this.cbClass = cbClass;
    this.cbSlot = cbSlot;
    this.clOption = clOption;
    this.cvProvider = cvProvider;
    this.flClass = flClass;
    this.flSlot = flSlot;
    this.ivProviderLogo = ivProviderLogo;
    this.linearLayout4 = linearLayout4;
    this.llOptionsType = llOptionsType;
    this.tv3 = tv3;
    this.tvBranchName = tvBranchName;
    this.tvCheckInHint = tvCheckInHint;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvHint = tvHint;
    this.tvOptionCredits = tvOptionCredits;
    this.tvOptionTitle = tvOptionTitle;
    this.tvProviderName = tvProviderName;
    this.tvSoftCheckinCredits = tvSoftCheckinCredits;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInAvailableOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching; the root then has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInAvailableOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the following addView instead of by the inflater; with
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.check_in_available_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInAvailableOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the view not
    // found; for example, if cb_slot and tv_time are both absent, the break at cb_slot fires first
    // and the message names cb_slot.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById is generic, so the cast to the variable's type happens at assignment; a
      // view of another class under this ID throws ClassCastException rather than taking the
      // missing-ID path.
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_support;
      AppCompatButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.cb_class;
      CheckBox cbClass = ViewBindings.findChildViewById(rootView, id);
      if (cbClass == null) {
        break missingId;
      }

      id = R.id.cb_slot;
      CheckBox cbSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbSlot == null) {
        break missingId;
      }

      id = R.id.cl_option;
      ConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.cv_provider;
      CardView cvProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvProvider == null) {
        break missingId;
      }

      id = R.id.fl_class;
      FrameLayout flClass = ViewBindings.findChildViewById(rootView, id);
      if (flClass == null) {
        break missingId;
      }

      id = R.id.fl_slot;
      FrameLayout flSlot = ViewBindings.findChildViewById(rootView, id);
      if (flSlot == null) {
        break missingId;
      }

      id = R.id.iv_provider_logo;
      AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      // This ID is linearLayout4 in camel case, unlike the snake_case IDs around it; a rename in
      // the layout must match R.id.linearLayout4 exactly.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_options_type;
      LinearLayout llOptionsType = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsType == null) {
        break missingId;
      }

      id = R.id.tv3;
      ConstraintLayout tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_check_in_hint;
      TextView tvCheckInHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_option_credits;
      TextView tvOptionCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCredits == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_soft_checkin_credits;
      TextView tvSoftCheckinCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftCheckinCredits == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is the last lookup, so id holds it at a break only when every earlier view was
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded; the root is cast to LinearLayout to match getRoot, and
      // any other root type throws ClassCastException here.
      return new CheckInAvailableOptionBinding((LinearLayout) rootView, btnConfirm, btnSupport,
          cbClass, cbSlot, clOption, cvProvider, flClass, flSlot, ivProviderLogo, linearLayout4,
          llOptionsType, tv3, tvBranchName, tvCheckInHint, tvConfirmBtn, tvHint, tvOptionCredits,
          tvOptionTitle, tvProviderName, tvSoftCheckinCredits, tvTime, tvTitle);
    }
    // The exception is a NullPointerException carrying the resource name, in package:type/entry
    // form, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
