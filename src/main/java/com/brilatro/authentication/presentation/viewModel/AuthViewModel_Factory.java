/*
 * Builds AuthViewModel for Dagger from five dependencies, each reached through its own Provider:
 * the saved preferences repository and the four authentication use cases. create captures the
 * Providers, get resolves all five in constructor order, and newInstance invokes the AuthViewModel
 * constructor. Nothing here is cached, so each get call produces a new view model with freshly
 * resolved arguments.
 */
package com.brilatro.authentication.presentation.viewModel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.authentication.domain.usecases.RegisterUserUseCase;
import com.brilatro.authentication.domain.usecases.SendOtpUseCase;
import com.brilatro.authentication.domain.usecases.ValidateEmailUseCase;
import com.brilatro.authentication.domain.usecases.VerifyOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * Field order mirrors the AuthViewModel constructor parameters, which get and newInstance pass
   * positionally.
   */
  private final Provider<SavedPreferencesRepo> savedPreferencesRepoProvider;

  private final Provider<SendOtpUseCase> sendOtpUseCaseProvider;

  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  public AuthViewModel_Factory(Provider<SavedPreferencesRepo> savedPreferencesRepoProvider,
      Provider<SendOtpUseCase> sendOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider) {
    this.savedPreferencesRepoProvider = savedPreferencesRepoProvider;
    this.sendOtpUseCaseProvider = sendOtpUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.registerUserUseCaseProvider = registerUserUseCaseProvider;
  }

  @Override
  public AuthViewModel get() {
    // Providers resolve left to right: the preferences repository first, then the send, verify,
    // validate and register use cases, matching the constructor's parameter order.
    return newInstance(savedPreferencesRepoProvider.get(), sendOtpUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), validateEmailUseCaseProvider.get(), registerUserUseCaseProvider.get());
  }

  /**
   * Stores the Providers without resolving any of them, so building the factory creates no
   * dependencies; they are created only when get runs.
   */
  public static AuthViewModel_Factory create(
      Provider<SavedPreferencesRepo> savedPreferencesRepoProvider,
      Provider<SendOtpUseCase> sendOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider) {
    return new AuthViewModel_Factory(savedPreferencesRepoProvider, sendOtpUseCaseProvider, verifyOtpUseCaseProvider, validateEmailUseCaseProvider, registerUserUseCaseProvider);
  }

  /**
   * Used by get and by code that already holds resolved dependencies; it only forwards them to the
   * constructor.
   */
  public static AuthViewModel newInstance(SavedPreferencesRepo savedPreferencesRepo,
      SendOtpUseCase sendOtpUseCase, VerifyOtpUseCase verifyOtpUseCase,
      ValidateEmailUseCase validateEmailUseCase, RegisterUserUseCase registerUserUseCase) {
    return new AuthViewModel(savedPreferencesRepo, sendOtpUseCase, verifyOtpUseCase, validateEmailUseCase, registerUserUseCase);
  }
}
