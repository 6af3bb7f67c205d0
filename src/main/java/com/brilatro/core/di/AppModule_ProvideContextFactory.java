/*
 * Supplies the app Context from AppModule to Dagger through one shared factory object. Each get
 * call asks AppModule again and throws if the module returns null.
 */
package com.brilatro.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  @Override
  public Context get() {
    return provideContext();
  }

  public static AppModule_ProvideContextFactory create() {
    // The factory holds no state, so every caller gets the one instance that the holder class
    // builds on first access.
    return InstanceHolder.INSTANCE;
  }

  public static Context provideContext() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideContextFactory INSTANCE = new AppModule_ProvideContextFactory();
  }
}
