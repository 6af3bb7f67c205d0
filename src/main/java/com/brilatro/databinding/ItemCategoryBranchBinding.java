/*
 * Binds the views of the item_category_branch layout to typed fields, so a caller can fill one
 * branch row without repeated id lookups. Both inflate overloads build the layout and hand its
 * root to bind. bind finds each required child by id, then passes them all to the private
 * constructor, and it can also be called on a view inflated elsewhere. An instance exists only
 * when every lookup succeeded, so all public fields are non-null. The binding holds nothing but
 * these references into one inflated tree.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemCategoryBranchBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as llContainer, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPictures;

  @NonNull
  public final CardView flProviderLogo;

  @NonNull
  public final AppCompatImageView ivProviderImg;

  @NonNull
  public final AppCompatImageView ivProviderLogo;

  @NonNull
  public final View line;

  /**
   * This is not a separate child: bind assigns the root view itself here, so padding, visibility
   * or listeners set on llContainer apply to the whole row.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout llProductContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvClasses;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  /**
   * The constructor is private so instances come only from bind, which has already confirmed that
   * each argument was found.
   */
  private ItemCategoryBranchBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPictures,
      @NonNull CardView flProviderLogo, @NonNull AppCompatImageView ivProviderImg,
      @NonNull AppCompatImageView ivProviderLogo, @NonNull View line,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout llProductContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvCategories, @NonNull TextView tvClasses,
      @NonNull TextView tvCredit, @NonNull TextView tvDistance, @NonNull TextView tvGender,
      @NonNull TextView tvProviderName, @NonNull TextView tvRating,
      @NonNull TextView tvRatingCount) {
    this.rootView = rootView;
    this.cvPictures = cvPictures;
    this.flProviderLogo = flProviderLogo;
    this.ivProviderImg = ivProviderImg;
    this.ivProviderLogo = ivProviderLogo;
    this.line = line;
    this.llContainer = llContainer;
    this.llProductContainer = llProductContainer;
    this.tvAddress = tvAddress;
    this.tvCategories = tvCategories;
    this.tvClasses = tvClasses;
    this.tvCredit = tvCredit;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvProviderName = tvProviderName;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout attributes that need a container's LayoutParams are not
    // applied, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies fitting layout parameters. Attaching is always false here and done
    // by hand below, so bind receives the layout's own root rather than the parent, which is what
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_category_branch, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBranchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are absent only the first is
      // reported. For example, with both tv_address and tv_rating missing, the message names
      // tv_address.
      id = R.id.cv_pictures;
      CardView cvPictures = ViewBindings.findChildViewById(rootView, id);
      if (cvPictures == null) {
        break missingId;
      }

      id = R.id.fl_provider_logo;
      CardView flProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (flProviderLogo == null) {
        break missingId;
      }

      id = R.id.iv_provider_img;
      AppCompatImageView ivProviderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderImg == null) {
        break missingId;
      }

      id = R.id.iv_provider_logo;
      AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // There is no lookup here; the root is cast straight to LinearLayout. A root of another type
      // fails with ClassCastException rather than the missing-view exception.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_product_container;
      ConstraintLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_classes;
      TextView tvClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvClasses == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned a view. The root is cast again for
      // the rootView field.
      return new ItemCategoryBranchBinding((LinearLayout) rootView, cvPictures, flProviderLogo,
          ivProviderImg, ivProviderLogo, line, llContainer, llProductContainer, tvAddress,
          tvCategories, tvClasses, tvCredit, tvDistance, tvGender, tvProviderName, tvRating,
          tvRatingCount);
    }
    // At this point id still holds the value assigned just before the break, which is the missing
    // view's id. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
