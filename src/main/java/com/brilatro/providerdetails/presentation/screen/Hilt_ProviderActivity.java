/*
 * Injects dependencies into a ProviderActivity's fields once. The constructor does not inject. It
 * registers a listener, and the injection runs when the activity's context becomes available. The
 * activity passes itself to the component, cast as ProviderActivity_GeneratedInjector.
 */
package com.brilatro.providerdetails.presentation.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.booking.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProviderActivity extends BaseActivity {
  /**
   * inject() can run from the listener and also from direct calls, so this flag turns every call
   * after the first into a no-op.
   */
  private boolean injected = false;

  Hilt_ProviderActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
     new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        }
    );
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProviderActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectProviderActivity(UnsafeCasts.<ProviderActivity>unsafeCast(this));
    }
  }
}
