/*
 * Gathers typed references to the views of the fragment_providers layout, including the search
 * box, filter row, map preview, sliding panel, selected-branch card with its logo, name, address,
 * rating and credit texts, and the permission and empty-state views. Callers obtain an instance
 * only through inflate or bind. inflate loads the layout and passes its root to bind, which
 * resolves each child by id in a fixed order and constructs the object only when every one exists.
 * Four children are included layouts, so bind wraps each found view in its own binding class and
 * stores that nested binding rather than the raw view. The root ConstraintLayout is kept in two
 * fields, rootView and swipeRefreshLayout, which always refer to the same view.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Every field is final and set once by the private constructor, so one instance stays tied to a
 * single inflated tree; inflating again yields a new instance with new views.
 */
public final class FragmentProvidersBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object stored in swipeRefreshLayout, since
   * bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProvidersContainer;

  /**
   * Stored as a nested binding, not a View, so the included connection error layout's own children
   * are reached through this object rather than by a second id search.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final CardView flProviderLogo;

  @NonNull
  public final GenderSelectionBinding genderSelection;

  @NonNull
  public final DialogProvidersListBinding gyms;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivProviderLogo;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayoutCompat lNotFound;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEnableGps;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final KangarooNotAvailableBinding llNoProducts;

  @NonNull
  public final ConstraintLayout llSelectedBranch;

  @NonNull
  public final FrameLayout mapPreview;

  @NonNull
  public final SearchView productsSearchView;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout searchViewContainer;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanel;

  /**
   * Not searched for by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllActivities;

  @NonNull
  public final TextView tvClasses;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvOpenNow;

  @NonNull
  public final TextView tvPermissionRequired;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  /**
   * Private, so instances come only from bind, which has already checked every lookup and built
   * the four nested bindings before passing them in.
   */
  private FragmentProvidersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProvidersContainer,
      @NonNull ConnectionErrorBinding connectionError, @NonNull CardView flProviderLogo,
      @NonNull GenderSelectionBinding genderSelection, @NonNull DialogProvidersListBinding gyms,
      @NonNull ImageView ivFilter, @NonNull AppCompatImageView ivProviderLogo,
      @NonNull AppCompatImageView ivUser, @NonNull LinearLayoutCompat lNotFound,
      @NonNull View line, @NonNull LinearLayout llEnableGps, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout llMain, @NonNull KangarooNotAvailableBinding llNoProducts,
      @NonNull ConstraintLayout llSelectedBranch, @NonNull FrameLayout mapPreview,
      @NonNull SearchView productsSearchView, @NonNull FrameLayout progress,
      @NonNull LinearLayout searchViewContainer, @NonNull SlidingUpPanelLayout slidingUpPanel,
      @NonNull ConstraintLayout swipeRefreshLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvAllActivities, @NonNull TextView tvClasses, @NonNull TextView tvCredit,
      @NonNull TextView tvCredits, @NonNull TextView tvGender, @NonNull TextView tvOpenNow,
      @NonNull TextView tvPermissionRequired, @NonNull TextView tvProviderName,
      @NonNull TextView tvRating, @NonNull TextView tvRatingCount) {
    this.rootView = rootView;
    this.clProvidersContainer = clProvidersContainer;
    this.connectionError = connectionError;
    this.flProviderLogo = flProviderLogo;
    this.genderSelection = genderSelection;
    this.gyms = gyms;
    this.ivFilter = ivFilter;
    this.ivProviderLogo = ivProviderLogo;
    this.ivUser = ivUser;
    this.lNotFound = lNotFound;
    this.line = line;
    this.llEnableGps = llEnableGps;
    this.llFilter = llFilter;
    this.llMain = llMain;
    this.llNoProducts = llNoProducts;
    this.llSelectedBranch = llSelectedBranch;
    this.mapPreview = mapPreview;
    this.productsSearchView = productsSearchView;
    this.progress = progress;
    this.searchViewContainer = searchViewContainer;
    this.slidingUpPanel = slidingUpPanel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddress = tvAddress;
    this.tvAllActivities = tvAllActivities;
    this.tvClasses = tvClasses;
    this.tvCredit = tvCredit;
    this.tvCredits = tvCredits;
    this.tvGender = tvGender;
    this.tvOpenNow = tvOpenNow;
    this.tvPermissionRequired = tvPermissionRequired;
    this.tvProviderName = tvProviderName;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root is left detached, with no layout params
   * from a container, until the caller adds it.
   */
  @NonNull
  public static FragmentProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and done by hand below, because attaching during
    // inflation would return the parent and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_providers, parent, false);
    // Passing true requires a non-null parent; with null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvidersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves this block with id holding the
    // first view not found; the order of the steps therefore decides which missing view the error
    // reports.
    missingId: {
      id = R.id.cl_providers_container;
      ConstraintLayout clProvidersContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProvidersContainer == null) {
        break missingId;
      }

      // Only the include's root is checked by this lookup; the views inside it are resolved by
      // ConnectionErrorBinding.bind on the next step, so a problem there does not go through the
      // missingId break.
      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the later lookups; if a later view is
      // missing, this nested binding is simply discarded along with the partial results.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.fl_provider_logo;
      CardView flProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (flProviderLogo == null) {
        break missingId;
      }

      id = R.id.gender_selection;
      View genderSelection = ViewBindings.findChildViewById(rootView, id);
      if (genderSelection == null) {
        break missingId;
      }
      // Same pattern as the connection error include: find the included root by id, then let
      // GenderSelectionBinding resolve the views inside it.
      GenderSelectionBinding binding_genderSelection = GenderSelectionBinding.bind(genderSelection);

      id = R.id.gyms;
      View gyms = ViewBindings.findChildViewById(rootView, id);
      if (gyms == null) {
        break missingId;
      }
      // The gyms include is wrapped as a DialogProvidersListBinding, so the field exposes that
      // layout's views through the nested object rather than as a plain View.
      DialogProvidersListBinding binding_gyms = DialogProvidersListBinding.bind(gyms);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_provider_logo;
      AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.l_not_found;
      LinearLayoutCompat lNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lNotFound == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_enable_gps;
      LinearLayout llEnableGps = ViewBindings.findChildViewById(rootView, id);
      if (llEnableGps == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_no_products;
      View llNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (llNoProducts == null) {
        break missingId;
      }
      // The include found under ll_no_products is bound as a KangarooNotAvailableBinding; the
      // field type follows the included layout, not the id name.
      KangarooNotAvailableBinding binding_llNoProducts = KangarooNotAvailableBinding.bind(llNoProducts);

      id = R.id.ll_selected_branch;
      ConstraintLayout llSelectedBranch = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedBranch == null) {
        break missingId;
      }

      id = R.id.map_preview;
      FrameLayout mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.products_search_view;
      SearchView productsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (productsSearchView == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_view_container;
      LinearLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.sliding_up_panel;
      SlidingUpPanelLayout slidingUpPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanel == null) {
        break missingId;
      }

      // No lookup and no null check: the cast ties this value to the root, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException. Because id is not reassigned and no
      // break can follow before the next assignment, the error path never reports this step.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      // From here on every child is a plain TextView, checked with the same pattern, and the first
      // missing one stops the search.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_activities;
      TextView tvAllActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvAllActivities == null) {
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

      id = R.id.tv_credits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_open_now;
      TextView tvOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNow == null) {
        break missingId;
      }

      id = R.id.tv_permission_required;
      TextView tvPermissionRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequired == null) {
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

      // Every lookup succeeded when control reaches this line. The root is cast again for
      // rootView, and the nested bindings go into the four fields typed as binding classes.
      return new FragmentProvidersBinding((ConstraintLayout) rootView, clProvidersContainer,
          binding_connectionError, flProviderLogo, binding_genderSelection, binding_gyms, ivFilter,
          ivProviderLogo, ivUser, lNotFound, line, llEnableGps, llFilter, llMain, binding_llNoProducts,
          llSelectedBranch, mapPreview, productsSearchView, progress, searchViewContainer,
          slidingUpPanel, swipeRefreshLayout, tvAddress, tvAllActivities, tvClasses, tvCredit,
          tvCredits, tvGender, tvOpenNow, tvPermissionRequired, tvProviderName, tvRating,
          tvRatingCount);
    }
    // getResourceName converts the numeric id to its package:type/name form, so a missing rating
    // text, for example, yields a name ending in id/tv_rating in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive an
    // instance with some view references absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
