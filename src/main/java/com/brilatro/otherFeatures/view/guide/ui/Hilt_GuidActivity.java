/*
 * Abstract parent of GuidActivity that runs field injection once the activity's context becomes
 * available: the constructor registers a listener, and its callback calls inject(), which gets the
 * component and passes this activity to injectGuidActivity.
 */
package com.brilatro.otherFeatures.view.guide.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GuidActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_GuidActivity() {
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
    // The flag limits injection to a single run even if inject() is called again.
    if (!injected) {
      injected = true;
      ((GuidActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGuidActivity((GuidActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
