/*
 * Declares one method that injects dependencies into a given CheckInFragment.
 */
package com.brilatro.checkin.presentation.screen;

public interface CheckInFragment_GeneratedInjector {
  void injectCheckInFragment(CheckInFragment checkInFragment);
}
