/*
 * Exposes EditProfileModule's provideEditProfileApi method to Dagger as a Factory, delegating to
 * the module instance given at construction.
 */
package com.brilatro.settings.data.di;

import com.brilatro.settings.data.api.EditProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileModule_ProvideEditProfileApiFactory implements Factory<EditProfileApi> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideEditProfileApiFactory(EditProfileModule module) {
    this.module = module;
  }

  @Override
  public EditProfileApi get() {
    return provideEditProfileApi(module);
  }

  public static EditProfileModule_ProvideEditProfileApiFactory create(EditProfileModule module) {
    return new EditProfileModule_ProvideEditProfileApiFactory(module);
  }

  public static EditProfileApi provideEditProfileApi(EditProfileModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw instead of letting null
    // flow into dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileApi());
  }
}
