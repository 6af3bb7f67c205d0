/*
 * Registers EditProfileViewModel with Hilt under its fully qualified class name. KeyModule adds
 * that name to a set of strings, and BindsModule puts the view model into a ViewModel map under
 * the same string key, so both strings must stay identical.
 */
package com.brilatro.settings.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.settings.presentation.viewmodel.EditProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.settings.presentation.viewmodel.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel viewModel);
  }
}
