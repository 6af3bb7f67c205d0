/*
 * Holds typed references to the views of the gender_selection layout, whose root is a FrameLayout.
 * inflate creates the layout and passes it to bind, which can also wrap a root inflated elsewhere.
 * bind looks up seven children by id in a fixed order and throws as soon as one is missing. The
 * root is stored twice, once privately for getRoot and once as the public flContainer. The
 * instance holds no state apart from these final references.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class GenderSelectionBinding implements ViewBinding {
  /**
   * The same object as flContainer; kept private and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView citiesList;

  /**
   * The layout root, not a child; it is filled by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout l1Cities;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvBranchesList;

  @NonNull
  public final TextView tvActivitiesIn;

  @NonNull
  public final TextView tvChooseFor;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private GenderSelectionBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull RecyclerView citiesList, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout l1Cities, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvBranchesList, @NonNull TextView tvActivitiesIn,
      @NonNull TextView tvChooseFor) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.citiesList = citiesList;
    this.flContainer = flContainer;
    this.l1Cities = l1Cities;
    this.llContainer = llContainer;
    this.rvBranchesList = rvBranchesList;
    this.tvActivitiesIn = tvActivitiesIn;
    this.tvChooseFor = tvChooseFor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // On a failed lookup the code jumps past this block, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cities_list;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      // Taken by cast because the lookups search under the root and cannot return it; if the root
      // is not a FrameLayout this throws ClassCastException, with no missing-id message.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.l1_cities;
      LinearLayout l1Cities = ViewBindings.findChildViewById(rootView, id);
      if (l1Cities == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_branches_list;
      RecyclerView rvBranchesList = ViewBindings.findChildViewById(rootView, id);
      if (rvBranchesList == null) {
        break missingId;
      }

      // The id keeps its mixed-case name, and the lookup must match it exactly.
      id = R.id.tv_Activities_in;
      TextView tvActivitiesIn = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesIn == null) {
        break missingId;
      }

      id = R.id.tv_choose_for;
      TextView tvChooseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFor == null) {
        break missingId;
      }

      // Both the first argument and flContainer are the same root view, cast twice.
      return new GenderSelectionBinding((FrameLayout) rootView, btnConfirm, citiesList, flContainer,
          l1Cities, llContainer, rvBranchesList, tvActivitiesIn, tvChooseFor);
    }
    // Maps the failing id to its resource name; if l1_cities is absent, the name printed is the
    // one for l1_cities, since it comes before ll_container in the checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
