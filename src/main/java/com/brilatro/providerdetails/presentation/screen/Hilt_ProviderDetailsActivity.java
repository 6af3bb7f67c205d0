/*
 * Injects dependencies into a ProviderDetailsActivity's fields once. The constructor registers a
 * context-available listener that calls inject(). inject() then passes the activity to the
 * component, cast as ProviderDetailsActivity_GeneratedInjector.
 */
package com.brilatro.providerdetails.presentation.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.booking.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProviderDetailsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ProviderDetailsActivity() {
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
      // The flag is set before the injector is called, so a nested inject() call made during
      // injection also returns early.
      injected = true;
      ((ProviderDetailsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectProviderDetailsActivity(UnsafeCasts.<ProviderDetailsActivity>unsafeCast(this));
    }
  }
}
