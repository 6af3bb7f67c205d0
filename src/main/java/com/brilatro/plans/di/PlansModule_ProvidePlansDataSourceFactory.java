/*
 * Turns a PlansApi into a PlansDataSource. get resolves apiProvider first and passes the api to
 * PlansModule.providePlansDataSource. It is the middle step between the plans api factory and the
 * plans repo factory.
 */
package com.brilatro.plans.di;

import com.brilatro.plans.data.api.PlansApi;
import com.brilatro.plans.data.datasources.PlansDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlansModule_ProvidePlansDataSourceFactory implements Factory<PlansDataSource> {
  private final PlansModule module;

  private final Provider<PlansApi> apiProvider;

  public PlansModule_ProvidePlansDataSourceFactory(PlansModule module,
      Provider<PlansApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlansDataSource get() {
    // The api is fetched on each call, so sharing depends on the provider's binding.
    return providePlansDataSource(module, apiProvider.get());
  }

  public static PlansModule_ProvidePlansDataSourceFactory create(PlansModule module,
      Provider<PlansApi> apiProvider) {
    return new PlansModule_ProvidePlansDataSourceFactory(module, apiProvider);
  }

  public static PlansDataSource providePlansDataSource(PlansModule instance, PlansApi api) {
    // A null from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providePlansDataSource(api));
  }
}
