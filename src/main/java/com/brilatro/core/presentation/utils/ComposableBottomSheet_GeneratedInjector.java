/*
 * Declares the single method through which a ComposableBottomSheet instance receives its injected
 * dependencies.
 */
package com.brilatro.core.presentation.utils;

public interface ComposableBottomSheet_GeneratedInjector {
  void injectComposableBottomSheet(ComposableBottomSheet composableBottomSheet);
}
