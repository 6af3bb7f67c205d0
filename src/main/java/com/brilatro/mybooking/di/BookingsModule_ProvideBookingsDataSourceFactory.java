/*
 * Builds a BookingsDataSource on demand. Each get first pulls a BookingsApi from the provider it
 * was given, then passes that api to the module's provideBookingsDataSource. Whether the api is
 * shared or new each time depends on that provider, not on this class.
 */
package com.brilatro.mybooking.di;

import com.brilatro.mybooking.data.api.BookingsApi;
import com.brilatro.mybooking.data.dataSource.BookingsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingsModule_ProvideBookingsDataSourceFactory implements Factory<BookingsDataSource> {
  private final BookingsModule module;

  private final Provider<BookingsApi> bookingsApiProvider;

  public BookingsModule_ProvideBookingsDataSourceFactory(BookingsModule module,
      Provider<BookingsApi> bookingsApiProvider) {
    this.module = module;
    this.bookingsApiProvider = bookingsApiProvider;
  }

  @Override
  public BookingsDataSource get() {
    // The api is fetched on every call, so nothing here caches either the api or the data source.
    return provideBookingsDataSource(module, bookingsApiProvider.get());
  }

  public static BookingsModule_ProvideBookingsDataSourceFactory create(BookingsModule module,
      Provider<BookingsApi> bookingsApiProvider) {
    return new BookingsModule_ProvideBookingsDataSourceFactory(module, bookingsApiProvider);
  }

  public static BookingsDataSource provideBookingsDataSource(BookingsModule instance,
      BookingsApi bookingsApi) {
    // A null result from the module fails here, so no null data source reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingsDataSource(bookingsApi));
  }
}
