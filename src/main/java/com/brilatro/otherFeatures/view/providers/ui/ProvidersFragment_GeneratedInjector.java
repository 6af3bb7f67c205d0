/*
 * Contract a component implements to fill a ProvidersFragment's injected members.
 */
package com.brilatro.otherFeatures.view.providers.ui;

public interface ProvidersFragment_GeneratedInjector {
  void injectProvidersFragment(ProvidersFragment providersFragment);
}
