/*
 * Registers AuthViewModel with Hilt's view-model support through two Dagger modules: BindsModule
 * puts the instance into a ViewModel map keyed by class name, and KeyModule adds the same
 * class-name string to a set.
 */
package com.brilatro.authentication.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.authentication.presentation.viewModel.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string and the StringKey on binds must stay identical so that the set entry and the
      // map entry name the same view model.
      return "com.brilatro.authentication.presentation.viewModel.AuthViewModel";
    }
  }
}
