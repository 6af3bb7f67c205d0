/*
 * Registers MyPlanViewModel for lookup by name: BindsModule puts it into a map of ViewModel keyed
 * by its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.brilatro.plans.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyPlanViewModel_HiltModules {
  private MyPlanViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, or the two registrations will not
     * line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.brilatro.plans.presentation.viewmodels.MyPlanViewModel")
    public abstract ViewModel binds(MyPlanViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.plans.presentation.viewmodels.MyPlanViewModel";
    }
  }
}
