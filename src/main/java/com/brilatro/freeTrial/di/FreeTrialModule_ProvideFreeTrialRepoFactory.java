/*
 * Adapts FreeTrialModule's provideFreeTrialRepo to Dagger's Factory interface, making the
 * repository the last link of a chain: the API feeds the data source factory, and this factory
 * feeds that data source to the module to build a FreeTrialRepository.
 */
package com.brilatro.freeTrial.di;

import com.brilatro.freeTrial.data.datasource.FreeTrialDataSource;
import com.brilatro.freeTrial.domain.repository.FreeTrialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeTrialModule_ProvideFreeTrialRepoFactory implements Factory<FreeTrialRepository> {
  private final FreeTrialModule module;

  private final Provider<FreeTrialDataSource> dataSourceProvider;

  public FreeTrialModule_ProvideFreeTrialRepoFactory(FreeTrialModule module,
      Provider<FreeTrialDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FreeTrialRepository get() {
    // Each get() asks dataSourceProvider again, so the repository receives whatever data source
    // that provider's scoping yields.
    return provideFreeTrialRepo(module, dataSourceProvider.get());
  }

  public static FreeTrialModule_ProvideFreeTrialRepoFactory create(FreeTrialModule module,
      Provider<FreeTrialDataSource> dataSourceProvider) {
    return new FreeTrialModule_ProvideFreeTrialRepoFactory(module, dataSourceProvider);
  }

  public static FreeTrialRepository provideFreeTrialRepo(FreeTrialModule instance,
      FreeTrialDataSource dataSource) {
    // Fails with an exception if the module returns null, since nothing downstream expects a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeTrialRepo(dataSource));
  }
}
