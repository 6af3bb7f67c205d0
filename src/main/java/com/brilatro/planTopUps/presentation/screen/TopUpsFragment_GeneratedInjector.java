/*
 * Declares one method that takes a TopUpsFragment so its dependencies can be injected.
 */
package com.brilatro.planTopUps.presentation.screen;

public interface TopUpsFragment_GeneratedInjector {
  void injectTopUpsFragment(TopUpsFragment topUpsFragment);
}
