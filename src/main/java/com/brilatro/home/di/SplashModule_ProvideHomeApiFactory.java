/*
 * Supplies a HomeApi built by SplashModule's provideHomeApi instead of HomeModule's, giving the
 * splash graph its own binding.
 */
package com.brilatro.home.di;

import com.brilatro.home.data.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final SplashModule module;

  public SplashModule_ProvideHomeApiFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module);
  }

  public static SplashModule_ProvideHomeApiFactory create(SplashModule module) {
    return new SplashModule_ProvideHomeApiFactory(module);
  }

  public static HomeApi provideHomeApi(SplashModule instance) {
    // A null result from the module fails at once instead of spreading to later consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeApi());
  }
}
