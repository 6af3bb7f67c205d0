/*
 * Supplies a TopUpsApi by calling provideTopUpsApi on the TopUpsModule held since construction.
 * Both get and the static provideTopUpsApi take that path, so a caller holding a module can skip
 * the factory.
 */
package com.brilatro.planTopUps.di;

import com.brilatro.planTopUps.data.api.TopUpsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpsModule_ProvideTopUpsApiFactory implements Factory<TopUpsApi> {
  private final TopUpsModule module;

  public TopUpsModule_ProvideTopUpsApiFactory(TopUpsModule module) {
    this.module = module;
  }

  @Override
  public TopUpsApi get() {
    return provideTopUpsApi(module);
  }

  public static TopUpsModule_ProvideTopUpsApiFactory create(TopUpsModule module) {
    return new TopUpsModule_ProvideTopUpsApiFactory(module);
  }

  public static TopUpsApi provideTopUpsApi(TopUpsModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null api.
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpsApi());
  }
}
