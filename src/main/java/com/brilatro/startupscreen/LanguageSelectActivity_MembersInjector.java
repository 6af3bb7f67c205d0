/*
 * Fills the appLangConfig field of a LanguageSelectActivity. injectMembers asks the stored
 * provider for an AppLangConfig on every call and hands it to the static injectAppLangConfig,
 * which can also be used directly with a ready value.
 */
package com.brilatro.startupscreen;

import com.brilatro.utils.AppLangConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSelectActivity_MembersInjector implements MembersInjector<LanguageSelectActivity> {
  private final Provider<AppLangConfig> appLangConfigProvider;

  public LanguageSelectActivity_MembersInjector(Provider<AppLangConfig> appLangConfigProvider) {
    this.appLangConfigProvider = appLangConfigProvider;
  }

  public static MembersInjector<LanguageSelectActivity> create(
      Provider<AppLangConfig> appLangConfigProvider) {
    return new LanguageSelectActivity_MembersInjector(appLangConfigProvider);
  }

  @Override
  public void injectMembers(LanguageSelectActivity instance) {
    injectAppLangConfig(instance, appLangConfigProvider.get());
  }

  public static void injectAppLangConfig(LanguageSelectActivity instance,
      AppLangConfig appLangConfig) {
    // Writes the field directly, so appLangConfig must not be private in LanguageSelectActivity.
    instance.appLangConfig = appLangConfig;
  }
}
