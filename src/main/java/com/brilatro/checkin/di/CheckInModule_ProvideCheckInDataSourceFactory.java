/*
 * Builds a CheckInDataSource by taking a CheckInApi from its provider and handing it to the
 * module's provideCheckInDataSource. Every get() asks the api provider again, so whether data
 * sources share one api depends on that provider's scoping.
 */
package com.brilatro.checkin.di;

import com.brilatro.checkin.data.api.CheckInApi;
import com.brilatro.checkin.data.datasource.CheckInDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckInModule_ProvideCheckInDataSourceFactory implements Factory<CheckInDataSource> {
  private final CheckInModule module;

  private final Provider<CheckInApi> apiProvider;

  public CheckInModule_ProvideCheckInDataSourceFactory(CheckInModule module,
      Provider<CheckInApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckInDataSource get() {
    // The api is resolved before the module method runs, so a failure while getting the api stops
    // the data source from being created.
    return provideCheckInDataSource(module, apiProvider.get());
  }

  public static CheckInModule_ProvideCheckInDataSourceFactory create(CheckInModule module,
      Provider<CheckInApi> apiProvider) {
    return new CheckInModule_ProvideCheckInDataSourceFactory(module, apiProvider);
  }

  public static CheckInDataSource provideCheckInDataSource(CheckInModule instance,
      CheckInApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckInDataSource(api));
  }
}
