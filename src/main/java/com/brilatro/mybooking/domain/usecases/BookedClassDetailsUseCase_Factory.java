/*
 * Constructs a BookedClassDetailsUseCase around a BookingsRepo. get resolves the repo from the
 * stored provider on each call. newInstance lets callers that already hold a repo skip the
 * provider.
 */
package com.brilatro.mybooking.domain.usecases;

import com.brilatro.mybooking.domain.repository.BookingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookedClassDetailsUseCase_Factory implements Factory<BookedClassDetailsUseCase> {
  private final Provider<BookingsRepo> bookingsRepoProvider;

  public BookedClassDetailsUseCase_Factory(Provider<BookingsRepo> bookingsRepoProvider) {
    this.bookingsRepoProvider = bookingsRepoProvider;
  }

  @Override
  public BookedClassDetailsUseCase get() {
    // A new use case is built on every call, and the repo comes from whatever scope the provider
    // applies.
    return newInstance(bookingsRepoProvider.get());
  }

  public static BookedClassDetailsUseCase_Factory create(
      Provider<BookingsRepo> bookingsRepoProvider) {
    return new BookedClassDetailsUseCase_Factory(bookingsRepoProvider);
  }

  public static BookedClassDetailsUseCase newInstance(BookingsRepo bookingsRepo) {
    return new BookedClassDetailsUseCase(bookingsRepo);
  }
}
