/*
 * Builds a CheckoutDataSource by taking a CheckoutApi from its provider and passing it to the
 * module's provideCheckoutDataSource, with a null check on the result. Each get() asks the api
 * provider again, so whether data sources share one api depends on that provider's scoping.
 */
package com.brilatro.checkout.di;

import com.brilatro.checkout.data.api.CheckoutApi;
import com.brilatro.checkout.data.datasource.CheckoutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutModule_ProvideCheckoutDataSourceFactory implements Factory<CheckoutDataSource> {
  private final CheckoutModule module;

  private final Provider<CheckoutApi> apiProvider;

  public CheckoutModule_ProvideCheckoutDataSourceFactory(CheckoutModule module,
      Provider<CheckoutApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckoutDataSource get() {
    // The api must be resolved first because the module method takes it as its argument. An
    // exception from the api provider therefore stops creation here.
    return provideCheckoutDataSource(module, apiProvider.get());
  }

  public static CheckoutModule_ProvideCheckoutDataSourceFactory create(CheckoutModule module,
      Provider<CheckoutApi> apiProvider) {
    return new CheckoutModule_ProvideCheckoutDataSourceFactory(module, apiProvider);
  }

  public static CheckoutDataSource provideCheckoutDataSource(CheckoutModule instance,
      CheckoutApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutDataSource(api));
  }
}
