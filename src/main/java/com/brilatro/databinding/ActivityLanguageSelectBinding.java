/*
 * Binds activity_language_select to its LinearLayout root and four required children: the Arabic
 * and English radio buttons, a back image, and a CollapsingToolbarLayout under the toolbar id.
 * bind checks each id in turn and throws naming the first one missing, while inflate builds the
 * tree and passes its root to bind.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnLangArabic;

  @NonNull
  public final RadioButton btnLangEnglish;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Here the toolbar id holds a CollapsingToolbarLayout, unlike the Toolbar stored under the same
   * id in other layouts, so code that expects a Toolbar from those screens will not fit this one.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbar;

  private ActivityLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnLangArabic, @NonNull RadioButton btnLangEnglish,
      @NonNull AppCompatImageView ivBack, @NonNull CollapsingToolbarLayout toolbar) {
    this.rootView = rootView;
    this.btnLangArabic = btnLangArabic;
    this.btnLangEnglish = btnLangEnglish;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_lang_arabic;
      RadioButton btnLangArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnLangArabic == null) {
        break missingId;
      }

      id = R.id.btn_lang_english;
      RadioButton btnLangEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnLangEnglish == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under this id is not a CollapsingToolbarLayout, the assignment throws
      // ClassCastException rather than the missing-view error.
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element changes type.
      return new ActivityLanguageSelectBinding((LinearLayout) rootView, btnLangArabic,
          btnLangEnglish, ivBack, toolbar);
    }
    // This is reached only from a break, with id still holding the value of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
