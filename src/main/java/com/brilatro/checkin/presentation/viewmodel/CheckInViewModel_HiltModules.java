/*
 * Registers CheckInViewModel by name for ViewModel lookup. BindsModule puts the view model into a
 * map of ViewModel keyed by a string, and KeyModule adds a string to a set. Both strings are the
 * class's fully qualified name, so renaming or moving the class means updating both.
 */
package com.brilatro.checkin.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckInViewModel_HiltModules {
  private CheckInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.checkin.presentation.viewmodel.CheckInViewModel")
    public abstract ViewModel binds(CheckInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.checkin.presentation.viewmodel.CheckInViewModel";
    }
  }
}
