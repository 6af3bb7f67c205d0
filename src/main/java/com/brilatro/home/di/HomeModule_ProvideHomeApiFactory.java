/*
 * Supplies a HomeApi to the dependency graph by calling provideHomeApi on the HomeModule instance
 * held since construction.
 */
package com.brilatro.home.di;

import com.brilatro.home.data.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final HomeModule module;

  public HomeModule_ProvideHomeApiFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module);
  }

  public static HomeModule_ProvideHomeApiFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeApiFactory(module);
  }

  public static HomeApi provideHomeApi(HomeModule instance) {
    // A null from the module method throws here instead of reaching the classes that depend on
    // HomeApi.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeApi());
  }
}
