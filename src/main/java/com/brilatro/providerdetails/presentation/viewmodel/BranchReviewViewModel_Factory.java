/*
 * Builds BranchReviewViewModel instances from three providers. The constructor and create() store
 * the providers. get() resolves each one afresh, in order, and passes the values to newInstance(),
 * which callers may also use directly with ready dependencies.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.providerdetails.domain.usecases.GetBranchReviews;
import com.brilatro.providerdetails.domain.usecases.ReportIssues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchReviewViewModel_Factory implements Factory<BranchReviewViewModel> {
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<GetBranchReviews> getReviewsUseCaseProvider;

  private final Provider<ReportIssues> reportIssuesProvider;

  public BranchReviewViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetBranchReviews> getReviewsUseCaseProvider,
      Provider<ReportIssues> reportIssuesProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.getReviewsUseCaseProvider = getReviewsUseCaseProvider;
    this.reportIssuesProvider = reportIssuesProvider;
  }

  @Override
  public BranchReviewViewModel get() {
    // Each call queries all three providers again and builds a new view model. The argument order
    // here must match newInstance(): preferences, then reviews, then reporting.
    return newInstance(preferencesRepoProvider.get(), getReviewsUseCaseProvider.get(), reportIssuesProvider.get());
  }

  public static BranchReviewViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetBranchReviews> getReviewsUseCaseProvider,
      Provider<ReportIssues> reportIssuesProvider) {
    return new BranchReviewViewModel_Factory(preferencesRepoProvider, getReviewsUseCaseProvider, reportIssuesProvider);
  }

  /**
   * Forwards its arguments in the same order to the BranchReviewViewModel constructor, without
   * null checks.
   */
  public static BranchReviewViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      GetBranchReviews getReviewsUseCase, ReportIssues reportIssues) {
    return new BranchReviewViewModel(preferencesRepo, getReviewsUseCase, reportIssues);
  }
}
