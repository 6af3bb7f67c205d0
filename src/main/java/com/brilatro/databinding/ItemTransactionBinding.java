/*
 * Exposes the views of the item_transaction layout as final typed fields. The root is a
 * ConstraintLayout holding a CardView, two image views and three text views. Callers use inflate,
 * which passes the new root to bind, or call bind on a root they already have. bind resolves the
 * six children in a fixed order and returns a binding only when all exist. The first missing child
 * ends the search with an exception that names it.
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

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvWallet;

  @NonNull
  public final AppCompatImageView icLauncher;

  @NonNull
  public final AppCompatImageView ivDumbbells;

  /**
   * Looked up by R.id.transition_type, so the layout must define that id on a TextView for bind to
   * succeed.
   */
  @NonNull
  public final TextView transitionType;

  @NonNull
  public final TextView tvAmountFromWallet;

  @NonNull
  public final TextView tvTransactionDate;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvWallet,
      @NonNull AppCompatImageView icLauncher, @NonNull AppCompatImageView ivDumbbells,
      @NonNull TextView transitionType, @NonNull TextView tvAmountFromWallet,
      @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.cvWallet = cvWallet;
    this.icLauncher = icLauncher;
    this.ivDumbbells = ivDumbbells;
    this.transitionType = transitionType;
    this.tvAmountFromWallet = tvAmountFromWallet;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attach stays false so the inflater returns
    // this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only path to the throw; a normal pass returns from inside
    // it.
    missingId: {
      id = R.id.cv_wallet;
      CardView cvWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvWallet == null) {
        break missingId;
      }

      id = R.id.ic_launcher;
      AppCompatImageView icLauncher = ViewBindings.findChildViewById(rootView, id);
      if (icLauncher == null) {
        break missingId;
      }

      id = R.id.iv_dumbbells;
      AppCompatImageView ivDumbbells = ViewBindings.findChildViewById(rootView, id);
      if (ivDumbbells == null) {
        break missingId;
      }

      id = R.id.transition_type;
      TextView transitionType = ViewBindings.findChildViewById(rootView, id);
      if (transitionType == null) {
        break missingId;
      }

      id = R.id.tv_amount_from_wallet;
      TextView tvAmountFromWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFromWallet == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      // All six lookups have returned non-null by this point. The cast requires a ConstraintLayout
      // root.
      return new ItemTransactionBinding((ConstraintLayout) rootView, cvWallet, icLauncher,
          ivDumbbells, transitionType, tvAmountFromWallet, tvTransactionDate);
    }
    // id is whichever lookup broke out. For example, it is R.id.cv_wallet if the card is missing,
    // since that lookup comes first and stops the search at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
