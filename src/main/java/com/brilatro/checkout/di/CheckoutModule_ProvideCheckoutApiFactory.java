/*
 * Wraps CheckoutModule.provideCheckoutApi in a Factory. get() calls the module every time and
 * throws if it returns null; no CheckoutApi is cached here.
 */
package com.brilatro.checkout.di;

import com.brilatro.checkout.data.api.CheckoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutModule_ProvideCheckoutApiFactory implements Factory<CheckoutApi> {
  private final CheckoutModule module;

  public CheckoutModule_ProvideCheckoutApiFactory(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public CheckoutApi get() {
    return provideCheckoutApi(module);
  }

  public static CheckoutModule_ProvideCheckoutApiFactory create(CheckoutModule module) {
    return new CheckoutModule_ProvideCheckoutApiFactory(module);
  }

  public static CheckoutApi provideCheckoutApi(CheckoutModule instance) {
    // Rejecting null here keeps the checkout data-source factory from receiving a null api.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutApi());
  }
}
