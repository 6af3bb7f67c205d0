/*
 * Inflates or wraps the fragment_earned_credit layout under a FrameLayout root and exposes a
 * loading animation, containers, a RecyclerView, text views and a nested NoEarnedCreditBinding.
 * Both inflate overloads end in bind, which walks the IDs in fixed order. For no_earned_credit,
 * bind finds the embedded sub-layout's root and binds it through NoEarnedCreditBinding before
 * continuing. Any missing child ends in a NullPointerException naming the first absent ID, so a
 * returned object always has every field set.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;

public final class FragmentEarnedCreditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final LinearLayout llEarned;

  @NonNull
  public final LinearLayout llVisitsHistory;

  /**
   * Holds a binding for the embedded sub-layout rather than a view; its views are reached through
   * that binding's fields.
   */
  @NonNull
  public final NoEarnedCreditBinding noEarnedCredit;

  @NonNull
  public final RecyclerView rvSubscribers;

  @NonNull
  public final TextView tvCheckIn2;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvGymVisits2;

  @NonNull
  public final TextView tvSubscribers;

  private FragmentEarnedCreditBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull LinearLayout llEarned,
      @NonNull LinearLayout llVisitsHistory, @NonNull NoEarnedCreditBinding noEarnedCredit,
      @NonNull RecyclerView rvSubscribers, @NonNull TextView tvCheckIn2, @NonNull TextView tvEarned,
      @NonNull TextView tvGymVisits2, @NonNull TextView tvSubscribers) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.llEarned = llEarned;
    this.llVisitsHistory = llVisitsHistory;
    this.noEarnedCredit = noEarnedCredit;
    this.rvSubscribers = rvSubscribers;
    this.tvCheckIn2 = tvCheckIn2;
    this.tvEarned = tvEarned;
    this.tvGymVisits2 = tvGymVisits2;
    this.tvSubscribers = tvSubscribers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnedCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent provides layout params while inflating, and attaching happens only in addView below;
   * attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static FragmentEarnedCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_earned_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnedCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.ll_earned;
      LinearLayout llEarned = ViewBindings.findChildViewById(rootView, id);
      if (llEarned == null) {
        break missingId;
      }

      id = R.id.ll_visits_history;
      LinearLayout llVisitsHistory = ViewBindings.findChildViewById(rootView, id);
      if (llVisitsHistory == null) {
        break missingId;
      }

      id = R.id.no_earned_credit;
      // The sub-layout's root is looked up as a plain View because only NoEarnedCreditBinding.bind
      // needs its concrete type.
      View noEarnedCredit = ViewBindings.findChildViewById(rootView, id);
      if (noEarnedCredit == null) {
        break missingId;
      }
      // Reached only when the root above is found; an exception thrown inside this nested bind
      // leaves directly instead of through the missing-ID message below.
      NoEarnedCreditBinding binding_noEarnedCredit = NoEarnedCreditBinding.bind(noEarnedCredit);

      id = R.id.rv_subscribers;
      RecyclerView rvSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribers == null) {
        break missingId;
      }

      id = R.id.tv_check_in_2;
      TextView tvCheckIn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn2 == null) {
        break missingId;
      }

      id = R.id.tv_earned;
      TextView tvEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tv_gym_visits_2;
      TextView tvGymVisits2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGymVisits2 == null) {
        break missingId;
      }

      id = R.id.tv_subscribers;
      TextView tvSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribers == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's root to be that type; any other root throws
      // ClassCastException.
      return new FragmentEarnedCreditBinding((FrameLayout) rootView, animationLoading, llEarned,
          llVisitsHistory, binding_noEarnedCredit, rvSubscribers, tvCheckIn2, tvEarned,
          tvGymVisits2, tvSubscribers);
    }
    // getResourceName maps the numeric ID to its qualified name, of the form package:id/entry, so
    // the message shows which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
