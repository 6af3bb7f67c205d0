/*
 * Declares a single method that fills dependencies into a given MyBookingFragment.
 */
package com.brilatro.mybooking.presentation.screens;

public interface MyBookingFragment_GeneratedInjector {
  void injectMyBookingFragment(MyBookingFragment myBookingFragment);
}
