/*
 * Base for FreeTrialActivity that runs member injection once a Context is available. The
 * constructor registers a listener, and that listener calls inject(), which takes the activity's
 * component, casts it to FreeTrialActivity_GeneratedInjector and passes this activity to it.
 */
package com.brilatro.freeTrial.presentation.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FreeTrialActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_FreeTrialActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is tied to context availability, not to the constructor, because the component
    // cannot be reached before then.
    addOnContextAvailableListener(new OnContextAvailableListener() {
    @Override
    public void onContextAvailable(Context context) {
      inject();
    }
  });
  }

  @Override
  protected void inject() {
    // The flag limits injection to one run even if inject() is reached more than once; both casts
    // need this object to be a GeneratedComponentManagerHolder and a FreeTrialActivity.
    if (!injected) {
      injected = true;
      ((FreeTrialActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFreeTrialActivity((FreeTrialActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
