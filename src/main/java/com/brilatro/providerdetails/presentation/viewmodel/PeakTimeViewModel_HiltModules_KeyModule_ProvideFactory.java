/*
 * Wraps PeakTimeViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String, so get
 * returns the view model's class-name key. The factory holds no state, so one shared instance is
 * kept in a lazily loaded holder.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeakTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PeakTimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PeakTimeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PeakTimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PeakTimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
