/*
 * Makes BookedServicesMapper instances, which need no dependencies. One shared factory object
 * exists, yet every get returns a new mapper.
 */
package com.brilatro.mybooking.domain.mapper;

import dagger.internal.Factory;

public final class BookedServicesMapper_Factory implements Factory<BookedServicesMapper> {
  @Override
  public BookedServicesMapper get() {
    return newInstance();
  }

  public static BookedServicesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookedServicesMapper newInstance() {
    return new BookedServicesMapper();
  }

  /**
   * The holder creates INSTANCE only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final BookedServicesMapper_Factory INSTANCE = new BookedServicesMapper_Factory();
  }
}
