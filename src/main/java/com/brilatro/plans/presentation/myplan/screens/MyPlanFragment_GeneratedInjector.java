/*
 * Declares the Hilt hook through which a MyPlanFragment receives injected fields.
 */
package com.brilatro.plans.presentation.myplan.screens;

public interface MyPlanFragment_GeneratedInjector {
  void injectMyPlanFragment(MyPlanFragment myPlanFragment);
}
