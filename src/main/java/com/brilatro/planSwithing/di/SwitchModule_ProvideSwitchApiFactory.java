/*
 * Dagger factory that obtains the SwitchApi from SwitchModule.provideSwitchApi on each get call,
 * without caching the result.
 */
package com.brilatro.planSwithing.di;

import com.brilatro.planSwithing.data.api.SwitchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchModule_ProvideSwitchApiFactory implements Factory<SwitchApi> {
  private final SwitchModule module;

  public SwitchModule_ProvideSwitchApiFactory(SwitchModule module) {
    this.module = module;
  }

  @Override
  public SwitchApi get() {
    return provideSwitchApi(module);
  }

  public static SwitchModule_ProvideSwitchApiFactory create(SwitchModule module) {
    return new SwitchModule_ProvideSwitchApiFactory(module);
  }

  public static SwitchApi provideSwitchApi(SwitchModule instance) {
    // Throws a NullPointerException if the module method returns null, so injected code never
    // receives a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideSwitchApi());
  }
}
