/*
 * Holds typed references to the views of the item_referral_faq layout, rooted at a LinearLayout.
 * Callers either inflate it or bind an existing root. bind resolves the button, the image and
 * three text views by id in a fixed order, and constructs the object only when all five exist.
 * Otherwise it throws with the first missing id. The fields are final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class ItemReferralFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShareCode;

  @NonNull
  public final AppCompatImageView ivFaq;

  /**
   * Alias of the root view rather than a child, so writes through it affect the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFaqDesc;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final TextView tvNeedU;

  private ItemReferralFaqBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShareCode, @NonNull AppCompatImageView ivFaq,
      @NonNull LinearLayout llContainer, @NonNull TextView tvFaqDesc, @NonNull TextView tvFaqTitle,
      @NonNull TextView tvNeedU) {
    this.rootView = rootView;
    this.btnShareCode = btnShareCode;
    this.ivFaq = ivFaq;
    this.llContainer = llContainer;
    this.tvFaqDesc = tvFaqDesc;
    this.tvFaqTitle = tvFaqTitle;
    this.tvNeedU = tvNeedU;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always receives the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_referral_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralFaqBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the constructor to the throw after this block.
    missingId: {
      id = R.id.btn_share_code;
      AppCompatButton btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.iv_faq;
      AppCompatImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      // Taken by cast because the lookup helper never matches the root itself; this also means the
      // method requires a LinearLayout root.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_faq_desc;
      TextView tvFaqDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqDesc == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.tv_need_u;
      TextView tvNeedU = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedU == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field is null.
      return new ItemReferralFaqBinding((LinearLayout) rootView, btnShareCode, ivFaq, llContainer,
          tvFaqDesc, tvFaqTitle, tvNeedU);
    }
    // Turns the id of the failed lookup into its resource name for the message. A missing
    // tv_need_u, say, is then reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
