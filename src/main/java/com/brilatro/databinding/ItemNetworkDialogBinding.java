/*
 * Binds the item_network_dialog layout, whose root is a CardView, to four typed fields. inflate
 * builds the tree and passes its root to bind, which looks up the three named children. If one is
 * missing, bind throws an exception naming it; otherwise the private constructor stores them.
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

public final class ItemNetworkDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clNetworks;

  /**
   * Same object as the root: bind sets it by casting rootView, not by a lookup.
   */
  @NonNull
  public final CardView cvPictures;

  @NonNull
  public final AppCompatImageView ivNetworkImg;

  @NonNull
  public final TextView tvNetworkName;

  private ItemNetworkDialogBinding(@NonNull CardView rootView,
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
  public static ItemNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns this layout's root with parent-derived
    // layout parameters. An attach request is honoured by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_network_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_networks;
      ConstraintLayout clNetworks = ViewBindings.findChildViewById(rootView, id);
      if (clNetworks == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only searches its descendants, so it
      // is cast instead. A root of another type throws ClassCastException.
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

      return new ItemNetworkDialogBinding((CardView) rootView, clNetworks, cvPictures, ivNetworkImg,
          tvNetworkName);
    }
    // id still holds the lookup that failed, e.g. R.id.iv_network_img if the image view is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
