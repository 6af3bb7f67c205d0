/*
 * Binds the item_home_network layout, whose root is a CardView, to typed fields for one network
 * item. inflate builds the layout and passes its root to bind, which looks up cl_networks,
 * iv_network_img and tv_network_name by id. cvPictures is not looked up: it is the root card
 * itself. A binding is returned only when all lookups succeed; otherwise the first missing id is
 * reported.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemHomeNetworkBinding implements ViewBinding {
  /**
   * This is the same CardView object as cvPictures, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clNetworks;

  /**
   * This is not a child view. bind assigns the root card here, so styling cvPictures styles the
   * whole item.
   */
  @NonNull
  public final CardView cvPictures;

  @NonNull
  public final AppCompatImageView ivNetworkImg;

  @NonNull
  public final TextView tvNetworkName;

  private ItemHomeNetworkBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clNetworks, @NonNull CardView cvPictures,
      @NonNull AppCompatImageView ivNetworkImg, @NonNull TextView tvNetworkName) {
    this.rootView = rootView;
    this.clNetworks = clNetworks;
    this.cvPictures = cvPictures;
    this.ivNetworkImg = ivNetworkImg;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the card detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so with cl_networks and tv_network_name both absent, the
      // message names cl_networks.
      id = R.id.cl_networks;
      ConstraintLayout clNetworks = ViewBindings.findChildViewById(rootView, id);
      if (clNetworks == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly, but the cast throws
      // ClassCastException if the root is not a CardView.
      CardView cvPictures = (CardView) rootView;

      id = R.id.iv_network_img;
      AppCompatImageView ivNetworkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkImg == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new ItemHomeNetworkBinding((CardView) rootView, clNetworks, cvPictures, ivNetworkImg,
          tvNetworkName);
    }
    // id still holds the value set before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
