/*
 * Declares a single method that fills dependencies into a given HomeFragment.
 */
package com.brilatro.home.presentation.screens;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
