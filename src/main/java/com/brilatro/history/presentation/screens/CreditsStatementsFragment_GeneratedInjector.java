/*
 * Declares the call through which a CreditsStatementsFragment receives its injected members.
 */
package com.brilatro.history.presentation.screens;

public interface CreditsStatementsFragment_GeneratedInjector {
  void injectCreditsStatementsFragment(
      CreditsStatementsFragment creditsStatementsFragment);
}
