/*
 * Creates EditProfileViewModel objects for Dagger from five providers: saved preferences, profile
 * editing, profile image upload, delete reasons and account deletion. The factory holds the
 * providers from create onward. Each get call resolves all five and passes them to newInstance, so
 * the view model receives whatever instances the providers yield at that moment. newInstance can
 * also be called directly with ready objects, which skips the providers.
 */
package com.brilatro.settings.presentation.viewmodel;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.account.domain.usecases.DeleteUseCase;
import com.brilatro.account.domain.usecases.GetDeleteReasonsUseCase;
import com.brilatro.settings.domain.usecases.EditProfileUseCase;
import com.brilatro.settings.domain.usecases.UploadProfileImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  /**
   * Kept for the factory's whole life; like the other provider fields, it is read only in get and
   * never replaced.
   */
  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;

  private final Provider<UploadProfileImageUseCase> uploadProfileImageUseCaseProvider;

  private final Provider<GetDeleteReasonsUseCase> deleteReasonsUseCaseProvider;

  private final Provider<DeleteUseCase> deleteAccountUseCaseProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public EditProfileViewModel_Factory(Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<UploadProfileImageUseCase> uploadProfileImageUseCaseProvider,
      Provider<GetDeleteReasonsUseCase> deleteReasonsUseCaseProvider,
      Provider<DeleteUseCase> deleteAccountUseCaseProvider) {
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
    this.uploadProfileImageUseCaseProvider = uploadProfileImageUseCaseProvider;
    this.deleteReasonsUseCaseProvider = deleteReasonsUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
  }

  /**
   * Resolves the providers left to right in constructor order and builds a new view model on every
   * call; if any provider throws, no view model is built.
   */
  @Override
  public EditProfileViewModel get() {
    return newInstance(preferencesRepoProvider.get(), editProfileUseCaseProvider.get(), uploadProfileImageUseCaseProvider.get(), deleteReasonsUseCaseProvider.get(), deleteAccountUseCaseProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<UploadProfileImageUseCase> uploadProfileImageUseCaseProvider,
      Provider<GetDeleteReasonsUseCase> deleteReasonsUseCaseProvider,
      Provider<DeleteUseCase> deleteAccountUseCaseProvider) {
    return new EditProfileViewModel_Factory(preferencesRepoProvider, editProfileUseCaseProvider, uploadProfileImageUseCaseProvider, deleteReasonsUseCaseProvider, deleteAccountUseCaseProvider);
  }

  /**
   * Passes the arguments through unchanged and in the order received, so callers must supply them
   * in the EditProfileViewModel constructor's order.
   */
  public static EditProfileViewModel newInstance(SavedPreferencesRepo preferencesRepo,
      EditProfileUseCase editProfileUseCase, UploadProfileImageUseCase uploadProfileImageUseCase,
      GetDeleteReasonsUseCase deleteReasonsUseCase, DeleteUseCase deleteAccountUseCase) {
    return new EditProfileViewModel(preferencesRepo, editProfileUseCase, uploadProfileImageUseCase, deleteReasonsUseCase, deleteAccountUseCase);
  }
}
