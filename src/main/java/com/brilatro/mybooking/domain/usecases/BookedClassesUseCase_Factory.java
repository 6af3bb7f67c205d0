/*
 * Constructs a BookedClassesUseCase from a BookingsRepo. The repo provider is stored at
 * construction and queried on each get. The static newInstance takes a ready repo directly.
 */
package com.brilatro.mybooking.domain.usecases;

import com.brilatro.mybooking.domain.repository.BookingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookedClassesUseCase_Factory implements Factory<BookedClassesUseCase> {
  private final Provider<BookingsRepo> bookingsRepoProvider;

  public BookedClassesUseCase_Factory(Provider<BookingsRepo> bookingsRepoProvider) {
    this.bookingsRepoProvider = bookingsRepoProvider;
  }

  @Override
  public BookedClassesUseCase get() {
    // A separate use case object is returned on every call.
    return newInstance(bookingsRepoProvider.get());
  }

  public static BookedClassesUseCase_Factory create(Provider<BookingsRepo> bookingsRepoProvider) {
    return new BookedClassesUseCase_Factory(bookingsRepoProvider);
  }

  public static BookedClassesUseCase newInstance(BookingsRepo bookingsRepo) {
    return new BookedClassesUseCase(bookingsRepo);
  }
}
