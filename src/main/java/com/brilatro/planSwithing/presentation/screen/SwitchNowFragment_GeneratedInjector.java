/*
 * Hilt component hook that injects dependencies into a SwitchNowFragment instance.
 */
package com.brilatro.planSwithing.presentation.screen;

public interface SwitchNowFragment_GeneratedInjector {
  void injectSwitchNowFragment(SwitchNowFragment switchNowFragment);
}
