/*
 * Declares one method that injects dependencies into a given CheckInResultFragment.
 */
package com.brilatro.checkin.presentation.screen;

public interface CheckInResultFragment_GeneratedInjector {
  void injectCheckInResultFragment(CheckInResultFragment checkInResultFragment);
}
