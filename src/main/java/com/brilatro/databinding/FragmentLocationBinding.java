/*
 * Binds the fragment_location layout, rooted in a ConstraintLayout, to a done button, an image and
 * three text views. inflate builds the tree and hands it to bind, which looks up each id in order.
 * bind returns a populated instance or throws naming the first absent id, so every public field is
 * non-null on a returned binding.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProfileDesc;

  @NonNull
  public final TextView tvProfileTitle;

  private FragmentLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ImageView ivLocation, @NonNull TextView tvInfo, @NonNull TextView tvProfileDesc,
      @NonNull TextView tvProfileTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivLocation = ivLocation;
    this.tvInfo = tvInfo;
    this.tvProfileDesc = tvProfileDesc;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if given, only shapes layout parameters. Attachment happens next and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    missingId: {
      // With both btn_done and tv_info absent, the exception names btn_done, since it is checked
      // first.
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_location;
      // ivLocation is typed as a plain ImageView, so any ImageView subclass under iv_location also
      // satisfies the assignment.
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_profile_desc;
      TextView tvProfileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDesc == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // Reached only after all five finds; the cast requires a ConstraintLayout root.
      return new FragmentLocationBinding((ConstraintLayout) rootView, btnDone, ivLocation, tvInfo,
          tvProfileDesc, tvProfileTitle);
    }
    // id holds the failed lookup, and getResourceName gives text of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
