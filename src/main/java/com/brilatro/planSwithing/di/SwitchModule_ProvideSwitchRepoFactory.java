/*
 * Dagger factory for SwitchRepo: on each get it resolves a SwitchDataSource and a
 * SavedPreferencesRepo from their providers and hands both to SwitchModule.provideSwitchRepo.
 * Together with the API and data source factories it forms the chain SwitchApi to SwitchDataSource
 * to SwitchRepo.
 */
package com.brilatro.planSwithing.di;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.planSwithing.data.datasources.SwitchDataSource;
import com.brilatro.planSwithing.domain.repository.SwitchRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwitchModule_ProvideSwitchRepoFactory implements Factory<SwitchRepo> {
  private final SwitchModule module;

  private final Provider<SwitchDataSource> dataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public SwitchModule_ProvideSwitchRepoFactory(SwitchModule module,
      Provider<SwitchDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public SwitchRepo get() {
    // Java evaluates arguments left to right, so the data source is requested before the
    // preferences repository.
    return provideSwitchRepo(module, dataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static SwitchModule_ProvideSwitchRepoFactory create(SwitchModule module,
      Provider<SwitchDataSource> dataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new SwitchModule_ProvideSwitchRepoFactory(module, dataSourceProvider, preferencesRepoProvider);
  }

  public static SwitchRepo provideSwitchRepo(SwitchModule instance,
      SwitchDataSource dataSource, SavedPreferencesRepo preferencesRepo) {
    // A null repository from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSwitchRepo(dataSource, preferencesRepo));
  }
}
