/*
 * Holds typed references to the required views of the fragment_personal_info layout: the save
 * button, the email and name fields, the back icon, the divider, the three linear containers and
 * the collapsing toolbar. Callers obtain an instance only through inflate or bind. inflate loads
 * the layout and passes its root to bind, which looks up each child by id and builds the object
 * only when all ten are found. Every field is final, so one instance always points into the single
 * view tree it was built from.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the narrower NestedScrollView type so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUserEmail;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  /**
   * Private, so every instance comes from bind, which has already rejected each null lookup before
   * calling this constructor.
   */
  private FragmentPersonalInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etFirstName, @NonNull AppCompatEditText etLastName,
      @NonNull AppCompatImageView ivBack, @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llUserEmail, @NonNull LinearLayout llUserName,
      @NonNull CollapsingToolbarLayout toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivBack = ivBack;
    this.line = line;
    this.llContainer = llContainer;
    this.llUserEmail = llUserEmail;
    this.llUserName = llUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, because inflating with attach set to
    // true would return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    // Passing true with a null parent reaches addView on null and throws a NullPointerException,
    // so callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step writes its id into id before searching, so when a break leaves this block, id
    // still holds the id of the view that was not found; reaching the return means none was
    // missing.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_email;
      LinearLayout llUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUserEmail == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a NestedScrollView; any other root type
      // fails here with a ClassCastException even after every child was found.
      return new FragmentPersonalInfoBinding((NestedScrollView) rootView, btnSave, etEmail,
          etFirstName, etLastName, ivBack, line, llContainer, llUserEmail, llUserName, toolbar);
    }
    // Turns the numeric id into its full resource name, for example the com.brilatro:id/btn_save
    // form when the save button is absent, so the message names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so the message names only that one even if later
    // views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
