/*
 * Generated-style Hilt base of CategoryActivity, which extends AppCompatActivity directly. It owns
 * the activity's component manager, injects CategoryActivity once a context is available and backs
 * default view model creation with Hilt's factory, so the activity's @HiltViewModel view models
 * get their dependencies.
 */
package com.brilatro.otherFeatures.view.home.newui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Each field here is per activity instance; the manager is built lazily, and the injected flag
 * holds state across context callbacks.
 */
public abstract class Hilt_CategoryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager() and then read without the lock; volatile makes a manager
   * built on one thread visible, fully set up, to every other thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CategoryActivity() {
    super();
    // The listener is registered in the constructor and fires from inside super.onCreate, so
    // fields are injected before the code after that call runs.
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
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null test skips the lock once a manager exists; the second, inside the lock, stops
    // two threads that both saw null from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns repeat calls into no-ops, so a second context callback does not inject twice.
    if (!injected) {
      injected = true;
      ((CategoryActivity_GeneratedInjector) this.generatedComponent()).injectCategoryActivity(UnsafeCasts.<CategoryActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's usual factory so @HiltViewModel classes are built by Hilt and others
    // fall through to the wrapped one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
