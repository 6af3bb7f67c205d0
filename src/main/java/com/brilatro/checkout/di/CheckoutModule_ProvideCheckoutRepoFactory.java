/*
 * Last step of the checkout chain: a CheckoutDataSource from its provider goes to the module's
 * provideCheckoutRepo, and the returned CheckoutRepo is checked for null. Linked to the api and
 * data-source factories, one get() here resolves the api, then the data source, then the repo.
 */
package com.brilatro.checkout.di;

import com.brilatro.checkout.data.datasource.CheckoutDataSource;
import com.brilatro.checkout.domain.repository.CheckoutRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutModule_ProvideCheckoutRepoFactory implements Factory<CheckoutRepo> {
  private final CheckoutModule module;

  private final Provider<CheckoutDataSource> dataSourceProvider;

  public CheckoutModule_ProvideCheckoutRepoFactory(CheckoutModule module,
      Provider<CheckoutDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CheckoutRepo get() {
    // The data source is fetched on every call, so a fresh repo is built each time, unless the
    // module method itself returns a shared one.
    return provideCheckoutRepo(module, dataSourceProvider.get());
  }

  public static CheckoutModule_ProvideCheckoutRepoFactory create(CheckoutModule module,
      Provider<CheckoutDataSource> dataSourceProvider) {
    return new CheckoutModule_ProvideCheckoutRepoFactory(module, dataSourceProvider);
  }

  public static CheckoutRepo provideCheckoutRepo(CheckoutModule instance,
      CheckoutDataSource dataSource) {
    // Throws on a null repo, so consumers of this factory get a CheckoutRepo or an exception,
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutRepo(dataSource));
  }
}
