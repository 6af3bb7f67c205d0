/*
 * Builds BranchDetailsViewModel instances from nine dependency providers. The constructor and
 * create() only store the providers. Nothing is resolved until get(), which pulls one value from
 * each provider in a fixed order and hands them to newInstance(). newInstance() can also be called
 * directly with dependencies already in hand, which skips the providers. Each get() asks every
 * provider again, so whether two view models share a dependency depends only on what each provider
 * returns.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.checkin.domain.usecases.GenerateCheckInCodeUseCase;
import com.brilatro.checkin.domain.usecases.GetCheckInInfoUseCase;
import com.brilatro.checkin.domain.usecases.GetPendingCheckInsUseCase;
import com.brilatro.favorites.domain.usecase.ToggleBranchFavoriteUseCase;
import com.brilatro.providerdetails.domain.usecases.FetchCategoryServices;
import com.brilatro.providerdetails.domain.usecases.GetBranchClasses;
import com.brilatro.providerdetails.domain.usecases.GetBranchDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchDetailsViewModel_Factory implements Factory<BranchDetailsViewModel> {
  /**
   * Fields hold providers rather than values, which defers resolution to get(). Each view model
   * built therefore receives whatever the provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  private final Provider<GetBranchDetails> getBranchDetailsProvider;

  private final Provider<ToggleBranchFavoriteUseCase> toggleBranchFavoriteUseCaseProvider;

  /**
   * Yields the GetCheckInInfoUseCase that becomes the view model's fifth constructor argument,
   * named calculateCheckInUseCase there.
   */
  private final Provider<GetCheckInInfoUseCase> calculateCheckInUseCaseProvider;

  private final Provider<GenerateCheckInCodeUseCase> generateCheckInCodeUseCaseProvider;

  private final Provider<GetPendingCheckInsUseCase> getPendingCheckInsUseCaseProvider;

  private final Provider<GetBranchClasses> getBranchClassesProvider;

  private final Provider<FetchCategoryServices> fetchCategoryServicesProvider;

  /**
   * Stores the nine providers without calling or null-checking any of them, so building the
   * factory resolves nothing. The parameter order here matches the order in which get() reads
   * them.
   */
  public BranchDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetBranchDetails> getBranchDetailsProvider,
      Provider<ToggleBranchFavoriteUseCase> toggleBranchFavoriteUseCaseProvider,
      Provider<GetCheckInInfoUseCase> calculateCheckInUseCaseProvider,
      Provider<GenerateCheckInCodeUseCase> generateCheckInCodeUseCaseProvider,
      Provider<GetPendingCheckInsUseCase> getPendingCheckInsUseCaseProvider,
      Provider<GetBranchClasses> getBranchClassesProvider,
      Provider<FetchCategoryServices> fetchCategoryServicesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
    this.getBranchDetailsProvider = getBranchDetailsProvider;
    this.toggleBranchFavoriteUseCaseProvider = toggleBranchFavoriteUseCaseProvider;
    this.calculateCheckInUseCaseProvider = calculateCheckInUseCaseProvider;
    this.generateCheckInCodeUseCaseProvider = generateCheckInCodeUseCaseProvider;
    this.getPendingCheckInsUseCaseProvider = getPendingCheckInsUseCaseProvider;
    this.getBranchClassesProvider = getBranchClassesProvider;
    this.fetchCategoryServicesProvider = fetchCategoryServicesProvider;
  }

  @Override
  public BranchDetailsViewModel get() {
    // Resolves every provider on each call, left to right, so two calls build two separate view
    // models. If a provider throws, construction stops before any view model exists. For example,
    // the fifth value comes from calculateCheckInUseCaseProvider and lands in the fifth
    // newInstance() slot.
    return newInstance(savedStateHandleProvider.get(), preferencesRepoProvider.get(), getBranchDetailsProvider.get(), toggleBranchFavoriteUseCaseProvider.get(), calculateCheckInUseCaseProvider.get(), generateCheckInCodeUseCaseProvider.get(), getPendingCheckInsUseCaseProvider.get(), getBranchClassesProvider.get(), fetchCategoryServicesProvider.get());
  }

  /**
   * Static equivalent of the constructor. The returned factory keeps only the providers it is
   * given and shares no other state with factories built from the same providers.
   */
  public static BranchDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider,
      Provider<GetBranchDetails> getBranchDetailsProvider,
      Provider<ToggleBranchFavoriteUseCase> toggleBranchFavoriteUseCaseProvider,
      Provider<GetCheckInInfoUseCase> calculateCheckInUseCaseProvider,
      Provider<GenerateCheckInCodeUseCase> generateCheckInCodeUseCaseProvider,
      Provider<GetPendingCheckInsUseCase> getPendingCheckInsUseCaseProvider,
      Provider<GetBranchClasses> getBranchClassesProvider,
      Provider<FetchCategoryServices> fetchCategoryServicesProvider) {
    return new BranchDetailsViewModel_Factory(savedStateHandleProvider, preferencesRepoProvider, getBranchDetailsProvider, toggleBranchFavoriteUseCaseProvider, calculateCheckInUseCaseProvider, generateCheckInCodeUseCaseProvider, getPendingCheckInsUseCaseProvider, getBranchClassesProvider, fetchCategoryServicesProvider);
  }

  /**
   * Passes its arguments unchanged and in the same order to the BranchDetailsViewModel
   * constructor, with no checks of its own. This keeps get() and direct callers producing
   * identically built view models.
   */
  public static BranchDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      SavedPreferencesRepo preferencesRepo, GetBranchDetails getBranchDetails,
      ToggleBranchFavoriteUseCase toggleBranchFavoriteUseCase,
      GetCheckInInfoUseCase calculateCheckInUseCase,
      GenerateCheckInCodeUseCase generateCheckInCodeUseCase,
      GetPendingCheckInsUseCase getPendingCheckInsUseCase, GetBranchClasses getBranchClasses,
      FetchCategoryServices fetchCategoryServices) {
    return new BranchDetailsViewModel(savedStateHandle, preferencesRepo, getBranchDetails, toggleBranchFavoriteUseCase, calculateCheckInUseCase, generateCheckInCodeUseCase, getPendingCheckInsUseCase, getBranchClasses, fetchCategoryServices);
  }
}
