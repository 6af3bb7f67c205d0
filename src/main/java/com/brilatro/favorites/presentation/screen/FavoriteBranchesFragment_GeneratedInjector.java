/*
 * Declares the single call through which a component injects the members of a
 * FavoriteBranchesFragment.
 */
package com.brilatro.favorites.presentation.screen;

public interface FavoriteBranchesFragment_GeneratedInjector {
  void injectFavoriteBranchesFragment(FavoriteBranchesFragment favoriteBranchesFragment);
}
