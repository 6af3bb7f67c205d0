/*
 * Sets the checkUpdatesUseCase field on a SplashScreenActivity. injectMembers pulls a
 * CheckUpdatesUseCase from the provider held since construction. It passes that to the static
 * injectCheckUpdatesUseCase, which writes the activity's field directly.
 */
package com.brilatro.startupscreen.splashscreen;

import com.brilatro.home.domain.useCase.CheckUpdatesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {

    private final Provider<CheckUpdatesUseCase> checkUpdatesUseCaseProvider;

    public SplashScreenActivity_MembersInjector(
        Provider<CheckUpdatesUseCase> checkUpdatesUseCaseProvider) {
        this.checkUpdatesUseCaseProvider = checkUpdatesUseCaseProvider;
    }

    public static MembersInjector<SplashScreenActivity> create(
        Provider<CheckUpdatesUseCase> checkUpdatesUseCaseProvider) {
        return new SplashScreenActivity_MembersInjector(checkUpdatesUseCaseProvider);
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        // The provider is queried on every call, so each activity receives whatever instance the
        // provider supplies at that moment.
        injectCheckUpdatesUseCase(instance, checkUpdatesUseCaseProvider.get());
    }

    public static void injectCheckUpdatesUseCase(SplashScreenActivity instance,
        CheckUpdatesUseCase checkUpdatesUseCase) {
        // This is a direct field write, so the field must stay accessible from this package.
        instance.checkUpdatesUseCase = checkUpdatesUseCase;
    }
}
