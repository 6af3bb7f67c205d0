/*
 * Binds the dialog_custom_code_tips layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree, and bind looks up five required children by ID, throwing with the resource name
 * of the first one missing. The root is also exposed as llContainer, so two fields hold the same
 * LinearLayout.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class DialogCustomCodeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, since bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvChooseFor;

  @NonNull
  public final TextView tvReferralCode;

  private DialogCustomCodeTipsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull TextView tvChooseFor, @NonNull TextView tvReferralCode) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivClose = ivClose;
    this.line = line;
    this.llContainer = llContainer;
    this.tvChooseFor = tvChooseFor;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens below, so bind always gets
    // the inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_code_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCodeTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view that the message
    // below reports.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the container that is the layout root
      // is taken by casting rootView. No ID check is done here, and a root of another type throws
      // ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_choose_for;
      TextView tvChooseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFor == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      return new DialogCustomCodeTipsBinding((LinearLayout) rootView, btnDone, ivClose, line,
          llContainer, tvChooseFor, tvReferralCode);
    }
    // Only reached after a break. For example, a layout without tv_referral_code passes the four
    // earlier lookups, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
