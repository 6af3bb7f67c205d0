/*
 * Declares the injection entry point that takes a PreferencesBottomSheet and supplies its
 * dependencies.
 */
package com.brilatro.preferences.presentation.screen;

public interface PreferencesBottomSheet_GeneratedInjector {
  void injectPreferencesBottomSheet(PreferencesBottomSheet preferencesBottomSheet);
}
