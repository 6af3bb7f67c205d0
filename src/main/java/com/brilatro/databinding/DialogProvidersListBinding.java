/*
 * Binds the dialog_providers_list layout, whose RelativeLayout root is also exposed as
 * llContainer, to fifteen typed public fields. inflate produces the tree and hands its root to
 * bind. bind resolves fourteen children by ID in a fixed order and takes the container from the
 * root itself. The first missing ID stops binding with a NullPointerException naming its resource,
 * so a caller never receives a partly bound instance.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilatro.R;

public final class DialogProvidersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView citiesAnimation;

  @NonNull
  public final CardView cvMultiCities;

  @NonNull
  public final LinearLayoutCompat lNotFound;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Same object as rootView; bind assigns it from the root because the child search excludes the
   * starting view.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final ConstraintLayout llProductContainer;

  @NonNull
  public final RecyclerView rvBranchesList;

  @NonNull
  public final RecyclerView rvCities;

  /**
   * A NestedScrollView found by ID inside the layout, separate from the root, which is a
   * RelativeLayout.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNoProviders;

  @NonNull
  public final TextView tvOkayGotIt;

  @NonNull
  public final TextView tvOpenMap;

  /**
   * Private so every instance passes through bind's lookups first; the arguments are stored as
   * given.
   */
  private DialogProvidersListBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView citiesAnimation, @NonNull CardView cvMultiCities,
      @NonNull LinearLayoutCompat lNotFound, @NonNull View line, @NonNull View line2,
      @NonNull RelativeLayout llContainer, @NonNull ConstraintLayout llProductContainer,
      @NonNull RecyclerView rvBranchesList, @NonNull RecyclerView rvCities,
      @NonNull NestedScrollView scroll, @NonNull TextView tv2, @NonNull TextView tvNew,
      @NonNull TextView tvNoProviders, @NonNull TextView tvOkayGotIt, @NonNull TextView tvOpenMap) {
    this.rootView = rootView;
    this.citiesAnimation = citiesAnimation;
    this.cvMultiCities = cvMultiCities;
    this.lNotFound = lNotFound;
    this.line = line;
    this.line2 = line2;
    this.llContainer = llContainer;
    this.llProductContainer = llProductContainer;
    this.rvBranchesList = rvBranchesList;
    this.rvCities = rvCities;
    this.scroll = scroll;
    this.tv2 = tv2;
    this.tvNew = tvNew;
    this.tvNoProviders = tvNoProviders;
    this.tvOkayGotIt = tvOkayGotIt;
    this.tvOpenMap = tvOpenMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvidersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvidersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit the root's layout params to that container, while the
    // false flag keeps the return value as the inflated root that bind needs. addView below then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_providers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvidersListBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each lookup means its value at a break is the first absent view. For
    // example, with only rv_cities missing, the seven lookups before it succeed and id ends as
    // R.id.rv_cities.
    missingId: {
      id = R.id.cities_animation;
      LottieAnimationView citiesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (citiesAnimation == null) {
        break missingId;
      }

      id = R.id.cv_multi_cities;
      CardView cvMultiCities = ViewBindings.findChildViewById(rootView, id);
      if (cvMultiCities == null) {
        break missingId;
      }

      id = R.id.l_not_found;
      LinearLayoutCompat lNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lNotFound == null) {
        break missingId;
      }

      // line and line2 are typed as plain View, so a view of any class with these IDs is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Not looked up by ID, because findChildViewById never returns the view it starts from. The
      // root container is cast directly, and a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_product_container;
      ConstraintLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.rv_branches_list;
      // Because the result is typed as RecyclerView, a view of another class under this ID fails
      // with ClassCastException rather than producing null.
      RecyclerView rvBranchesList = ViewBindings.findChildViewById(rootView, id);
      if (rvBranchesList == null) {
        break missingId;
      }

      id = R.id.rv_cities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_no_providers;
      TextView tvNoProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProviders == null) {
        break missingId;
      }

      id = R.id.tv_okay_got_it;
      TextView tvOkayGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvOkayGotIt == null) {
        break missingId;
      }

      id = R.id.tv_open_map;
      TextView tvOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMap == null) {
        break missingId;
      }

      // Reached after all fourteen lookups succeed. The root is cast again for the private
      // rootView field, so rootView and llContainer are the same object.
      return new DialogProvidersListBinding((RelativeLayout) rootView, citiesAnimation,
          cvMultiCities, lNotFound, line, line2, llContainer, llProductContainer, rvBranchesList,
          rvCities, scroll, tv2, tvNew, tvNoProviders, tvOkayGotIt, tvOpenMap);
    }
    // Turns the failing id into its resource name so the message identifies the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
