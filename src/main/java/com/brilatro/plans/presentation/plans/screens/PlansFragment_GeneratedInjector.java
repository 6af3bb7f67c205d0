/*
 * Declares the Hilt hook through which a PlansFragment receives injected fields.
 */
package com.brilatro.plans.presentation.plans.screens;

public interface PlansFragment_GeneratedInjector {
  void injectPlansFragment(PlansFragment plansFragment);
}
