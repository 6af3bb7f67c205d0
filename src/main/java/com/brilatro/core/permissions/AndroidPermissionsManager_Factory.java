/*
 * Creates an AndroidPermissionsManager directly through its constructor, feeding it a Context from
 * the injected provider. No module method and no null check are involved, and each get call builds
 * a new manager.
 */
package com.brilatro.core.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPermissionsManager_Factory implements Factory<AndroidPermissionsManager> {
  private final Provider<Context> contextProvider;

  public AndroidPermissionsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPermissionsManager get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidPermissionsManager_Factory create(Provider<Context> contextProvider) {
    return new AndroidPermissionsManager_Factory(contextProvider);
  }

  /**
   * Being static, this lets code that already has a Context build the manager without creating a
   * factory.
   */
  public static AndroidPermissionsManager newInstance(Context context) {
    return new AndroidPermissionsManager(context);
  }
}
