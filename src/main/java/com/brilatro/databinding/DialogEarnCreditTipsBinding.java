/*
 * Holds typed references into the dialog_earn_credit_tips layout, whose LinearLayout root doubles
 * as llContainer. inflate builds the tree and passes its root to bind. bind finds four required
 * children by ID and throws a NullPointerException naming the first absent one. It follows the
 * same structure as DialogCustomCodeTipsBinding without the referral-code text view.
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

public final class DialogEarnCreditTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  /**
   * Same object as the root, set by casting in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvChooseFor;

  private DialogEarnCreditTipsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull TextView tvChooseFor) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivClose = ivClose;
    this.line = line;
    this.llContainer = llContainer;
    this.tvChooseFor = tvChooseFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnCreditTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnCreditTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind always receives the inflated root; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_earn_credit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarnCreditTipsBinding bind(@NonNull View rootView) {
    int id;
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

      // Taken from the root because the child search never matches the view it starts from. If the
      // layout root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_choose_for;
      TextView tvChooseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFor == null) {
        break missingId;
      }

      return new DialogEarnCreditTipsBinding((LinearLayout) rootView, btnDone, ivClose, line,
          llContainer, tvChooseFor);
    }
    // id still holds the lookup that broke out, so the message names tv_choose_for when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
