/*
 * Binds the item_subscriber layout, rooted at a ConstraintLayout, to an image view and three text
 * views. inflate produces the tree and delegates to bind. bind finds each child by id in order,
 * then either builds the object or throws naming the first id it could not find. No field aliases
 * the root, so every field except rootView comes from a lookup.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemSubscriberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvSubscriber;

  private ItemSubscriberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUser, @NonNull TextView tvAmount,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvSubscriber) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvAmount = tvAmount;
    this.tvExpirationDate = tvExpirationDate;
    this.tvSubscriber = tvSubscriber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_subscriber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out here, skipping the constructor and landing on the throw.
    missingId: {
      id = R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_subscriber;
      TextView tvSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriber == null) {
        break missingId;
      }

      // Only reached with all four children found. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new ItemSubscriberBinding((ConstraintLayout) rootView, ivUser, tvAmount,
          tvExpirationDate, tvSubscriber);
    }
    // For example, a layout without tv_amount stops at the second lookup, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
