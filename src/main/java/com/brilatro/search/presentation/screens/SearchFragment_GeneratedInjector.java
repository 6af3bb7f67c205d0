/*
 * Declares the hook through which Dagger fills SearchFragment's injected members.
 */
package com.brilatro.search.presentation.screens;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
