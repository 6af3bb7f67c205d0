/*
 * Builds ManageCreditsUseCase around a CalculatePriceUseCase. CalculatePriceUseCase_Factory is
 * itself a Provider of that type, so it can feed this factory, and each get then receives a fresh
 * price use case.
 */
package com.brilatro.planTopUps.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageCreditsUseCase_Factory implements Factory<ManageCreditsUseCase> {
  private final Provider<CalculatePriceUseCase> calculatePriceUseCaseProvider;

  public ManageCreditsUseCase_Factory(
      Provider<CalculatePriceUseCase> calculatePriceUseCaseProvider) {
    this.calculatePriceUseCaseProvider = calculatePriceUseCaseProvider;
  }

  @Override
  public ManageCreditsUseCase get() {
    // The price use case is resolved before construction because it is the only constructor
    // argument.
    return newInstance(calculatePriceUseCaseProvider.get());
  }

  public static ManageCreditsUseCase_Factory create(
      Provider<CalculatePriceUseCase> calculatePriceUseCaseProvider) {
    return new ManageCreditsUseCase_Factory(calculatePriceUseCaseProvider);
  }

  public static ManageCreditsUseCase newInstance(CalculatePriceUseCase calculatePriceUseCase) {
    return new ManageCreditsUseCase(calculatePriceUseCase);
  }
}
