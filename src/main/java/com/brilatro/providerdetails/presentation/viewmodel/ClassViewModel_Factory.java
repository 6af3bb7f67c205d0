/*
 * Builds ClassViewModel instances from six providers covering preferences, booked-class details,
 * booking, cancelling, branch classes and booking calculation. Construction and create() only
 * store the providers. get() resolves all six per call, in a fixed order, and passes them to
 * newInstance(). newInstance() is also a direct path for callers that already hold the
 * dependencies.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.mybooking.domain.usecases.BookedClassDetailsUseCase;
import com.brilatro.mybooking.domain.usecases.CancelClassUseCase;
import com.brilatro.providerdetails.domain.usecases.BookClassUseCase;
import com.brilatro.providerdetails.domain.usecases.CalculateClassBookingUseCase;
import com.brilatro.providerdetails.domain.usecases.GetBranchClasses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassViewModel_Factory implements Factory<ClassViewModel> {
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<BookedClassDetailsUseCase> bookedClassDetailsUseCaseProvider;

  private final Provider<BookClassUseCase> bookClassUseCaseProvider;

  private final Provider<CancelClassUseCase> cancelClassUseCaseProvider;

  private final Provider<GetBranchClasses> getBranchClassesProvider;

  /**
   * Yields the CalculateClassBookingUseCase that newInstance() receives as
   * calculateCreditsUseCase, the sixth and last constructor argument.
   */
  private final Provider<CalculateClassBookingUseCase> calculateCreditsProvider;

  /**
   * Stores the providers without resolving or null-checking them. Nothing is fetched until get()
   * is called.
   */
  public ClassViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<BookedClassDetailsUseCase> bookedClassDetailsUseCaseProvider,
      Provider<BookClassUseCase> bookClassUseCaseProvider,
      Provider<CancelClassUseCase> cancelClassUseCaseProvider,
      Provider<GetBranchClasses> getBranchClassesProvider,
      Provider<CalculateClassBookingUseCase> calculateCreditsProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.bookedClassDetailsUseCaseProvider = bookedClassDetailsUseCaseProvider;
    this.bookClassUseCaseProvider = bookClassUseCaseProvider;
    this.cancelClassUseCaseProvider = cancelClassUseCaseProvider;
    this.getBranchClassesProvider = getBranchClassesProvider;
    this.calculateCreditsProvider = calculateCreditsProvider;
  }

  @Override
  public ClassViewModel get() {
    // Resolves every provider again on each call, left to right, so each call returns a separate
    // ClassViewModel. An exception from any provider stops construction. For example, the third
    // value comes from bookClassUseCaseProvider and fills the bookClassUseCase slot.
    return newInstance(preferencesRepoProvider.get(), bookedClassDetailsUseCaseProvider.get(), bookClassUseCaseProvider.get(), cancelClassUseCaseProvider.get(), getBranchClassesProvider.get(), calculateCreditsProvider.get());
  }

  /**
   * Static equivalent of the constructor, and it takes the same six providers in the same order.
   */
  public static ClassViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<BookedClassDetailsUseCase> bookedClassDetailsUseCaseProvider,
      Provider<BookClassUseCase> bookClassUseCaseProvider,
      Provider<CancelClassUseCase> cancelClassUseCaseProvider,
      Provider<GetBranchClasses> getBranchClassesProvider,
      Provider<CalculateClassBookingUseCase> calculateCreditsProvider) {
    return new ClassViewModel_Factory(preferencesRepoProvider, bookedClassDetailsUseCaseProvider, bookClassUseCaseProvider, cancelClassUseCaseProvider, getBranchClassesProvider, calculateCreditsProvider);
  }

  /**
   * Forwards all six arguments unchanged, in order, to the ClassViewModel constructor. This path
   * and get() therefore build the view model the same way.
   */
  public static ClassViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      BookedClassDetailsUseCase bookedClassDetailsUseCase, BookClassUseCase bookClassUseCase,
      CancelClassUseCase cancelClassUseCase, GetBranchClasses getBranchClasses,
      CalculateClassBookingUseCase calculateCreditsUseCase) {
    return new ClassViewModel(preferencesRepo, bookedClassDetailsUseCase, bookClassUseCase, cancelClassUseCase, getBranchClasses, calculateCreditsUseCase);
  }
}
