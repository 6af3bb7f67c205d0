/*
 * Builds AppLangConfig objects on demand. get() pulls a LanguageUtils from the stored provider and
 * passes it to newInstance, which calls the constructor. create is the static way to wrap a
 * provider.
 */
package com.brilatro.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLangConfig_Factory implements Factory<AppLangConfig> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  public AppLangConfig_Factory(Provider<LanguageUtils> languageUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public AppLangConfig get() {
    return newInstance(languageUtilsProvider.get());
  }

  public static AppLangConfig_Factory create(Provider<LanguageUtils> languageUtilsProvider) {
    return new AppLangConfig_Factory(languageUtilsProvider);
  }

  public static AppLangConfig newInstance(LanguageUtils languageUtils) {
    return new AppLangConfig(languageUtils);
  }
}
