/*
 * Base class for CheckoutActivity that runs field injection once the activity's Context becomes
 * available, by casting itself to a component holder and calling injectCheckoutActivity on the
 * component it returns.
 */
package com.brilatro.checkout.presentation.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CheckoutActivity() {
    super();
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
    // The flag makes repeated calls, from the listener or from a subclass, inject only the first
    // time.
    if (!injected) {
      injected = true;
      ((CheckoutActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCheckoutActivity((CheckoutActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
