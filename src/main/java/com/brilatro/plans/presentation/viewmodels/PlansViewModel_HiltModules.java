/*
 * Registers PlansViewModel for lookup by name: BindsModule binds it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes the same name to a set of strings.
 */
package com.brilatro.plans.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlansViewModel_HiltModules {
  private PlansViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide must stay identical, or the entries will
     * not correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.brilatro.plans.presentation.viewmodels.PlansViewModel")
    public abstract ViewModel binds(PlansViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.plans.presentation.viewmodels.PlansViewModel";
    }
  }
}
