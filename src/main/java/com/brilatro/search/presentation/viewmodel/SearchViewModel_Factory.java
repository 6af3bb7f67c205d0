/*
 * Assembles a SearchViewModel from six dependencies: the saved preferences repository and five
 * search use cases covering trending items, category types, recent searches, deleting recent
 * searches and search results. Each dependency sits behind its own Dagger Provider; get resolves
 * all six and passes them to newInstance, which calls the SearchViewModel constructor. No instance
 * is kept here, so each call to get yields a new view model.
 */
package com.brilatro.search.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.search.domain.usecases.DeleteRecentlySearchesUseCase;
import com.brilatro.search.domain.usecases.GetCategoryTypesUseCase;
import com.brilatro.search.domain.usecases.GetRecentlySearchesUseCase;
import com.brilatro.search.domain.usecases.GetSearchResultUseCase;
import com.brilatro.search.domain.usecases.GetTrendingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * The six provider fields are final and set once in the constructor; newInstance passes their
   * resolved values to SearchViewModel in this same order.
   */
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<GetTrendingUseCase> getTrendingUseCaseProvider;

  private final Provider<GetCategoryTypesUseCase> getCategoryTypesUseCaseProvider;

  private final Provider<GetRecentlySearchesUseCase> getRecentlySearchesUseCaseProvider;

  private final Provider<DeleteRecentlySearchesUseCase> deleteRecentlySearchesUseCaseProvider;

  private final Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider;

  public SearchViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetTrendingUseCase> getTrendingUseCaseProvider,
      Provider<GetCategoryTypesUseCase> getCategoryTypesUseCaseProvider,
      Provider<GetRecentlySearchesUseCase> getRecentlySearchesUseCaseProvider,
      Provider<DeleteRecentlySearchesUseCase> deleteRecentlySearchesUseCaseProvider,
      Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.getTrendingUseCaseProvider = getTrendingUseCaseProvider;
    this.getCategoryTypesUseCaseProvider = getCategoryTypesUseCaseProvider;
    this.getRecentlySearchesUseCaseProvider = getRecentlySearchesUseCaseProvider;
    this.deleteRecentlySearchesUseCaseProvider = deleteRecentlySearchesUseCaseProvider;
    this.getSearchResultUseCaseProvider = getSearchResultUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are resolved left to right, matching the argument order of SearchViewModel's
    // constructor; because all six types differ, any reordering of these arguments fails to
    // compile instead of silently swapping dependencies.
    return newInstance(preferencesRepoProvider.get(), getTrendingUseCaseProvider.get(), getCategoryTypesUseCaseProvider.get(), getRecentlySearchesUseCaseProvider.get(), deleteRecentlySearchesUseCaseProvider.get(), getSearchResultUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetTrendingUseCase> getTrendingUseCaseProvider,
      Provider<GetCategoryTypesUseCase> getCategoryTypesUseCaseProvider,
      Provider<GetRecentlySearchesUseCase> getRecentlySearchesUseCaseProvider,
      Provider<DeleteRecentlySearchesUseCase> deleteRecentlySearchesUseCaseProvider,
      Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider) {
    // Stores the providers without calling them, so creating the factory resolves none of the
    // dependencies.
    return new SearchViewModel_Factory(preferencesRepoProvider, getTrendingUseCaseProvider, getCategoryTypesUseCaseProvider, getRecentlySearchesUseCaseProvider, deleteRecentlySearchesUseCaseProvider, getSearchResultUseCaseProvider);
  }

  public static SearchViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      GetTrendingUseCase getTrendingUseCase, GetCategoryTypesUseCase getCategoryTypesUseCase,
      GetRecentlySearchesUseCase getRecentlySearchesUseCase,
      DeleteRecentlySearchesUseCase deleteRecentlySearchesUseCase,
      GetSearchResultUseCase getSearchResultUseCase) {
    // Can also be called directly with already-built dependencies, bypassing the providers; it
    // does no null checks of its own.
    return new SearchViewModel(preferencesRepo, getTrendingUseCase, getCategoryTypesUseCase, getRecentlySearchesUseCase, deleteRecentlySearchesUseCase, getSearchResultUseCase);
  }
}
