/*
 * Gives typed access to the share button and the no-internet text of the no_earned_credit layout.
 * The layout's LinearLayout root also serves as the fl_no_internet container. Inflating leads into
 * bind, which checks the two child ids in order and throws a NullPointerException that names the
 * first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

/**
 * A view binding for the layout <code>R.layout.no_earned_credit</code>.
 */
public final class NoEarnedCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view for <code>R.id.btn_share_code</code>
   */
  @NonNull
  public final Button btnShareCode;

  /**
   * The view for <code>R.id.fl_no_internet</code>
   */
  @NonNull
  public final LinearLayout flNoInternet;

  /**
   * The view for <code>R.id.tv_no_internet</code>
   */
  @NonNull
  public final TextView tvNoInternet;

  private NoEarnedCreditBinding(@NonNull LinearLayout rootView, @NonNull Button btnShareCode,
      @NonNull LinearLayout flNoInternet, @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.btnShareCode = btnShareCode;
    this.flNoInternet = flNoInternet;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoEarnedCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoEarnedCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root that bind expects. Passing
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.no_earned_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoEarnedCreditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Only btn_share_code and tv_no_internet can cause the break. Since id is set before each
    // search, the message names the first of these that is missing.
    missingId: {
      id = R.id.btn_share_code;
      Button btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      // There is no lookup here, because fl_no_internet is the root itself. flNoInternet and
      // getRoot() therefore return the same LinearLayout and this step cannot fail. A root that is
      // not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout flNoInternet = (LinearLayout) rootView;

      id = R.id.tv_no_internet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      return new NoEarnedCreditBinding((LinearLayout) rootView, btnShareCode, flNoInternet,
          tvNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
