/*
 * Binds the item_city layout's iv_checked image, line view and tv_cityname text to typed fields on
 * a LinearLayout root. Both inflate overloads end in bind, which checks the three ids in that
 * order. It either returns a binding holding all three or throws a NullPointerException naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  /**
   * This is bound as a plain View, so only View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCityname;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivChecked,
      @NonNull View line, @NonNull TextView tvCityname) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.line = line;
    this.tvCityname = tvCityname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides the error: a layout lacking both iv_checked and tv_cityname reports
      // iv_checked.
      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_cityname;
      TextView tvCityname = ViewBindings.findChildViewById(rootView, id);
      if (tvCityname == null) {
        break missingId;
      }

      return new ItemCityBinding((LinearLayout) rootView, ivChecked, line, tvCityname);
    }
    // The name comes from id as it stood at the break, so it always names the view whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
