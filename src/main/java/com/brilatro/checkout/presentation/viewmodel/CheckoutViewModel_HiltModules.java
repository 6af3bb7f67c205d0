/*
 * Holds two Dagger modules that register CheckoutViewModel for Hilt: BindsModule puts the view
 * model into a string-keyed map of ViewModel bindings, and KeyModule adds the same class-name
 * string to a set of keys.
 */
package com.brilatro.checkout.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide() exactly.
     */
    @StringKey("com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel")
    @Binds
    @IntoMap
    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel";
    }
  }
}
