/*
 * Binds the views of the check-in confirmation summary layout, a LinearLayout root holding
 * provider, branch, class time, duration and credit details plus confirm and view-all buttons.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by id and,
 * only when all thirteen are found, returns an instance whose fields reference them. After that
 * the fields are read directly; nothing here changes them.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class CheckInConfirmSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnViewAll;

  @NonNull
  public final CardView cvProvider;

  @NonNull
  public final AppCompatImageView ivProviderLogo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout tv3;

  @NonNull
  public final TextView tvAllowedDuration;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvCreditsNote;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes this constructor only non-null views.
   */
  private CheckInConfirmSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnViewAll,
      @NonNull CardView cvProvider, @NonNull AppCompatImageView ivProviderLogo,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout tv3,
      @NonNull TextView tvAllowedDuration, @NonNull TextView tvBranchName,
      @NonNull TextView tvClassTime, @NonNull TextView tvCredits, @NonNull TextView tvCreditsNote,
      @NonNull TextView tvProviderName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnViewAll = btnViewAll;
    this.cvProvider = cvProvider;
    this.ivProviderLogo = ivProviderLogo;
    this.linearLayout4 = linearLayout4;
    this.tv3 = tv3;
    this.tvAllowedDuration = tvAllowedDuration;
    this.tvBranchName = tvBranchName;
    this.tvClassTime = tvClassTime;
    this.tvCredits = tvCredits;
    this.tvCreditsNote = tvCreditsNote;
    this.tvProviderName = tvProviderName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInConfirmSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInConfirmSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent, and
    // bind receives the right view. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.check_in_confirm_summary, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInConfirmSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block early and skips the return, so control reaches the error path
    // with id still set to the view that was not found. Lookups run top to bottom, so when several
    // views are absent only the first, btn_confirm before btn_view_all and so on, is reported.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the descendants of rootView, so a view nested inside the card
      // or inner layouts is still found.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      AppCompatButton btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.cv_provider;
      CardView cvProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvProvider == null) {
        break missingId;
      }

      id = R.id.iv_provider_logo;
      AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv3;
      ConstraintLayout tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_allowed_duration;
      TextView tvAllowedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowedDuration == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_credits_note;
      TextView tvCreditsNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsNote == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CheckInConfirmSummaryBinding((LinearLayout) rootView, btnConfirm, btnViewAll,
          cvProvider, ivProviderLogo, linearLayout4, tv3, tvAllowedDuration, tvBranchName,
          tvClassTime, tvCredits, tvCreditsNote, tvProviderName, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view. For example, a missing tv_title is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
