/*
 * Base for LanguageSelectActivity that injects its fields once the activity gains a context. The
 * constructor registers the listener, and the injected flag makes any later inject call do
 * nothing.
 */
package com.brilatro.startupscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilatro.otherFeatures.view.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LanguageSelectActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LanguageSelectActivity() {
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
    // Setting the flag first keeps a repeat call from injecting twice; the casts require this
    // object to be both a GeneratedComponentManagerHolder and a LanguageSelectActivity.
    if (!injected) {
      injected = true;
      ((LanguageSelectActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLanguageSelectActivity((LanguageSelectActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
