/*
 * Produces a BookingsRepo by pulling a BookingsDataSource from its provider and passing it to the
 * module's provideBookingsRepo. Together with the api and data source factories, this forms the
 * chain from api to data source to repo. Each step is resolved only when get runs.
 */
package com.brilatro.mybooking.di;

import com.brilatro.mybooking.data.dataSource.BookingsDataSource;
import com.brilatro.mybooking.domain.repository.BookingsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingsModule_ProvideBookingsRepoFactory implements Factory<BookingsRepo> {
  private final BookingsModule module;

  private final Provider<BookingsDataSource> bookingsDataSourceProvider;

  public BookingsModule_ProvideBookingsRepoFactory(BookingsModule module,
      Provider<BookingsDataSource> bookingsDataSourceProvider) {
    this.module = module;
    this.bookingsDataSourceProvider = bookingsDataSourceProvider;
  }

  @Override
  public BookingsRepo get() {
    // Nothing is cached, so each get resolves a data source and asks the module again.
    return provideBookingsRepo(module, bookingsDataSourceProvider.get());
  }

  public static BookingsModule_ProvideBookingsRepoFactory create(BookingsModule module,
      Provider<BookingsDataSource> bookingsDataSourceProvider) {
    return new BookingsModule_ProvideBookingsRepoFactory(module, bookingsDataSourceProvider);
  }

  public static BookingsRepo provideBookingsRepo(BookingsModule instance,
      BookingsDataSource bookingsDataSource) {
    // The null check makes a module method that returns null fail at once.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingsRepo(bookingsDataSource));
  }
}
