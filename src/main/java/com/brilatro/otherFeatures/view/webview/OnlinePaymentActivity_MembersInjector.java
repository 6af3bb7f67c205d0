/*
 * Fills the checkPaymentStatusUseCase field of an OnlinePaymentActivity after the activity exists,
 * since Android creates activities itself and constructor injection cannot be used.
 */
package com.brilatro.otherFeatures.view.webview;

import com.brilatro.checkout.domain.usecase.CheckPaymentStatusUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePaymentActivity_MembersInjector implements MembersInjector<OnlinePaymentActivity> {
  private final Provider<CheckPaymentStatusUseCase> checkPaymentStatusUseCaseProvider;

  public OnlinePaymentActivity_MembersInjector(
      Provider<CheckPaymentStatusUseCase> checkPaymentStatusUseCaseProvider) {
    this.checkPaymentStatusUseCaseProvider = checkPaymentStatusUseCaseProvider;
  }

  public static MembersInjector<OnlinePaymentActivity> create(
      Provider<CheckPaymentStatusUseCase> checkPaymentStatusUseCaseProvider) {
    return new OnlinePaymentActivity_MembersInjector(checkPaymentStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(OnlinePaymentActivity instance) {
    // Asks the provider on every injection; whether the same use case comes back each time depends
    // on how the provider was bound.
    injectCheckPaymentStatusUseCase(instance, checkPaymentStatusUseCaseProvider.get());
  }

  public static void injectCheckPaymentStatusUseCase(OnlinePaymentActivity instance,
      CheckPaymentStatusUseCase checkPaymentStatusUseCase) {
    // Writes the field directly, so the field must not be private in the activity.
    instance.checkPaymentStatusUseCase = checkPaymentStatusUseCase;
  }
}
