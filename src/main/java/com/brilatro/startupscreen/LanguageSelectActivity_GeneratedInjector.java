/*
 * Declares the hook that injects dependencies into a LanguageSelectActivity instance.
 */
package com.brilatro.startupscreen;

public interface LanguageSelectActivity_GeneratedInjector {
  void injectLanguageSelectActivity(LanguageSelectActivity languageSelectActivity);
}
