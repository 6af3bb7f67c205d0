/*
 * Third link of the check-in chain: a CheckInDataSource from its provider is passed to the
 * module's provideCheckInRepo, and the result is checked for null. Chained with the api and
 * data-source factories, one get() here resolves the api, then the data source, then the repo.
 */
package com.brilatro.checkin.di;

import com.brilatro.checkin.data.datasource.CheckInDataSource;
import com.brilatro.checkin.domain.repository.CheckInRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckInModule_ProvideCheckInRepoFactory implements Factory<CheckInRepo> {
  private final CheckInModule module;

  private final Provider<CheckInDataSource> dataSourceProvider;

  public CheckInModule_ProvideCheckInRepoFactory(CheckInModule module,
      Provider<CheckInDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CheckInRepo get() {
    return provideCheckInRepo(module, dataSourceProvider.get());
  }

  public static CheckInModule_ProvideCheckInRepoFactory create(CheckInModule module,
      Provider<CheckInDataSource> dataSourceProvider) {
    return new CheckInModule_ProvideCheckInRepoFactory(module, dataSourceProvider);
  }

  public static CheckInRepo provideCheckInRepo(CheckInModule instance,
      CheckInDataSource dataSource) {
    // A null from the module method raises an exception here, so the use-case factories that take
    // a CheckInRepo provider never receive a null repo from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckInRepo(dataSource));
  }
}
