/*
 * Creates a CancelClassUseCase wrapping a BookingsRepo. The repo is taken from the stored provider
 * each time get runs, and newInstance accepts an existing repo directly.
 */
package com.brilatro.mybooking.domain.usecases;

import com.brilatro.mybooking.domain.repository.BookingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelClassUseCase_Factory implements Factory<CancelClassUseCase> {
  private final Provider<BookingsRepo> repoProvider;

  public CancelClassUseCase_Factory(Provider<BookingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CancelClassUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CancelClassUseCase_Factory create(Provider<BookingsRepo> repoProvider) {
    return new CancelClassUseCase_Factory(repoProvider);
  }

  public static CancelClassUseCase newInstance(BookingsRepo repo) {
    return new CancelClassUseCase(repo);
  }
}
