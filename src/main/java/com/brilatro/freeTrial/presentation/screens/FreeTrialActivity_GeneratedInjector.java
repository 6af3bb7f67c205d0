/*
 * Declares the single call through which a component injects the members of a FreeTrialActivity.
 */
package com.brilatro.freeTrial.presentation.screens;

public interface FreeTrialActivity_GeneratedInjector {
  void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity);
}
