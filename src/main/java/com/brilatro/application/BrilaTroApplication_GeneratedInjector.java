/*
 * Declares the inject method that SingletonC implements to fill the application's fields.
 */
package com.brilatro.application;

public interface BrilaTroApplication_GeneratedInjector {
  void injectBrilaTroApplication(BrilaTroApplication brilaTroApplication);
}
