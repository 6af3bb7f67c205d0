/*
 * Gives typed access to the views of the item_saved_card_info layout: a ConstraintLayout root with
 * two image views and two text views. inflate hands the root to bind. bind checks the four
 * children by id, casts the root for clCardInfo and passes everything to the constructor, or
 * throws if a child is missing.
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

public final class ItemSavedCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImage;

  /**
   * Same object as the root, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout clCardInfo;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Typed as an image view: bind looks it up as AppCompatImageView, so code using it must not
   * treat it as a TextView.
   */
  @NonNull
  public final AppCompatImageView tvDeleteCard;

  @NonNull
  public final TextView tvExpirationDate;

  private ItemSavedCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImage, @NonNull ConstraintLayout clCardInfo,
      @NonNull TextView tvCardNumber, @NonNull AppCompatImageView tvDeleteCard,
      @NonNull TextView tvExpirationDate) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.clCardInfo = clCardInfo;
    this.tvCardNumber = tvCardNumber;
    this.tvDeleteCard = tvDeleteCard;
    this.tvExpirationDate = tvExpirationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only when asked, so bind always gets the layout's root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_saved_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedCardInfoBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The root is cast here, not searched for, since findChildViewById only looks at
      // descendants. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clCardInfo = (ConstraintLayout) rootView;

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_delete_card;
      AppCompatImageView tvDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCard == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      return new ItemSavedCardInfoBinding((ConstraintLayout) rootView, cardImage, clCardInfo,
          tvCardNumber, tvDeleteCard, tvExpirationDate);
    }
    // Example: if tv_expiration_date is absent, the first three lookups succeed and the fourth
    // breaks with id set to R.id.tv_expiration_date, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
