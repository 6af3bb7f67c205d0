/*
 * Declares the call through which a PlansHistoryFragment receives its injected members.
 */
package com.brilatro.history.presentation.screens;

public interface PlansHistoryFragment_GeneratedInjector {
  void injectPlansHistoryFragment(PlansHistoryFragment plansHistoryFragment);
}
