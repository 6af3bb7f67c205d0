/*
 * Adapts FreeTrialModule's provideFreeTrialApi method to Dagger's Factory interface; get() calls
 * that method on the held module instance every time, with no caching.
 */
package com.brilatro.freeTrial.di;

import com.brilatro.freeTrial.data.api.FreeTrialApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreeTrialModule_ProvideFreeTrialApiFactory implements Factory<FreeTrialApi> {
  private final FreeTrialModule module;

  public FreeTrialModule_ProvideFreeTrialApiFactory(FreeTrialModule module) {
    this.module = module;
  }

  @Override
  public FreeTrialApi get() {
    return provideFreeTrialApi(module);
  }

  public static FreeTrialModule_ProvideFreeTrialApiFactory create(FreeTrialModule module) {
    return new FreeTrialModule_ProvideFreeTrialApiFactory(module);
  }

  public static FreeTrialApi provideFreeTrialApi(FreeTrialModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API never
    // reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeTrialApi());
  }
}
