/*
 * Dagger members injector that sets GuidActivity's languageUtils field from a provider:
 * injectMembers fetches one LanguageUtils from the provider on each call and hands it to the
 * static setter, which other injection code can also call directly.
 */
package com.brilatro.otherFeatures.view.guide.ui;

import com.brilatro.utils.LanguageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class GuidActivity_MembersInjector implements MembersInjector<GuidActivity> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  public GuidActivity_MembersInjector(Provider<LanguageUtils> languageUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<GuidActivity> create(
      Provider<LanguageUtils> languageUtilsProvider) {
    return new GuidActivity_MembersInjector(languageUtilsProvider);
  }

  @Override
  public void injectMembers(GuidActivity instance) {
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  // Assigns the field directly, so it cannot be private to GuidActivity.
  public static void injectLanguageUtils(GuidActivity instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
