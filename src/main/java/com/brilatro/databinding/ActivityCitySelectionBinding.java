/*
 * Binds activity_city_selection to typed fields around a FrameLayout root. inflate builds the
 * tree, and bind finds the eight required children by id, giving direct access to the city list,
 * search box, GPS row, progress bar, toolbar and error text. A missing child makes bind throw with
 * that view's resource name, and a child of the wrong class throws ClassCastException.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ActivityCitySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView citiesList;

  /**
   * This field is the AppCompat SearchView, so a framework SearchView under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final SearchView citySearchView;

  @NonNull
  public final ConstraintLayout gpsContainer;

  @NonNull
  public final ImageView gpsImg;

  @NonNull
  public final LinearLayout llCitiesContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorMsg;

  private ActivityCitySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView citiesList, @NonNull SearchView citySearchView,
      @NonNull ConstraintLayout gpsContainer, @NonNull ImageView gpsImg,
      @NonNull LinearLayout llCitiesContainer, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.citiesList = citiesList;
    this.citySearchView = citySearchView;
    this.gpsContainer = gpsContainer;
    this.gpsImg = gpsImg;
    this.llCitiesContainer = llCitiesContainer;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call so that the returned view is the layout root,
    // which is what bind casts and searches.
    View root = inflater.inflate(R.layout.activity_city_selection, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these checks decides which id is reported when more than one is missing, with
    // cities_list checked first.
    missingId: {
      id = R.id.cities_list;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.city_search_view;
      SearchView citySearchView = ViewBindings.findChildViewById(rootView, id);
      if (citySearchView == null) {
        break missingId;
      }

      id = R.id.gps_container;
      ConstraintLayout gpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpsContainer == null) {
        break missingId;
      }

      id = R.id.gps_img;
      ImageView gpsImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsImg == null) {
        break missingId;
      }

      id = R.id.ll_cities_container;
      LinearLayout llCitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCitiesContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root element becomes
      // another type.
      return new ActivityCitySelectionBinding((FrameLayout) rootView, citiesList, citySearchView,
          gpsContainer, gpsImg, llCitiesContainer, progress, toolbar, tvErrorMsg);
    }
    // getResourceName turns the int id kept from the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
