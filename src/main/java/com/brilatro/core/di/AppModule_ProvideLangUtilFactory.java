/*
 * Produces LanguageUtils for Dagger from two injected providers, a Context and a LocalStore. Both
 * are read on every get call and passed to AppModule, and a null result throws instead of being
 * injected.
 */
package com.brilatro.core.di;

import android.content.Context;

import com.brilatro.utils.LanguageUtils;
import com.brilatro.utils.localstore.LocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLangUtilFactory implements Factory<LanguageUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalStore> localStoreProvider;

  public AppModule_ProvideLangUtilFactory(Provider<Context> contextProvider,
      Provider<LocalStore> localStoreProvider) {
    this.contextProvider = contextProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public LanguageUtils get() {
    // Context is requested before LocalStore, so if both providers build objects on demand, the
    // Context side is built first.
    return provideLangUtil(contextProvider.get(), localStoreProvider.get());
  }

  public static AppModule_ProvideLangUtilFactory create(Provider<Context> contextProvider,
      Provider<LocalStore> localStoreProvider) {
    return new AppModule_ProvideLangUtilFactory(contextProvider, localStoreProvider);
  }

  public static LanguageUtils provideLangUtil(Context context, LocalStore localStore) {
    // The static form lets code that already holds both arguments skip the providers and still get
    // the same null check.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLangUtil(context, localStore));
  }
}
