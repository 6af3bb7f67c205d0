/*
 * Wraps activity_guid, whose only view is a ComposeView, in a binding whose root and cvOnboarding
 * field are the same object. No child is looked up by id, so bind fails only on a null root or on
 * a root that is not a ComposeView.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.brilatro.R;

public final class ActivityGuidBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView cvOnboarding;

  private ActivityGuidBinding(@NonNull ComposeView rootView, @NonNull ComposeView cvOnboarding) {
    this.rootView = rootView;
    this.cvOnboarding = cvOnboarding;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind receives the ComposeView itself and not the parent.
    View root = inflater.inflate(R.layout.activity_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup dereferences rootView here, and the @NonNull
    // annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as cvOnboarding, so content set through either field reaches the same
    // view.
    ComposeView cvOnboarding = (ComposeView) rootView;

    return new ActivityGuidBinding((ComposeView) rootView, cvOnboarding);
  }
}
