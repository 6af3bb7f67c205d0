/*
 * Wraps one inflated item_near_provider layout and exposes its views as final typed fields, so
 * callers read them without repeated lookups. The two inflate methods build the view tree and hand
 * its root to bind. bind resolves every required child by id, casts the root for the fields that
 * name it, and passes everything to the private constructor. Fields never change after
 * construction and nothing is shared between instances. A missing child makes bind throw rather
 * than return a partly filled object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemNearProviderBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. It is the same object as llContainer,
   * because bind fills both from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cvPictures;

  @NonNull
  public final CardView cvSlider;

  @NonNull
  public final CardView flProviderLogo;

  @NonNull
  public final AppCompatImageView iv3d;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivProviderImg;

  @NonNull
  public final AppCompatImageView ivProviderLogo;

  @NonNull
  public final View line;

  /**
   * Not a separate child: bind fills it by casting the root, so changes made through it also
   * change the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout llProductContainer;

  @NonNull
  public final TextView tvBranchCapacity;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when stored.
   */
  private ItemNearProviderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cvPictures,
      @NonNull CardView cvSlider, @NonNull CardView flProviderLogo,
      @NonNull AppCompatImageView iv3d, @NonNull AppCompatImageView ivFav,
      @NonNull AppCompatImageView ivProviderImg, @NonNull AppCompatImageView ivProviderLogo,
      @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout llProductContainer, @NonNull TextView tvBranchCapacity,
      @NonNull TextView tvDistance, @NonNull TextView tvNetworkName, @NonNull TextView tvProviderName,
      @NonNull TextView tvRating, @NonNull TextView tvRatingCount) {
    this.rootView = rootView;
    this.cvPictures = cvPictures;
    this.cvSlider = cvSlider;
    this.flProviderLogo = flProviderLogo;
    this.iv3d = iv3d;
    this.ivFav = ivFav;
    this.ivProviderImg = ivProviderImg;
    this.ivProviderLogo = ivProviderLogo;
    this.line = line;
    this.llContainer = llContainer;
    this.llProductContainer = llProductContainer;
    this.tvBranchCapacity = tvBranchCapacity;
    this.tvDistance = tvDistance;
    this.tvNetworkName = tvNetworkName;
    this.tvProviderName = tvProviderName;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ItemNearProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Attach
    // stays false so the inflater returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_near_provider, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached, so the result sees the same view
    // tree either way.
    return bind(root);
  }

  @NonNull
  public static ItemNearProviderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a failed lookup it is the id that the error
    // message names.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw below. The lookups stop at the first missing view, so only one id is
    // reported even when several are absent.
    missingId: {
      id = R.id.cv_pictures;
      FrameLayout cvPictures = ViewBindings.findChildViewById(rootView, id);
      if (cvPictures == null) {
        break missingId;
      }

      id = R.id.cv_slider;
      CardView cvSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvSlider == null) {
        break missingId;
      }

      id = R.id.fl_provider_logo;
      CardView flProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (flProviderLogo == null) {
        break missingId;
      }

      id = R.id.iv_3d;
      AppCompatImageView iv3d = ViewBindings.findChildViewById(rootView, id);
      if (iv3d == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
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

      // findChildViewById searches only below the root, never the root itself, so the field for
      // the root is taken by casting. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_product_container;
      ConstraintLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.tv_branch_capacity;
      TextView tvBranchCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchCapacity == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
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

      // Reached only when all fifteen lookups returned non-null. The root is cast again for
      // rootView, so rootView and llContainer end up as the same object.
      return new ItemNearProviderBinding((LinearLayout) rootView, cvPictures, cvSlider,
          flProviderLogo, iv3d, ivFav, ivProviderImg, ivProviderLogo, line, llContainer,
          llProductContainer, tvBranchCapacity, tvDistance, tvNetworkName, tvProviderName, tvRating,
          tvRatingCount);
    }
    // getResourceName gives the qualified package:type/entry name. For example, a missing
    // tv_distance yields a message ending in id/tv_distance. The NullPointerException therefore
    // reports a layout without a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
