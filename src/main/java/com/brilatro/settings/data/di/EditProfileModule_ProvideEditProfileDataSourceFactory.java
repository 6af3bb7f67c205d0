/*
 * Yields the EditProfileDataSource for Dagger: get first resolves an EditProfileApi from
 * apiProvider, then hands it to the provideEditProfileDataSource method of the stored
 * EditProfileModule instance. The api is therefore obtained before the data source is built on
 * every call to get.
 */
package com.brilatro.settings.data.di;

import com.brilatro.settings.data.api.EditProfileApi;
import com.brilatro.settings.data.datasources.EditProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvideEditProfileDataSourceFactory implements Factory<EditProfileDataSource> {
  private final EditProfileModule module;

  private final Provider<EditProfileApi> apiProvider;

  public EditProfileModule_ProvideEditProfileDataSourceFactory(EditProfileModule module,
      Provider<EditProfileApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditProfileDataSource get() {
    return provideEditProfileDataSource(module, apiProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileDataSourceFactory create(
      EditProfileModule module, Provider<EditProfileApi> apiProvider) {
    return new EditProfileModule_ProvideEditProfileDataSourceFactory(module, apiProvider);
  }

  public static EditProfileDataSource provideEditProfileDataSource(EditProfileModule instance,
      EditProfileApi api) {
    // Null from the module throws through checkNotNullFromProvides, so dependents never receive a
    // null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileDataSource(api));
  }
}
