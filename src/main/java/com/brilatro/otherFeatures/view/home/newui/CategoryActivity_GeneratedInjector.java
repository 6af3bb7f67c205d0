/*
 * Contract a component implements to fill a CategoryActivity's injected members.
 */
package com.brilatro.otherFeatures.view.home.newui;

public interface CategoryActivity_GeneratedInjector {
  void injectCategoryActivity(CategoryActivity categoryActivity);
}
