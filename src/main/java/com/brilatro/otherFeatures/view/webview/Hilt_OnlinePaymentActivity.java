/*
 * Base class for OnlinePaymentActivity that ties field injection to the activity's context lifecycle. The
 * constructor registers a listener that calls inject once a Context is available. inject then
 * casts this to reach the component and its OnlinePaymentActivity_GeneratedInjector.
 */
package com.brilatro.otherFeatures.view.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnlinePaymentActivity extends BaseActivity {
  Hilt_OnlinePaymentActivity() {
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
      ((OnlinePaymentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnlinePaymentActivity((OnlinePaymentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
