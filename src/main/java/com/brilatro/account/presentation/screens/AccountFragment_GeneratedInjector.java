/*
 * Declares the hook that injects dependencies into an AccountFragment instance.
 */
package com.brilatro.account.presentation.screens;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
