/*
 * Declares the hook that injects dependencies into a SettingsFragment instance.
 */
package com.brilatro.settings.presentation.screens;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
