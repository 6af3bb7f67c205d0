/*
 * Lets Hilt_LoginActivity hand a LoginActivity to the component so that its members get injected.
 */
package com.brilatro.authentication.presentation;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
