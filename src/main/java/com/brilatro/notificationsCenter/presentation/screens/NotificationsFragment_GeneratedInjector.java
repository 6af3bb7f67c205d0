/*
 * Declares the single hook that injects dependencies into a NotificationsFragment.
 */
package com.brilatro.notificationsCenter.presentation.screens;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
