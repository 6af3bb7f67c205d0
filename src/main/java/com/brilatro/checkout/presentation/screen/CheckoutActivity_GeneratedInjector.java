/*
 * Declares the method through which the component injects CheckoutActivity's dependencies.
 */
package com.brilatro.checkout.presentation.screen;

public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
