/*
 * Supplies UploadProfileImageUseCase objects to Dagger. create stores a provider of
 * EditProfileRepo, and every get call asks that provider for a repo and hands it to newInstance,
 * which always constructs a fresh use case.
 */
package com.brilatro.settings.domain.usecases;

import com.brilatro.settings.domain.repository.EditProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadProfileImageUseCase_Factory implements Factory<UploadProfileImageUseCase> {
  private final Provider<EditProfileRepo> repoProvider;

  public UploadProfileImageUseCase_Factory(Provider<EditProfileRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UploadProfileImageUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static UploadProfileImageUseCase_Factory create(Provider<EditProfileRepo> repoProvider) {
    return new UploadProfileImageUseCase_Factory(repoProvider);
  }

  public static UploadProfileImageUseCase newInstance(EditProfileRepo repo) {
    return new UploadProfileImageUseCase(repo);
  }
}
