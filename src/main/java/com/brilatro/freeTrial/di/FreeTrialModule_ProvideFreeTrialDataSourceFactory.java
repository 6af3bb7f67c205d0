/*
 * Adapts FreeTrialModule's provideFreeTrialDataSource to Dagger's Factory interface. The factory
 * keeps the module plus a FreeTrialApi provider, and on each get() resolves the API first and then
 * passes it to the module method to build the data source.
 */
package com.brilatro.freeTrial.di;

import com.brilatro.freeTrial.data.api.FreeTrialApi;
import com.brilatro.freeTrial.data.datasource.FreeTrialDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeTrialModule_ProvideFreeTrialDataSourceFactory implements Factory<FreeTrialDataSource> {
  private final FreeTrialModule module;

  private final Provider<FreeTrialApi> apiProvider;

  public FreeTrialModule_ProvideFreeTrialDataSourceFactory(FreeTrialModule module,
      Provider<FreeTrialApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FreeTrialDataSource get() {
    // The API provider is called before the module method runs, so a failure while building the
    // API stops the data source from being created.
    return provideFreeTrialDataSource(module, apiProvider.get());
  }

  public static FreeTrialModule_ProvideFreeTrialDataSourceFactory create(FreeTrialModule module,
      Provider<FreeTrialApi> apiProvider) {
    return new FreeTrialModule_ProvideFreeTrialDataSourceFactory(module, apiProvider);
  }

  public static FreeTrialDataSource provideFreeTrialDataSource(FreeTrialModule instance,
      FreeTrialApi api) {
    // A null result from the module method is turned into an exception here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeTrialDataSource(api));
  }
}
