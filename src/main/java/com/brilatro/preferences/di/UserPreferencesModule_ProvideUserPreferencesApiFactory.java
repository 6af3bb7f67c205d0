/*
 * Adapts the module's provideUserPreferencesApi method to Dagger's Factory interface so the graph
 * can get a UserPreferencesApi on demand; get and the static helper both go through the module.
 */
package com.brilatro.preferences.di;

import com.brilatro.preferences.data.api.UserPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPreferencesModule_ProvideUserPreferencesApiFactory implements Factory<UserPreferencesApi> {
  private final UserPreferencesModule module;

  public UserPreferencesModule_ProvideUserPreferencesApiFactory(UserPreferencesModule module) {
    this.module = module;
  }

  @Override
  public UserPreferencesApi get() {
    return provideUserPreferencesApi(module);
  }

  public static UserPreferencesModule_ProvideUserPreferencesApiFactory create(
      UserPreferencesModule module) {
    return new UserPreferencesModule_ProvideUserPreferencesApiFactory(module);
  }

  public static UserPreferencesApi provideUserPreferencesApi(UserPreferencesModule module) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API never
    // reaches the rest of the graph.
    return Preconditions.checkNotNullFromProvides(module.provideUserPreferencesApi());
  }
}
