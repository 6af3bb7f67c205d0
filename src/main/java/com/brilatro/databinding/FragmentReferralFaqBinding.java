/*
 * Holds typed references to the views of the referral FAQ layout: a LinearLayout root with a pager
 * indicator, a back image, a list and a stories progress bar. Both inflate overloads lead into
 * bind. bind looks up each child by id and builds the instance only when all four are found, so
 * every public field is non-null once an instance is returned. The object keeps no other state:
 * callers reach the views through its fields and the root through getRoot.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.teresaholfeld.stories.StoriesProgressView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentReferralFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvReferralFaq;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  /**
   * Private, so bind is the only way to create an instance, and every reference has already passed
   * its null check.
   */
  private FragmentReferralFaqBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvReferralFaq, @NonNull StoriesProgressView storiesProgressView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.rvReferralFaq = rvReferralFaq;
    this.storiesProgressView = storiesProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs; attaching is then done by hand. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_referral_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_referral_faq;
      RecyclerView rvReferralFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvReferralFaq == null) {
        break missingId;
      }

      id = R.id.stories_progress_view;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentReferralFaqBinding((LinearLayout) rootView, indicator, ivBack,
          rvReferralFaq, storiesProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
