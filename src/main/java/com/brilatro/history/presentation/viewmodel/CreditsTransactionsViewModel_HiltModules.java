/*
 * Registers CreditsTransactionsViewModel in two parts. BindsModule puts the view model into a map
 * of ViewModel, keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.brilatro.history.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditsTransactionsViewModel_HiltModules {
  private CreditsTransactionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel")
    public abstract ViewModel binds(CreditsTransactionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The text is the same as the StringKey in BindsModule, so the set entry and the map entry
      // name one view model.
      return "com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel";
    }
  }
}
