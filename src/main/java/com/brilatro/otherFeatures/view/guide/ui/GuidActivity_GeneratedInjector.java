/*
 * Contract a component implements to fill a GuidActivity's injected members.
 */
package com.brilatro.otherFeatures.view.guide.ui;

public interface GuidActivity_GeneratedInjector {
  void injectGuidActivity(GuidActivity guidActivity);
}
