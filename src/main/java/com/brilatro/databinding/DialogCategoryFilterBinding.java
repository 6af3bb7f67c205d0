/*
 * Gives typed access to the child views of the dialog_category_filter layout, so callers can reach
 * each one without calling findViewById themselves. There are two ways in: either inflate overload
 * builds the layout and ends in bind, or a caller passes a view already inflated from that layout
 * straight to bind. bind looks up thirty-two required ids in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws a NullPointerException that names the first id
 * it could not find. Once built, the object never changes: every field is final and is set once by
 * the private constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class DialogCategoryFilterBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, kept under its ConstraintLayout type. getRoot
   * returns it, and every public field below is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnClearFilters;

  @NonNull
  public final AppCompatImageView ivCheckedNewest;

  @NonNull
  public final AppCompatImageView ivCheckedPopular;

  @NonNull
  public final AppCompatImageView ivCheckedTopRated;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout lNewest;

  @NonNull
  public final LinearLayout lPopular;

  @NonNull
  public final LinearLayout lSort;

  @NonNull
  public final LinearLayout lTopRated;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line22;

  @NonNull
  public final View line3;

  @NonNull
  public final View line33;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the RecyclerView itself is bound. Nothing in this class sets an adapter on it, and a
   * RecyclerView shows no rows until some code sets one.
   */
  @NonNull
  public final RecyclerView rvActivities;

  /**
   * Only the switch is referenced. This class never reads its checked state or registers a
   * listener on it.
   */
  @NonNull
  public final SwitchCompat swOpenNow;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvActivities;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFiltersNote;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvOpenNowTxt;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTopRated;

  private DialogCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnClearFilters, @NonNull AppCompatImageView ivCheckedNewest,
      @NonNull AppCompatImageView ivCheckedPopular, @NonNull AppCompatImageView ivCheckedTopRated,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout lNewest,
      @NonNull LinearLayout lPopular, @NonNull LinearLayout lSort, @NonNull LinearLayout lTopRated,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull View line22,
      @NonNull View line3, @NonNull View line33, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvActivities, @NonNull SwitchCompat swOpenNow,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvActivities,
      @NonNull TextView tvAvailability, @NonNull TextView tvFilter, @NonNull TextView tvFiltersNote,
      @NonNull TextView tvNewest, @NonNull TextView tvOpenNowTxt, @NonNull TextView tvPopular,
      @NonNull TextView tvSort, @NonNull TextView tvTopRated) {
    // These are plain assignments in parameter order. Nothing is checked or copied here, because
    // all the checks happen in bind before this call.
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnApply = btnApply;
    this.btnClearFilters = btnClearFilters;
    this.ivCheckedNewest = ivCheckedNewest;
    this.ivCheckedPopular = ivCheckedPopular;
    this.ivCheckedTopRated = ivCheckedTopRated;
    this.ivClose = ivClose;
    this.lNewest = lNewest;
    this.lPopular = lPopular;
    this.lSort = lSort;
    this.lTopRated = lTopRated;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line22 = line22;
    this.line3 = line3;
    this.line33 = line33;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.rvActivities = rvActivities;
    this.swOpenNow = swOpenNow;
    this.toolbar = toolbar;
    this.tvActivities = tvActivities;
    this.tvAvailability = tvAvailability;
    this.tvFilter = tvFilter;
    this.tvFiltersNote = tvFiltersNote;
    this.tvNewest = tvNewest;
    this.tvOpenNowTxt = tvOpenNowTxt;
    this.tvPopular = tvPopular;
    this.tvSort = tvSort;
    this.tvTopRated = tvTopRated;
  }

  /**
   * Satisfies ViewBinding while returning the concrete ConstraintLayout type, so callers that need
   * layout-specific methods do not have to cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout_ attributes are not resolved against any
   * container and the view is returned unattached. Use the three-argument overload when the future
   * parent is known.
   */
  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced by addView. A
   * null parent with true ends in a NullPointerException.
   */
  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given. The inflater can still build layout
    // params from parent, and the returned view stays the layout's own root rather than parent.
    // Attaching, if requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So if an id is missing, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Only looks up and checks views, and never inflates anything, so it accepts any view inflated
   * from this layout, wherever that happened.
   */
  @NonNull
  public static DialogCategoryFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup either falls through to the next one or breaks out of this block. The return at
    // the end is reached only when all thirty-two lookups succeed, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view there has this id. The result is assigned to a typed local, so a view of an unrelated
      // class under this id fails with ClassCastException instead of null.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_clear_filters;
      AppCompatButton btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.iv_checked_newest;
      AppCompatImageView ivCheckedNewest = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedNewest == null) {
        break missingId;
      }

      id = R.id.iv_checked_popular;
      AppCompatImageView ivCheckedPopular = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedPopular == null) {
        break missingId;
      }

      id = R.id.iv_checked_top_rated;
      AppCompatImageView ivCheckedTopRated = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedTopRated == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.l_newest;
      LinearLayout lNewest = ViewBindings.findChildViewById(rootView, id);
      if (lNewest == null) {
        break missingId;
      }

      id = R.id.l_popular;
      LinearLayout lPopular = ViewBindings.findChildViewById(rootView, id);
      if (lPopular == null) {
        break missingId;
      }

      id = R.id.l_sort;
      LinearLayout lSort = ViewBindings.findChildViewById(rootView, id);
      if (lSort == null) {
        break missingId;
      }

      id = R.id.l_top_rated;
      LinearLayout lTopRated = ViewBindings.findChildViewById(rootView, id);
      if (lTopRated == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The order of the lookups decides which id gets reported. If line2 and tv_sort were both
      // absent, the message would name line2, because it is checked first and the break skips
      // every later lookup.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line22;
      View line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line33;
      View line33 = ViewBindings.findChildViewById(rootView, id);
      if (line33 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.sw_open_now;
      SwitchCompat swOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (swOpenNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      TextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      // The id is tv_Availability, with a capital A, while the field is tvAvailability. This R.id
      // reference must match the layout's id exactly, or it no longer compiles.
      id = R.id.tv_Availability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filters_note;
      TextView tvFiltersNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersNote == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_open_now_txt;
      TextView tvOpenNowTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNowTxt == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all thirty-two views exist under the root.
      id = R.id.tv_top_rated;
      TextView tvTopRated = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRated == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another class that
      // still contains every id passes all the lookups and then fails here with
      // ClassCastException.
      return new DialogCategoryFilterBinding((ConstraintLayout) rootView, bottom, btnApply,
          btnClearFilters, ivCheckedNewest, ivCheckedPopular, ivCheckedTopRated, ivClose, lNewest,
          lPopular, lSort, lTopRated, line, line1, line2, line22, line3, line33, linearLayout2,
          main, nestedScrollView, rvActivities, swOpenNow, toolbar, tvActivities, tvAvailability,
          tvFilter, tvFiltersNote, tvNewest, tvOpenNowTxt, tvPopular, tvSort, tvTopRated);
    }
    // This is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns it into the package:type/entry form; for example, when the apply
    // button is absent the name ends in id/btn_apply.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result true. Callers either get a
    // fully populated holder or no holder at all, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
