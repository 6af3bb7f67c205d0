/*
 * Hands Dagger a PermissionsManager that ViewModelModule builds from a Context, with the Context
 * read from the injected provider on each get call. Callers see only the PermissionsManager type,
 * whatever class ViewModelModule returns, and a null result throws.
 */
package com.brilatro.core.di;

import android.content.Context;

import com.brilatro.core.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePermissionsManagerFactory implements Factory<PermissionsManager> {
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvidePermissionsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManager get() {
    return providePermissionsManager(contextProvider.get());
  }

  public static ViewModelModule_ProvidePermissionsManagerFactory create(
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvidePermissionsManagerFactory(contextProvider);
  }

  public static PermissionsManager providePermissionsManager(Context context) {
    // This binding goes through ViewModelModule.INSTANCE rather than AppModule, so a change to how
    // the manager is built belongs in that module.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.providePermissionsManager(context));
  }
}
