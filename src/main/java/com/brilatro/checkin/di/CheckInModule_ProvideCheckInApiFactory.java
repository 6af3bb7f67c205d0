/*
 * Turns the module's CheckInApi method into a Factory: each get() asks the held CheckInModule for
 * a CheckInApi and rejects a null result. Nothing is cached here, so every call reaches the module
 * again.
 */
package com.brilatro.checkin.di;

import com.brilatro.checkin.data.api.CheckInApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInModule_ProvideCheckInApiFactory implements Factory<CheckInApi> {
  private final CheckInModule module;

  public CheckInModule_ProvideCheckInApiFactory(CheckInModule module) {
    this.module = module;
  }

  @Override
  public CheckInApi get() {
    return provideCheckInApi(module);
  }

  public static CheckInModule_ProvideCheckInApiFactory create(CheckInModule module) {
    return new CheckInModule_ProvideCheckInApiFactory(module);
  }

  public static CheckInApi provideCheckInApi(CheckInModule instance) {
    // checkNotNullFromProvides throws rather than let a null api reach the data source that
    // depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckInApi());
  }
}
