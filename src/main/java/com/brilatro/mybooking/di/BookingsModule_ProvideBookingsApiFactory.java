/*
 * Supplies a BookingsApi by asking the BookingsModule passed in at construction; get, create and
 * the static provideBookingsApi all lead to one call on that module.
 */
package com.brilatro.mybooking.di;

import com.brilatro.mybooking.data.api.BookingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingsModule_ProvideBookingsApiFactory implements Factory<BookingsApi> {
  private final BookingsModule module;

  public BookingsModule_ProvideBookingsApiFactory(BookingsModule module) {
    this.module = module;
  }

  @Override
  public BookingsApi get() {
    return provideBookingsApi(module);
  }

  public static BookingsModule_ProvideBookingsApiFactory create(BookingsModule module) {
    return new BookingsModule_ProvideBookingsApiFactory(module);
  }

  public static BookingsApi provideBookingsApi(BookingsModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so this never hands out a
    // null BookingsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingsApi());
  }
}
