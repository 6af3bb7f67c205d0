/*
 * Registers ClassViewModel under its fully qualified class name, both in the ViewModel binding map
 * through BindsModule and in the key set through KeyModule. The two literals must stay identical.
 */
package com.brilatro.providerdetails.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassViewModel_HiltModules {
  private ClassViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel")
    public abstract ViewModel binds(ClassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel";
    }
  }
}
