/*
 * Contract the component satisfies so it can fill a ProviderActivity's injected fields.
 */
package com.brilatro.providerdetails.presentation.screen;

public interface ProviderActivity_GeneratedInjector {
  void injectProviderActivity(ProviderActivity providerActivity);
}
