/*
 * Assembles a BookingsViewModel from four collaborators: saved preferences, booked classes, booked
 * services and check-in code generation. The constructor only stores providers, and nothing is
 * resolved until get runs. At that point each provider is queried once, in the order the view
 * model's constructor expects. The static newInstance takes already resolved objects, so callers
 * holding the four values can bypass the providers. A view model is never cached here; every get
 * builds a new one.
 */
package com.brilatro.mybooking.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.checkin.domain.usecases.GenerateCheckInCodeUseCase;
import com.brilatro.mybooking.domain.usecases.BookedClassesUseCase;
import com.brilatro.mybooking.domain.usecases.GetBookedServicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsViewModel_Factory implements Factory<BookingsViewModel> {
  /**
   * Source of the SavedPreferencesRepo passed first to the view model.
   */
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  /**
   * Yields the BookedClassesUseCase, which becomes the view model's second argument.
   */
  private final Provider<BookedClassesUseCase> bookingsUseCaseProvider;

  private final Provider<GetBookedServicesUseCase> bookedServicesUseCaseProvider;

  /**
   * Supplies the check-in code use case, which comes from the checkin package rather than
   * mybooking.
   */
  private final Provider<GenerateCheckInCodeUseCase> generateCheckInCodeUseCaseProvider;

  public BookingsViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<BookedClassesUseCase> bookingsUseCaseProvider,
      Provider<GetBookedServicesUseCase> bookedServicesUseCaseProvider,
      Provider<GenerateCheckInCodeUseCase> generateCheckInCodeUseCaseProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.bookingsUseCaseProvider = bookingsUseCaseProvider;
    this.bookedServicesUseCaseProvider = bookedServicesUseCaseProvider;
    this.generateCheckInCodeUseCaseProvider = generateCheckInCodeUseCaseProvider;
  }

  @Override
  public BookingsViewModel get() {
    // Arguments are resolved left to right, so a provider that fails stops the later ones from
    // being queried, and no view model is built.
    return newInstance(preferencesRepoProvider.get(), bookingsUseCaseProvider.get(), bookedServicesUseCaseProvider.get(), generateCheckInCodeUseCaseProvider.get());
  }

  public static BookingsViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<BookedClassesUseCase> bookingsUseCaseProvider,
      Provider<GetBookedServicesUseCase> bookedServicesUseCaseProvider,
      Provider<GenerateCheckInCodeUseCase> generateCheckInCodeUseCaseProvider) {
    return new BookingsViewModel_Factory(preferencesRepoProvider, bookingsUseCaseProvider, bookedServicesUseCaseProvider, generateCheckInCodeUseCaseProvider);
  }

  /**
   * The argument order must match the BookingsViewModel constructor exactly, because the types are
   * distinct and the compiler will reject any mismatch.
   */
  public static BookingsViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      BookedClassesUseCase bookingsUseCase, GetBookedServicesUseCase bookedServicesUseCase,
      GenerateCheckInCodeUseCase generateCheckInCodeUseCase) {
    return new BookingsViewModel(preferencesRepo, bookingsUseCase, bookedServicesUseCase, generateCheckInCodeUseCase);
  }
}
