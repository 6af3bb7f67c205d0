/*
 * Assembles a LocalStore from a StringConverter and a KeyValueSaver. Both are taken fresh from the
 * injected providers on each get call and handed to AppModule.provideLocaleStore, and a null
 * result from the module throws. The static provideLocaleStore lets callers that already hold both
 * parts bypass the providers.
 */
package com.brilatro.core.di;

import com.brilatro.utils.localstore.KeyValueSaver;
import com.brilatro.utils.localstore.LocalStore;
import com.brilatro.utils.localstore.StringConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocaleStoreFactory implements Factory<LocalStore> {
  private final Provider<StringConverter> stringConverterProvider;

  private final Provider<KeyValueSaver> keyValueSaverProvider;

  public AppModule_ProvideLocaleStoreFactory(Provider<StringConverter> stringConverterProvider,
      Provider<KeyValueSaver> keyValueSaverProvider) {
    this.stringConverterProvider = stringConverterProvider;
    this.keyValueSaverProvider = keyValueSaverProvider;
  }

  @Override
  public LocalStore get() {
    // Arguments follow AppModule's parameter order, converter first and saver second. Mixing up
    // the two providers in create would not compile because their types differ.
    return provideLocaleStore(stringConverterProvider.get(), keyValueSaverProvider.get());
  }

  public static AppModule_ProvideLocaleStoreFactory create(
      Provider<StringConverter> stringConverterProvider,
      Provider<KeyValueSaver> keyValueSaverProvider) {
    return new AppModule_ProvideLocaleStoreFactory(stringConverterProvider, keyValueSaverProvider);
  }

  public static LocalStore provideLocaleStore(StringConverter stringConverter,
      KeyValueSaver keyValueSaver) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocaleStore(stringConverter, keyValueSaver));
  }
}
