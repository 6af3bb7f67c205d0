/*
 * Supplies a HistoryApi by calling provideHistoryApi on the held HistoryModule. Both get() and the
 * static provideHistoryApi follow that path, and a null result fails in checkNotNullFromProvides
 * instead of being handed to callers.
 */
package com.brilatro.history.di;

import com.brilatro.history.data.api.HistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
  private final HistoryModule module;

  public HistoryModule_ProvideHistoryApiFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public HistoryApi get() {
    return provideHistoryApi(module);
  }

  public static HistoryModule_ProvideHistoryApiFactory create(HistoryModule module) {
    return new HistoryModule_ProvideHistoryApiFactory(module);
  }

  public static HistoryApi provideHistoryApi(HistoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryApi());
  }
}
