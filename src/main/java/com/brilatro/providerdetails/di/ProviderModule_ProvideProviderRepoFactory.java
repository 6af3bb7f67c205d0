/*
 * Produces a ProviderRepo for Dagger from two dependencies, a ProviderDataSource and a
 * SavedPreferencesRepo. Both are looked up through Providers when get runs and passed to
 * ProviderModule.provideProviderRepo. The static create builds a reusable factory, while
 * provideProviderRepo calls the module method directly with instances the caller already holds.
 */
package com.brilatro.providerdetails.di;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.providerdetails.data.datasource.ProviderDataSource;
import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideProviderRepoFactory implements Factory<ProviderRepo> {
  private final ProviderModule module;

  private final Provider<ProviderDataSource> providerDataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public ProviderModule_ProvideProviderRepoFactory(ProviderModule module,
      Provider<ProviderDataSource> providerDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.providerDataSourceProvider = providerDataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public ProviderRepo get() {
    // Each get resolves both Providers again before calling the module. The arguments must follow
    // provideProviderRepo's order: data source first, preferences second.
    return provideProviderRepo(module, providerDataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static ProviderModule_ProvideProviderRepoFactory create(ProviderModule module,
      Provider<ProviderDataSource> providerDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new ProviderModule_ProvideProviderRepoFactory(module, providerDataSourceProvider, preferencesRepoProvider);
  }

  public static ProviderRepo provideProviderRepo(ProviderModule instance,
      ProviderDataSource providerDataSource, SavedPreferencesRepo preferencesRepo) {
    // A null repo from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideProviderRepo(providerDataSource, preferencesRepo));
  }
}
