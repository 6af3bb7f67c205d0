/*
 * Builds EditProfileUseCase objects for Dagger by asking a stored EditProfileRepo provider for a
 * repo on each request and passing it to the constructor. create wraps the provider, get resolves
 * it, and newInstance does the construction.
 */
package com.brilatro.settings.domain.usecases;

import com.brilatro.settings.domain.repository.EditProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileUseCase_Factory implements Factory<EditProfileUseCase> {
  private final Provider<EditProfileRepo> repoProvider;

  public EditProfileUseCase_Factory(Provider<EditProfileRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EditProfileUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static EditProfileUseCase_Factory create(Provider<EditProfileRepo> repoProvider) {
    return new EditProfileUseCase_Factory(repoProvider);
  }

  public static EditProfileUseCase newInstance(EditProfileRepo repo) {
    return new EditProfileUseCase(repo);
  }
}
