/*
 * Injects the splash screen activity's dependencies once its context becomes available. The
 * constructor registers a listener that calls inject(). inject() gets the component through the
 * activity's component holder and hands the activity to that component's injector.
 */
package com.brilatro.startupscreen.splashscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashScreenActivity extends BaseActivity  {
  private boolean injected = false;

  Hilt_SplashScreenActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag limits injection to one pass, even if inject() runs more than once.
    if (!injected) {
      injected = true;
      ((SplashScreenActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSplashScreenActivity((SplashScreenActivity)UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
