/*
 * Inflates or wraps the fragment_1pass_success layout, whose root is a FrameLayout, and exposes
 * eighteen views as public non-null final fields. The single-argument inflate delegates to the
 * three-argument one, which inflates and hands the root to bind. bind resolves each child by ID in
 * declaration order, stopping at the first one not found. The root view is exposed twice: once
 * through getRoot and once as the container field. A missing child ends in a NullPointerException
 * that carries that child's resource name.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;

public final class Fragment1passSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clExtraServices;

  @NonNull
  public final ConstraintLayout clSubscription;

  /**
   * Holds the same FrameLayout object as rootView, because bind fills it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBooking;

  @NonNull
  public final AppCompatImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBookingRef;

  @NonNull
  public final TextView tvClassRef;

  @NonNull
  public final TextView tvCompanyPay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTv2;

  private Fragment1passSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationSuccess, @NonNull Button btnDone,
      @NonNull Button btnForward, @NonNull ConstraintLayout clCompany,
      @NonNull ConstraintLayout clExtraServices, @NonNull ConstraintLayout clSubscription,
      @NonNull FrameLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivBooking,
      @NonNull AppCompatImageView ivCompanyLogo, @NonNull LinearLayout ll1, @NonNull TextView tv1,
      @NonNull TextView tvBookingRef, @NonNull TextView tvClassRef, @NonNull TextView tvCompanyPay,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvTv2) {
    this.rootView = rootView;
    this.animationSuccess = animationSuccess;
    this.btnDone = btnDone;
    this.btnForward = btnForward;
    this.clCompany = clCompany;
    this.clExtraServices = clExtraServices;
    this.clSubscription = clSubscription;
    this.container = container;
    this.ivBack = ivBack;
    this.ivBooking = ivBooking;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.tvBookingRef = tvBookingRef;
    this.tvClassRef = tvClassRef;
    this.tvCompanyPay = tvCompanyPay;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTv2 = tvTv2;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to FrameLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static Fragment1passSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching so that the addView call below is the only place
   * the root joins parent; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static Fragment1passSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_1pass_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment1passSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_success;
      LottieAnimationView animationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationSuccess == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      Button btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_extra_services;
      ConstraintLayout clExtraServices = ViewBindings.findChildViewById(rootView, id);
      if (clExtraServices == null) {
        break missingId;
      }

      id = R.id.cl_subscription;
      ConstraintLayout clSubscription = ViewBindings.findChildViewById(rootView, id);
      if (clSubscription == null) {
        break missingId;
      }

      // No lookup or null check is done for container: it is the root itself, cast to FrameLayout,
      // so a root of another type throws ClassCastException here, before iv_back is looked up.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_booking;
      ImageView ivBooking = ViewBindings.findChildViewById(rootView, id);
      if (ivBooking == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      AppCompatImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_booking_ref;
      TextView tvBookingRef = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRef == null) {
        break missingId;
      }

      id = R.id.tv_class_ref;
      TextView tvClassRef = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRef == null) {
        break missingId;
      }

      id = R.id.tv_company_pay;
      TextView tvCompanyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv2;
      TextView tvTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTv2 == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and container are one object.
      return new Fragment1passSuccessBinding((FrameLayout) rootView, animationSuccess, btnDone,
          btnForward, clCompany, clExtraServices, clSubscription, container, ivBack, ivBooking,
          ivCompanyLogo, ll1, tv1, tvBookingRef, tvClassRef, tvCompanyPay, tvDesc, tvTitle, tvTv2);
    }
    // getResourceName turns the numeric ID into its qualified resource name, of the form
    // package:id/entry, so the message reads like "Missing required view with ID:
    // com.brilatro:id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
