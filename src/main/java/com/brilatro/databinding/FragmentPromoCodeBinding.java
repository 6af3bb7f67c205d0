/*
 * Collects typed references to the views of the fragment_promo_code layout: a loading animation, a
 * done button, the promo code field inside a TextInputLayout, a close icon, a toolbar row and four
 * text views. Callers obtain an instance only through inflate or bind. inflate loads the layout
 * and hands its root to bind, which searches for twelve children by id in a fixed order and
 * constructs the object only when all of them exist. The root is a ScrollView, and since every
 * field is final the binding never switches to another view tree after construction.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPromoCodeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a ScrollView so callers can scroll it
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatEditText etPromoCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextInputLayout tlMobNumber;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvChooseFor;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvRemove;

  /**
   * Private, so instances come only from bind, whose checks guarantee that none of the twelve
   * views or the root is null here.
   */
  private FragmentPromoCodeBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull Button btnDone,
      @NonNull AppCompatEditText etPromoCode, @NonNull AppCompatImageView ivClose,
      @NonNull View line, @NonNull ConstraintLayout llContainer,
      @NonNull TextInputLayout tlMobNumber, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvChooseFor, @NonNull TextView tvMessage, @NonNull TextView tvPromo,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.btnDone = btnDone;
    this.etPromoCode = etPromoCode;
    this.ivClose = ivClose;
    this.line = line;
    this.llContainer = llContainer;
    this.tlMobNumber = tlMobNumber;
    this.toolbar = toolbar;
    this.tvChooseFor = tvChooseFor;
    this.tvMessage = tvMessage;
    this.tvPromo = tvPromo;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the result has no parent, and the caller is
   * responsible for placing getRoot() in the hierarchy.
   */
  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching by hand afterwards keeps the returned view
    // the layout root instead of the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every lookup records its id in id first, so a break lands below with id naming the first
    // view that could not be found; the order of steps fixes which missing view gets reported.
    missingId: {
      // The animation is searched first, so if it and later views are all missing, only
      // animation_loading appears in the error.
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_promo_code;
      AppCompatEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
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
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tl_mob_number;
      TextInputLayout tlMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlMobNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_for;
      TextView tvChooseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFor == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root must be a ScrollView; a different root type passes every lookup and then fails on
      // this cast with a ClassCastException.
      return new FragmentPromoCodeBinding((ScrollView) rootView, animationLoading, btnDone,
          etPromoCode, ivClose, line, llContainer, tlMobNumber, toolbar, tvChooseFor, tvMessage,
          tvPromo, tvRemove);
    }
    // getResourceName turns the raw id into its package:type/name form, for example an absent
    // remove text gives a name ending in id/tv_remove, which keeps the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
