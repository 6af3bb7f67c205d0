/*
 * Binds the activity_category layout to typed view fields. inflate builds the view tree, then bind
 * looks up each of the fifteen required children by id and, when all are found, wraps them
 * together with the ConstraintLayout root in one object whose fields never change. If any child is
 * missing, bind throws a NullPointerException naming that view's resource, so a layout edit that
 * drops or renames an id fails when binding rather than later on first use.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, while the public fields hold the
   * children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCategoryImg;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayoutCompat lNotFound;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllNetworks;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvGenderCity;

  @NonNull
  public final TextView tvNearMe;

  @NonNull
  public final TextView tvOpenNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and its lookups ensure
   * no field is ever null.
   */
  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivCategoryImg, @NonNull ImageView ivFilter,
      @NonNull LinearLayoutCompat lNotFound, @NonNull LinearLayout llFilter,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvBranches, @NonNull Toolbar toolbar,
      @NonNull TextView tvAllNetworks, @NonNull TextView tvCredits, @NonNull TextView tvGenderCity,
      @NonNull TextView tvNearMe, @NonNull TextView tvOpenNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.ivCategoryImg = ivCategoryImg;
    this.ivFilter = ivFilter;
    this.lNotFound = lNotFound;
    this.llFilter = llFilter;
    this.progress = progress;
    this.rvBranches = rvBranches;
    this.toolbar = toolbar;
    this.tvAllNetworks = tvAllNetworks;
    this.tvCredits = tvCredits;
    this.tvGenderCity = tvGenderCity;
    this.tvNearMe = tvNearMe;
    this.tvOpenNow = tvOpenNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is always false
    // here. Inflating with attach true would return the parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first miss ends the search, so only one id is reported
    // even when several are absent.
    missingId: {
      id = R.id.header;
      // findChildViewById searches below rootView, so a view with this id elsewhere in the window
      // does not count. If the view found has a different class, this assignment throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_category_img;
      ImageView ivCategoryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImg == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.l_not_found;
      LinearLayoutCompat lNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lNotFound == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // The ids progress and toolbar are also used by other layouts, but the lookup is scoped to
      // this root, so those layouts cannot supply these views.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_branches;
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_networks;
      TextView tvAllNetworks = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNetworks == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_gender_city;
      TextView tvGenderCity = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderCity == null) {
        break missingId;
      }

      id = R.id.tv_near_me;
      TextView tvNearMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMe == null) {
        break missingId;
      }

      id = R.id.tv_open_now;
      TextView tvOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups succeeded. The cast throws ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, header, ivBack, ivCategoryImg,
          ivFilter, lNotFound, llFilter, progress, rvBranches, toolbar, tvAllNetworks, tvCredits,
          tvGenderCity, tvNearMe, tvOpenNow, tvTitle);
    }
    // Only reached after a break, so no partial binding is ever returned. getResourceName gives
    // the package:id/name form, for example ending in id/tv_title when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
