/*
 * Supplies a PlansApi by calling providePlansApi on the PlansModule given at construction. Both
 * get and the static method pass through the same null check and throw if the module returns null.
 */
package com.brilatro.plans.di;

import com.brilatro.plans.data.api.PlansApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlansModule_ProvidePlansApiFactory implements Factory<PlansApi> {
  private final PlansModule module;

  public PlansModule_ProvidePlansApiFactory(PlansModule module) {
    this.module = module;
  }

  @Override
  public PlansApi get() {
    return providePlansApi(module);
  }

  public static PlansModule_ProvidePlansApiFactory create(PlansModule module) {
    return new PlansModule_ProvidePlansApiFactory(module);
  }

  public static PlansApi providePlansApi(PlansModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlansApi());
  }
}
