/*
 * Supplies the StringConverter from AppModule through a single shared factory. It asks the module
 * afresh on every get call and throws if the module returns null.
 */
package com.brilatro.core.di;

import com.brilatro.utils.localstore.StringConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStringConverterFactory implements Factory<StringConverter> {
  @Override
  public StringConverter get() {
    return provideStringConverter();
  }

  public static AppModule_ProvideStringConverterFactory create() {
    // The factory keeps no fields, so the one instance built by the holder class on first access
    // serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static StringConverter provideStringConverter() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStringConverter());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideStringConverterFactory INSTANCE = new AppModule_ProvideStringConverterFactory();
  }
}
