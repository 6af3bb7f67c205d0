/*
 * Supplies the EditProfileRepo by calling the stored EditProfileModule's provideEditProfileRepo
 * with three resolved dependencies: the edit-profile data source, the account data source and the
 * saved preferences repository. get resolves the providers in that order, and the static
 * provideEditProfileRepo can be called directly when those objects are already at hand.
 */
package com.brilatro.settings.data.di;

import com.brilatro.account.data.datasource.AccountDataSource;
import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.settings.data.datasources.EditProfileDataSource;
import com.brilatro.settings.domain.repository.EditProfileRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvideEditProfileRepoFactory implements Factory<EditProfileRepo> {
  /**
   * Module instance whose method does the actual construction; this class adds only provider
   * resolution and a null check.
   */
  private final EditProfileModule module;

  private final Provider<EditProfileDataSource> dataSourceProvider;

  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<SavedPreferencesRepo> preferencesRepoProvider;

  public EditProfileModule_ProvideEditProfileRepoFactory(EditProfileModule module,
      Provider<EditProfileDataSource> dataSourceProvider,
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  @Override
  public EditProfileRepo get() {
    // Argument order must match the parameters of provideEditProfileRepo; the three types differ,
    // so a swap fails to compile.
    return provideEditProfileRepo(module, dataSourceProvider.get(), accountDataSourceProvider.get(), preferencesRepoProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileRepoFactory create(
      EditProfileModule module, Provider<EditProfileDataSource> dataSourceProvider,
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<SavedPreferencesRepo> preferencesRepoProvider) {
    return new EditProfileModule_ProvideEditProfileRepoFactory(module, dataSourceProvider, accountDataSourceProvider, preferencesRepoProvider);
  }

  public static EditProfileRepo provideEditProfileRepo(EditProfileModule instance,
      EditProfileDataSource dataSource, AccountDataSource accountDataSource,
      SavedPreferencesRepo preferencesRepo) {
    // A null result from the module method is rejected here with an exception rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileRepo(dataSource, accountDataSource, preferencesRepo));
  }
}
