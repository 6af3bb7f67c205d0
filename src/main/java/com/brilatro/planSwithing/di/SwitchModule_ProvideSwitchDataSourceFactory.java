/*
 * Dagger factory that builds a SwitchDataSource by taking a SwitchApi from its provider and
 * passing it to SwitchModule.provideSwitchDataSource; the API is resolved first, so a failure
 * there stops the data source from being created.
 */
package com.brilatro.planSwithing.di;

import com.brilatro.planSwithing.data.api.SwitchApi;
import com.brilatro.planSwithing.data.datasources.SwitchDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwitchModule_ProvideSwitchDataSourceFactory implements Factory<SwitchDataSource> {
  private final SwitchModule module;

  private final Provider<SwitchApi> apiProvider;

  public SwitchModule_ProvideSwitchDataSourceFactory(SwitchModule module,
      Provider<SwitchApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SwitchDataSource get() {
    // The API is fetched when get runs, not when the factory is constructed, so building the
    // factory does not create the API.
    return provideSwitchDataSource(module, apiProvider.get());
  }

  public static SwitchModule_ProvideSwitchDataSourceFactory create(SwitchModule module,
      Provider<SwitchApi> apiProvider) {
    return new SwitchModule_ProvideSwitchDataSourceFactory(module, apiProvider);
  }

  public static SwitchDataSource provideSwitchDataSource(SwitchModule instance, SwitchApi api) {
    // A null from the module method raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSwitchDataSource(api));
  }
}
