/*
 * Declares the hook that injects dependencies into an EditProfileFragment instance.
 */
package com.brilatro.settings.presentation.screens;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
