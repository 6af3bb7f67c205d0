/*
 * Holds typed references to one row of the item_activity_check_list layout: a LinearLayout root
 * holding a CheckBox, an ImageView and a TextView. inflate creates the row and passes it to bind,
 * which looks up the three children and throws if one is missing. bind can also wrap a row
 * inflated elsewhere. Every field is final and non-null once built.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chActivity;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final TextView tvActivity;

  /**
   * Private, so rows are only wrapped through bind after all three views are found.
   */
  private ItemActivityCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chActivity, @NonNull ImageView ivActivity, @NonNull TextView tvActivity) {
    this.rootView = rootView;
    this.chActivity = chActivity;
    this.ivActivity = ivActivity;
    this.tvActivity = tvActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true, addView attaches
    // the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCheckListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in the order ch_activity, iv_activity, tv_activity, and the first absent
      // view is the one reported.
      id = R.id.ch_activity;
      CheckBox chActivity = ViewBindings.findChildViewById(rootView, id);
      if (chActivity == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the row root is not a LinearLayout.
      return new ItemActivityCheckListBinding((LinearLayout) rootView, chActivity, ivActivity,
          tvActivity);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
