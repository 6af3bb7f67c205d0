/*
 * Contract a component implements to fill a BaseActivity's injected members.
 */
package com.brilatro.otherFeatures.view.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
