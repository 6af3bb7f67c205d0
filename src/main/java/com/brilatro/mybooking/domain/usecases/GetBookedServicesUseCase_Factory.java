/*
 * Creates GetBookedServicesUseCase instances around a BookingsRepo. The repo is resolved from the
 * provider on every get, so repeated calls yield distinct use cases. Any sharing of the repo
 * depends on the provider alone.
 */
package com.brilatro.mybooking.domain.usecases;

import com.brilatro.mybooking.domain.repository.BookingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBookedServicesUseCase_Factory implements Factory<GetBookedServicesUseCase> {
  private final Provider<BookingsRepo> repoProvider;

  public GetBookedServicesUseCase_Factory(Provider<BookingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetBookedServicesUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetBookedServicesUseCase_Factory create(Provider<BookingsRepo> repoProvider) {
    return new GetBookedServicesUseCase_Factory(repoProvider);
  }

  public static GetBookedServicesUseCase newInstance(BookingsRepo repo) {
    return new GetBookedServicesUseCase(repo);
  }
}
