/*
 * Maps the fragment_share_code_tab layout, whose top view is a ScrollView, onto typed view
 * references. inflate builds the tree and passes its top view to bind, which finds each of the
 * nine required children by id and only then calls the private constructor. Any absent id makes
 * bind throw before an instance exists, and the public final fields never change afterwards, so a
 * caller holding a binding can use every field without null checks.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;

/**
 * No field here shares its object with the root; the ScrollView is reachable only through getRoot.
 */
public final class FragmentShareCodeTabBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnShareCode;

  @NonNull
  public final ConstraintLayout clCopyCode;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final LinearLayout llCustomCode;

  @NonNull
  public final FrameLayout llShareCodeContent;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvShareAmount;

  /**
   * Private, and called only from bind once every lookup has succeeded.
   */
  private FragmentShareCodeTabBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnShareCode,
      @NonNull ConstraintLayout clCopyCode, @NonNull AppCompatImageView ivCopy,
      @NonNull LinearLayout llCustomCode, @NonNull FrameLayout llShareCodeContent,
      @NonNull TextView tvFaq, @NonNull TextView tvReferralCode, @NonNull TextView tvShareAmount) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnShareCode = btnShareCode;
    this.clCopyCode = clCopyCode;
    this.ivCopy = ivCopy;
    this.llCustomCode = llCustomCode;
    this.llShareCodeContent = llShareCodeContent;
    this.tvFaq = tvFaq;
    this.tvReferralCode = tvReferralCode;
    this.tvShareAmount = tvShareAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareCodeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareCodeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's top view, not parent, and bind
    // needs that view. When attachToParent is true, parent must be non-null, as addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_share_code_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in a fixed order, recording each id before its search so the first
   * absent one can be named. animation_view comes first, so a layout missing both animation_view
   * and tv_faq reports animation_view.
   */
  @NonNull
  public static FragmentShareCodeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      // A view with this id but of another class throws ClassCastException from this typed
      // assignment.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_share_code;
      AppCompatButton btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.cl_copy_code;
      ConstraintLayout clCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (clCopyCode == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_custom_code;
      LinearLayout llCustomCode = ViewBindings.findChildViewById(rootView, id);
      if (llCustomCode == null) {
        break missingId;
      }

      id = R.id.ll_share_code_content;
      FrameLayout llShareCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llShareCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_share_amount;
      TextView tvShareAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAmount == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups. A root of another type therefore
      // fails with ClassCastException instead of the missing-id message.
      return new FragmentShareCodeTabBinding((ScrollView) rootView, animationView, btnShareCode,
          clCopyCode, ivCopy, llCustomCode, llShareCodeContent, tvFaq, tvReferralCode,
          tvShareAmount);
    }
    // Resolves the recorded id to its resource name, so the NullPointerException message names the
    // missing view. For example, it ends in id/tv_share_amount when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
