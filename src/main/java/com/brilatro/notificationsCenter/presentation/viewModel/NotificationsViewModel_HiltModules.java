/*
 * Registers NotificationsViewModel under its fully qualified class name. BindsModule puts the
 * instance into a ViewModel map under that key, and KeyModule adds the same string to a set of
 * keys.
 */
package com.brilatro.notificationsCenter.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds, or the set entry and the map entry
      // stop matching.
      return "com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel";
    }
  }
}
