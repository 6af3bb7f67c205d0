/*
 * Registers BookingsViewModel under its fully qualified class name in two ways. BindsModule adds
 * the view model to a map of ViewModel keyed by that string. KeyModule adds the same string to a
 * set of keys.
 */
package com.brilatro.mybooking.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookingsViewModel_HiltModules {
  private BookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal and the string returned by KeyModule.provide must stay identical, or
     * the set key will not match the map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel")
    public abstract ViewModel binds(BookingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to a set of String keys, paired with the map binding above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel";
    }
  }
}
