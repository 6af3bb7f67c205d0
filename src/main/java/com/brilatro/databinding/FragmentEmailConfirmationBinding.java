/*
 * Binds the views of the fragment_email_confirmation layout. The inflate methods build the view
 * tree and hand its root to bind, which looks up five required child views by id and returns an
 * instance holding them with the root. If the layout lacks any of them, bind throws, so a returned
 * binding always has every field set. Fields are final and assigned once in the private
 * constructor, which only bind calls.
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

public final class FragmentEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckInbox;

  @NonNull
  public final LinearLayout flNoInternet;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNoInternet;

  private FragmentEmailConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckInbox, @NonNull LinearLayout flNoInternet,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvEmail,
      @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.btnCheckInbox = btnCheckInbox;
    this.flNoInternet = flNoInternet;
    this.ivClose = ivClose;
    this.tvEmail = tvEmail;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, while the
    // parent still supplies layout parameters. When attachToParent is true the parent must not be
    // null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_check_inbox;
      Button btnCheckInbox = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInbox == null) {
        break missingId;
      }

      id = R.id.fl_no_internet;
      LinearLayout flNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (flNoInternet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentEmailConfirmationBinding((LinearLayout) rootView, btnCheckInbox,
          flNoInternet, ivClose, tvEmail, tvNoInternet);
    }
    // The resource name takes the form package:id/entry, so a missing tv_email yields a message
    // ending in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
