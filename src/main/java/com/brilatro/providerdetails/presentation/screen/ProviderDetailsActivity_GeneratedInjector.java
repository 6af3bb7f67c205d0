/*
 * Contract the component satisfies so it can fill a ProviderDetailsActivity's injected fields.
 */
package com.brilatro.providerdetails.presentation.screen;

public interface ProviderDetailsActivity_GeneratedInjector {
  void injectProviderDetailsActivity(ProviderDetailsActivity providerDetailsActivity);
}
