/*
 * Builds a KeyValueSaver for Dagger by taking a Context from the injected provider and passing it
 * to AppModule, and throws if the module returns null. Nothing is cached here, so each get call
 * yields whatever AppModule returns for that call.
 */
package com.brilatro.core.di;

import android.content.Context;

import com.brilatro.utils.localstore.KeyValueSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideKeyValueSaverFactory implements Factory<KeyValueSaver> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideKeyValueSaverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyValueSaver get() {
    // The Context is fetched on each call, not in the constructor, so the provider is not touched
    // until a KeyValueSaver is first requested.
    return provideKeyValueSaver(contextProvider.get());
  }

  public static AppModule_ProvideKeyValueSaverFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideKeyValueSaverFactory(contextProvider);
  }

  public static KeyValueSaver provideKeyValueSaver(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideKeyValueSaver(context));
  }
}
