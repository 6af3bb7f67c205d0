/*
 * Registers PlansHistoryViewModel in two parts. BindsModule puts it into a ViewModel map keyed by
 * its fully qualified class name. KeyModule adds the same name to a set of strings.
 */
package com.brilatro.history.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlansHistoryViewModel_HiltModules {
  private PlansHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel")
    public abstract ViewModel binds(PlansHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The text is the same as the StringKey in BindsModule, so both entries refer to this view
      // model.
      return "com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel";
    }
  }
}
