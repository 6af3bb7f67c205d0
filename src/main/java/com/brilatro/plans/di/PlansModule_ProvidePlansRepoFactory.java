/*
 * Creates the PlansRepo from two inputs: a PlansDataSource and a SavedPreferencesRepo from the
 * account package. The plans repository therefore depends on saved preferences as well as on the
 * plans api chain. get resolves both providers and passes them in that order to
 * PlansModule.providePlansRepo.
 */
package com.brilatro.plans.di;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.plans.data.datasources.PlansDataSource;
import com.brilatro.plans.domain.repository.PlansRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlansModule_ProvidePlansRepoFactory implements Factory<PlansRepo> {
  private final PlansModule module;

  private final Provider<PlansDataSource> plansDataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public PlansModule_ProvidePlansRepoFactory(PlansModule module,
      Provider<PlansDataSource> plansDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.plansDataSourceProvider = plansDataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public PlansRepo get() {
    // The data source is resolved before the preferences repo. If either provider throws,
    // providePlansRepo is never called.
    return providePlansRepo(module, plansDataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static PlansModule_ProvidePlansRepoFactory create(PlansModule module,
      Provider<PlansDataSource> plansDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new PlansModule_ProvidePlansRepoFactory(module, plansDataSourceProvider, preferencesRepoProvider);
  }

  public static PlansRepo providePlansRepo(PlansModule instance, PlansDataSource plansDataSource,
      SavedPreferencesRepo preferencesRepo) {
    // A null repo from the module is rejected here, so consumers of PlansRepo never see null.
    return Preconditions.checkNotNullFromProvides(instance.providePlansRepo(plansDataSource, preferencesRepo));
  }
}
