/*
 * Base class for LoginActivity that ties field injection to the activity's context lifecycle. The
 * constructor registers a listener that calls inject once a Context is available. inject then
 * casts this to reach the component and its LoginActivity_GeneratedInjector.
 */
package com.brilatro.authentication.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivity {
  Hilt_LoginActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @java.lang.Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Guards inject so that repeated context callbacks or direct calls inject the activity only
   * once.
   */
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
