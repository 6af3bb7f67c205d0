/*
 * Assembles CheckoutViewModel for Dagger from five use cases: create() stores one provider per use
 * case, and get() resolves all five and passes them to newInstance(), which calls the view model
 * constructor. Each get() produces a new view model and asks every provider again, so whether use
 * cases are shared is decided by the providers, not here. The argument order in get(), create()
 * and newInstance() must match the constructor's parameter order.
 */
package com.brilatro.checkout.presentation.viewmodel;

import com.brilatro.checkout.domain.usecase.AddNewCardUseCase;
import com.brilatro.checkout.domain.usecase.CalculateCheckoutUseCase;
import com.brilatro.checkout.domain.usecase.CheckoutUseCase;
import com.brilatro.checkout.domain.usecase.GetSavedCardsUseCase;
import com.brilatro.checkout.domain.usecase.ValidateCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<CalculateCheckoutUseCase> calculationUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<GetSavedCardsUseCase> savedCardsUseCaseProvider;

  private final Provider<AddNewCardUseCase> addNewCardUseCaseProvider;

  private final Provider<ValidateCodeUseCase> validateCodeUseCaseProvider;

  /**
   * Takes providers rather than instances, so no use case is resolved until a view model is
   * requested.
   */
  public CheckoutViewModel_Factory(
      Provider<CalculateCheckoutUseCase> calculationUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<GetSavedCardsUseCase> savedCardsUseCaseProvider,
      Provider<AddNewCardUseCase> addNewCardUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider) {
    this.calculationUseCaseProvider = calculationUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.savedCardsUseCaseProvider = savedCardsUseCaseProvider;
    this.addNewCardUseCaseProvider = addNewCardUseCaseProvider;
    this.validateCodeUseCaseProvider = validateCodeUseCaseProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Java evaluates the arguments left to right in constructor order; if any provider throws, no
    // view model is built.
    return newInstance(calculationUseCaseProvider.get(), checkoutUseCaseProvider.get(), savedCardsUseCaseProvider.get(), addNewCardUseCaseProvider.get(), validateCodeUseCaseProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<CalculateCheckoutUseCase> calculationUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<GetSavedCardsUseCase> savedCardsUseCaseProvider,
      Provider<AddNewCardUseCase> addNewCardUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider) {
    return new CheckoutViewModel_Factory(calculationUseCaseProvider, checkoutUseCaseProvider, savedCardsUseCaseProvider, addNewCardUseCaseProvider, validateCodeUseCaseProvider);
  }

  /**
   * Builds the view model directly for callers that already hold resolved use cases.
   */
  public static CheckoutViewModel newInstance(CalculateCheckoutUseCase ccuc,
      CheckoutUseCase cuc, GetSavedCardsUseCase gscuc, AddNewCardUseCase ancuc,
      ValidateCodeUseCase vcuc) {
    return new CheckoutViewModel(ccuc, cuc, gscuc, ancuc, vcuc);
  }
}
