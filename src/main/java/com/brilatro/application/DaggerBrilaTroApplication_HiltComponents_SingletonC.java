/*
 * Wires the app's object graph for Hilt. The root component, SingletonCImpl, is made through
 * Builder, and a chain of child components hangs below it for retained activity state, activities,
 * fragments, views, services and view models. Each child is made by a small builder that passes
 * down references to its ancestors and never the reverse. A few long-lived objects (Context,
 * StringConverter, KeyValueSaver, LocalStore, LanguageUtils) sit in the root behind DoubleCheck
 * providers, so each is made once. Everything else, from API objects through data sources,
 * repositories and use cases, is rebuilt on every call. View models are reached through a map from
 * class name to a SwitchingProvider, whose integer id picks which constructor runs.
 */
package com.brilatro.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.brilatro.account.data.datasource.AccountDataSource;
import com.brilatro.account.di.AccountModule;
import com.brilatro.account.di.AccountModule_ProvideAccountApiFactory;
import com.brilatro.account.di.AccountModule_ProvideAccountDataSourceFactory;
import com.brilatro.account.di.AccountModule_ProvideAccountRepoFactory;
import com.brilatro.account.di.AccountModule_ProvideAppPreferencesFactory;
import com.brilatro.account.domain.repository.AccountRepo;
import com.brilatro.account.domain.repository.SavedPreferencesRepo;
import com.brilatro.account.domain.usecases.DeleteUseCase;
import com.brilatro.account.domain.usecases.GetDeleteReasonsUseCase;
import com.brilatro.account.domain.usecases.GetOldCitiesUseCase;
import com.brilatro.account.domain.usecases.LogoutUseCase;
import com.brilatro.account.presentation.screens.AccountFragment;
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel;
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.account.presentation.viewmodels.PreferencesViewModel;
import com.brilatro.account.presentation.viewmodels.PreferencesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.authentication.data.dataSource.AuthDataSource;
import com.brilatro.authentication.data.module.AuthModule;
import com.brilatro.authentication.data.module.AuthModule_ProvideAuthApiFactory;
import com.brilatro.authentication.data.module.AuthModule_ProvideAuthDataSourceFactory;
import com.brilatro.authentication.data.module.AuthModule_ProvideAuthRepoFactory;
import com.brilatro.authentication.domain.AuthRepo;
import com.brilatro.authentication.domain.usecases.RegisterUserUseCase;
import com.brilatro.authentication.domain.usecases.SendOtpUseCase;
import com.brilatro.authentication.domain.usecases.ValidateEmailUseCase;
import com.brilatro.authentication.domain.usecases.VerifyOtpUseCase;
import com.brilatro.authentication.presentation.LoginActivity;
import com.brilatro.authentication.presentation.viewModel.AuthViewModel;
import com.brilatro.authentication.presentation.viewModel.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.checkin.data.datasource.CheckInDataSource;
import com.brilatro.checkin.di.CheckInModule;
import com.brilatro.checkin.di.CheckInModule_ProvideCheckInApiFactory;
import com.brilatro.checkin.di.CheckInModule_ProvideCheckInDataSourceFactory;
import com.brilatro.checkin.di.CheckInModule_ProvideCheckInRepoFactory;
import com.brilatro.checkin.domain.repository.CheckInRepo;
import com.brilatro.checkin.domain.usecases.CheckInUseCase;
import com.brilatro.checkin.domain.usecases.GenerateCheckInCodeUseCase;
import com.brilatro.checkin.domain.usecases.GetCheckInInfoUseCase;
import com.brilatro.checkin.domain.usecases.GetPendingCheckInsUseCase;
import com.brilatro.checkin.presentation.screen.CheckInFragment;
import com.brilatro.checkin.presentation.screen.CheckInResultFragment;
import com.brilatro.checkin.presentation.viewmodel.CheckInViewModel;
import com.brilatro.checkin.presentation.viewmodel.CheckInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.checkout.data.datasource.CheckoutDataSource;
import com.brilatro.checkout.di.CheckoutModule;
import com.brilatro.checkout.di.CheckoutModule_ProvideCheckoutApiFactory;
import com.brilatro.checkout.di.CheckoutModule_ProvideCheckoutDataSourceFactory;
import com.brilatro.checkout.di.CheckoutModule_ProvideCheckoutRepoFactory;
import com.brilatro.checkout.domain.repository.CheckoutRepo;
import com.brilatro.checkout.domain.usecase.AddNewCardUseCase;
import com.brilatro.checkout.domain.usecase.CalculateCheckoutUseCase;
import com.brilatro.checkout.domain.usecase.CheckPaymentStatusUseCase;
import com.brilatro.checkout.domain.usecase.CheckoutUseCase;
import com.brilatro.checkout.domain.usecase.GetSavedCardsUseCase;
import com.brilatro.checkout.domain.usecase.ValidateCodeUseCase;
import com.brilatro.checkout.presentation.screen.CheckoutActivity;
import com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel;
import com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.core.di.AppModule;
import com.brilatro.core.di.AppModule_ProvideContextFactory;
import com.brilatro.core.di.AppModule_ProvideKeyValueSaverFactory;
import com.brilatro.core.di.AppModule_ProvideLangUtilFactory;
import com.brilatro.core.di.AppModule_ProvideLocaleStoreFactory;
import com.brilatro.core.di.AppModule_ProvideStringConverterFactory;
import com.brilatro.core.presentation.utils.ComposableBottomSheet;
import com.brilatro.favorites.data.datasource.FavoritesDataSource;
import com.brilatro.favorites.di.FavoritesModule;
import com.brilatro.favorites.di.FavoritesModule_ProvideFavoritesApiFactory;
import com.brilatro.favorites.di.FavoritesModule_ProvideFavoritesDataSourceFactory;
import com.brilatro.favorites.di.FavoritesModule_ProvideFavoritesRepoFactory;
import com.brilatro.favorites.domain.repository.FavoritesRepository;
import com.brilatro.favorites.domain.usecase.GetFavoritesBranchUseCase;
import com.brilatro.favorites.domain.usecase.ToggleBranchFavoriteUseCase;
import com.brilatro.favorites.presentation.screen.FavoriteBranchesFragment;
import com.brilatro.favorites.presentation.viewmodel.FavoritesViewModel;
import com.brilatro.favorites.presentation.viewmodel.FavoritesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.freeTrial.data.datasource.FreeTrialDataSource;
import com.brilatro.freeTrial.di.FreeTrialModule;
import com.brilatro.freeTrial.di.FreeTrialModule_ProvideFreeTrialApiFactory;
import com.brilatro.freeTrial.di.FreeTrialModule_ProvideFreeTrialDataSourceFactory;
import com.brilatro.freeTrial.di.FreeTrialModule_ProvideFreeTrialRepoFactory;
import com.brilatro.freeTrial.domain.repository.FreeTrialRepository;
import com.brilatro.freeTrial.domain.usecases.StartFreeTrialUseCase;
import com.brilatro.freeTrial.presentation.screens.FreeTrialActivity;
import com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel;
import com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.history.data.datasource.HistoryDataSource;
import com.brilatro.history.di.HistoryModule;
import com.brilatro.history.di.HistoryModule_ProvideHistoryApiFactory;
import com.brilatro.history.di.HistoryModule_ProvideHistoryDataSourceFactory;
import com.brilatro.history.di.HistoryModule_ProvideHistoryRepositoryFactory;
import com.brilatro.history.domain.repository.HistoryRepository;
import com.brilatro.history.domain.usecases.GetCreditsTransactionsUseCase;
import com.brilatro.history.domain.usecases.GetPlansHistoryUseCase;
import com.brilatro.history.presentation.screens.CreditsStatementsFragment;
import com.brilatro.history.presentation.screens.PlansHistoryFragment;
import com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel;
import com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel;
import com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.home.data.dataSource.HomeDataSource;
import com.brilatro.home.di.HomeModule;
import com.brilatro.home.di.HomeModule_ProvideHomeApiFactory;
import com.brilatro.home.di.HomeModule_ProvideHomeDataSourceFactory;
import com.brilatro.home.di.HomeModule_ProvideHomeRepoFactory;
import com.brilatro.home.di.SplashModule;
import com.brilatro.home.di.SplashModule_ProvideHomeApiFactory;
import com.brilatro.home.di.SplashModule_ProvideHomeDataSourceFactory;
import com.brilatro.home.di.SplashModule_ProvideHomeRepoFactory;
import com.brilatro.home.di.SplashModule_ProvideUpdatesUseCaseFactory;
import com.brilatro.home.domain.HomeRepo;
import com.brilatro.home.domain.useCase.CheckUpdatesUseCase;
import com.brilatro.home.domain.useCase.GetGymsOldUserCanVisitUseCase;
import com.brilatro.home.domain.useCase.GetProfileUseCase;
import com.brilatro.home.domain.useCase.HomeUseCase;
import com.brilatro.home.presentation.HomeViewModel;
import com.brilatro.home.presentation.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.home.presentation.screens.HomeFragment;
import com.brilatro.mybooking.data.dataSource.BookingsDataSource;
import com.brilatro.mybooking.di.BookingsModule;
import com.brilatro.mybooking.di.BookingsModule_ProvideBookingsApiFactory;
import com.brilatro.mybooking.di.BookingsModule_ProvideBookingsDataSourceFactory;
import com.brilatro.mybooking.di.BookingsModule_ProvideBookingsRepoFactory;
import com.brilatro.mybooking.domain.repository.BookingsRepo;
import com.brilatro.mybooking.domain.usecases.BookedClassDetailsUseCase;
import com.brilatro.mybooking.domain.usecases.BookedClassesUseCase;
import com.brilatro.mybooking.domain.usecases.CancelClassUseCase;
import com.brilatro.mybooking.domain.usecases.GetBookedServicesUseCase;
import com.brilatro.mybooking.presentation.screens.MyBookingFragment;
import com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel;
import com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.notificationsCenter.data.datasource.NotificationsDataSource;
import com.brilatro.notificationsCenter.di.NotificationsModule;
import com.brilatro.notificationsCenter.di.NotificationsModule_ProvideNotificationsApiFactory;
import com.brilatro.notificationsCenter.di.NotificationsModule_ProvideNotificationsDataSourceFactory;
import com.brilatro.notificationsCenter.di.NotificationsModule_ProvideNotificationsRepositoryFactory;
import com.brilatro.notificationsCenter.domin.repository.NotificationsRepository;
import com.brilatro.notificationsCenter.domin.usecase.GetNotificationsUseCase;
import com.brilatro.notificationsCenter.domin.usecase.GetSingleNotificationUseCase;
import com.brilatro.notificationsCenter.presentation.screens.NotificationsFragment;
import com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel;
import com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.otherFeatures.view.base.BaseActivity;
import com.brilatro.otherFeatures.view.guide.ui.GuidActivity;
import com.brilatro.otherFeatures.view.guide.ui.GuidActivity_MembersInjector;
import com.brilatro.otherFeatures.view.home.newui.CategoryActivity;
import com.brilatro.otherFeatures.view.providers.ui.ProvidersFragment;
import com.brilatro.otherFeatures.view.webview.OnlinePaymentActivity;
import com.brilatro.otherFeatures.view.webview.OnlinePaymentActivity_MembersInjector;
import com.brilatro.planSwithing.data.datasources.SwitchDataSource;
import com.brilatro.planSwithing.di.SwitchModule;
import com.brilatro.planSwithing.di.SwitchModule_ProvideSwitchApiFactory;
import com.brilatro.planSwithing.di.SwitchModule_ProvideSwitchDataSourceFactory;
import com.brilatro.planSwithing.di.SwitchModule_ProvideSwitchRepoFactory;
import com.brilatro.planSwithing.domain.repository.SwitchRepo;
import com.brilatro.planSwithing.domain.usecases.GetSwitchCreditsSummaryUseCase;
import com.brilatro.planSwithing.domain.usecases.GetTopProvider;
import com.brilatro.planSwithing.domain.usecases.SwitchNowToCreditsUseCase;
import com.brilatro.planSwithing.presentation.screen.SwitchNowFragment;
import com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel;
import com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.planTopUps.data.datasources.TopUpsDataSource;
import com.brilatro.planTopUps.di.TopUpsModule;
import com.brilatro.planTopUps.di.TopUpsModule_ProvideTopUpsApiFactory;
import com.brilatro.planTopUps.di.TopUpsModule_ProvideTopUpsDataSourceFactory;
import com.brilatro.planTopUps.di.TopUpsModule_ProvideTopUpsRepoFactory;
import com.brilatro.planTopUps.domain.repository.TopUpsRepo;
import com.brilatro.planTopUps.domain.usecases.CalculatePriceUseCase;
import com.brilatro.planTopUps.domain.usecases.GetTopUpCreditSummaryUseCase;
import com.brilatro.planTopUps.domain.usecases.GetTopUpListUseCase;
import com.brilatro.planTopUps.domain.usecases.ManageCreditsUseCase;
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment;
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel;
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.plans.data.datasources.PlansDataSource;
import com.brilatro.plans.di.PlansModule;
import com.brilatro.plans.di.PlansModule_ProvidePlansApiFactory;
import com.brilatro.plans.di.PlansModule_ProvidePlansDataSourceFactory;
import com.brilatro.plans.di.PlansModule_ProvidePlansRepoFactory;
import com.brilatro.plans.domain.repository.PlansRepo;
import com.brilatro.plans.domain.usecases.AutoRenewPlanUseCase;
import com.brilatro.plans.domain.usecases.ChangePlanStatusUseCase;
import com.brilatro.plans.domain.usecases.GetCreditSummaryUseCase;
import com.brilatro.plans.domain.usecases.GetPlansUseCase;
import com.brilatro.plans.domain.usecases.GetSwitchToCreditsPlansUseCase;
import com.brilatro.plans.presentation.myplan.screens.MyPlanFragment;
import com.brilatro.plans.presentation.plans.screens.PlansFragment;
import com.brilatro.plans.presentation.viewmodels.MyPlanViewModel;
import com.brilatro.plans.presentation.viewmodels.MyPlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.plans.presentation.viewmodels.PlansViewModel;
import com.brilatro.plans.presentation.viewmodels.PlansViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.preferences.data.datasource.UserPreferencesDataSource;
import com.brilatro.preferences.di.UserPreferencesModule;
import com.brilatro.preferences.di.UserPreferencesModule_ProvideUserPreferencesApiFactory;
import com.brilatro.preferences.di.UserPreferencesModule_ProvideUserPreferencesDataSourceFactory;
import com.brilatro.preferences.di.UserPreferencesModule_ProvideUserPreferencesRepoFactory;
import com.brilatro.preferences.domain.repository.UserPreferencesRepo;
import com.brilatro.preferences.domain.usecases.GetCitiesUseCase;
import com.brilatro.preferences.domain.usecases.UpdateCurrentCityUseCase;
import com.brilatro.preferences.domain.usecases.UpdateUserPreferencesUseCase;
import com.brilatro.preferences.presentation.screen.PreferencesBottomSheet;
import com.brilatro.providerdetails.data.datasource.ProviderDataSource;
import com.brilatro.providerdetails.di.ProviderModule;
import com.brilatro.providerdetails.di.ProviderModule_ProvideProviderApiFactory;
import com.brilatro.providerdetails.di.ProviderModule_ProvideProviderDataSourceFactory;
import com.brilatro.providerdetails.di.ProviderModule_ProvideProviderRepoFactory;
import com.brilatro.providerdetails.domain.repository.ProviderRepo;
import com.brilatro.providerdetails.domain.usecases.BookClassUseCase;
import com.brilatro.providerdetails.domain.usecases.CalculateClassBookingUseCase;
import com.brilatro.providerdetails.domain.usecases.FetchBranchAllServices;
import com.brilatro.providerdetails.domain.usecases.FetchBranchPeakHoursUseCase;
import com.brilatro.providerdetails.domain.usecases.FetchCategoryServices;
import com.brilatro.providerdetails.domain.usecases.FetchCityFavGymsUseCase;
import com.brilatro.providerdetails.domain.usecases.GetBranchClasses;
import com.brilatro.providerdetails.domain.usecases.GetBranchDetails;
import com.brilatro.providerdetails.domain.usecases.GetBranchReviews;
import com.brilatro.providerdetails.domain.usecases.GetProviderDetails;
import com.brilatro.providerdetails.domain.usecases.ReportIssues;
import com.brilatro.providerdetails.presentation.screen.ProviderActivity;
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity;
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel;
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.search.data.datasource.SearchDataSource;
import com.brilatro.search.di.SearchModule;
import com.brilatro.search.di.SearchModule_ProvideSearchApiFactory;
import com.brilatro.search.di.SearchModule_ProvideSearchDataSourceFactory;
import com.brilatro.search.di.SearchModule_ProvideSearchRepoFactory;
import com.brilatro.search.domain.repository.SearchRepository;
import com.brilatro.search.domain.usecases.DeleteRecentlySearchesUseCase;
import com.brilatro.search.domain.usecases.GetCategoryTypesUseCase;
import com.brilatro.search.domain.usecases.GetRecentlySearchesUseCase;
import com.brilatro.search.domain.usecases.GetSearchResultUseCase;
import com.brilatro.search.domain.usecases.GetTrendingUseCase;
import com.brilatro.search.presentation.screens.SearchFragment;
import com.brilatro.search.presentation.viewmodel.SearchViewModel;
import com.brilatro.search.presentation.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.settings.data.datasources.EditProfileDataSource;
import com.brilatro.settings.data.di.EditProfileModule;
import com.brilatro.settings.data.di.EditProfileModule_ProvideEditProfileApiFactory;
import com.brilatro.settings.data.di.EditProfileModule_ProvideEditProfileDataSourceFactory;
import com.brilatro.settings.data.di.EditProfileModule_ProvideEditProfileRepoFactory;
import com.brilatro.settings.domain.repository.EditProfileRepo;
import com.brilatro.settings.domain.usecases.EditProfileUseCase;
import com.brilatro.settings.domain.usecases.UploadProfileImageUseCase;
import com.brilatro.settings.presentation.screens.EditProfileFragment;
import com.brilatro.settings.presentation.screens.SettingsFragment;
import com.brilatro.settings.presentation.viewmodel.EditProfileViewModel;
import com.brilatro.settings.presentation.viewmodel.EditProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.settings.presentation.viewmodel.SettingsViewModel;
import com.brilatro.settings.presentation.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brilatro.startupscreen.LanguageSelectActivity;
import com.brilatro.startupscreen.LanguageSelectActivity_MembersInjector;
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity;
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity_MembersInjector;
import com.brilatro.utils.AppLangConfig;
import com.brilatro.utils.LanguageUtils;
import com.brilatro.utils.localstore.KeyValueSaver;
import com.brilatro.utils.localstore.LocalStore;
import com.brilatro.utils.localstore.StringConverter;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the root component and its children as nested classes. It is never instantiated; builder()
 * is the only public way in.
 */
public final class DaggerBrilaTroApplication_HiltComponents_SingletonC {
  private DaggerBrilaTroApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder, so two roots built this way share no providers and no cached
   * singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances for the root component. Only applicationContextModule is required.
   * favoritesModule may replace the default. The two deprecated setters accept modules whose
   * instances the graph never reads.
   */
  public static final class Builder {
    /**
     * Required: build() throws while this is still null. SingletonCImpl keeps it, because
     * ViewModelCImpl.savedPreferencesRepo reads the application Context from it.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional: if left null, build() substitutes a new FavoritesModule. It is the only feature
     * module a caller can supply, since every other feature module is created with new inside a
     * child builder.
     */
    private FavoritesModule favoritesModule;

    private Builder() {
    }

    /**
     * @see AppModule
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is null-checked and then dropped. AppModule's factory methods are later
      // called with no module instance, so there is nothing to store. A null argument still throws
      // here.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Storing through checkNotNull makes a null argument fail at this call rather than later at
      // build(). Calling it again replaces the earlier module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @see FavoritesModule
     */
    public Builder favoritesModule(FavoritesModule favoritesModule) {
      // Calling this more than once keeps the last module given. A null argument throws here
      // instead of falling back to the default.
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    /**
     * @see HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Like appModule, this only null-checks and discards its argument. The root reads no state
      // from this module, and getDisableFragmentGetContextFix returns an empty set whether or not
      // it was called.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public BrilaTroApplication_HiltComponents.SingletonC build() {
      // Stops construction when applicationContextModule was never set. The root has no other way
      // to obtain it, and view model code relies on it for the application Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaulting here rather than at the field lets a module passed to favoritesModule(...) win.
      // The builder still works when none is given.
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      // The returned root is the single SingletonCImpl behind every child component built from it.
      // Its DoubleCheck providers are therefore shared by all activities, fragments, view models
      // and services under it.
      return new SingletonCImpl(applicationContextModule, favoritesModule);
    }
  }

  /**
   * Needs no seed value. Every build() yields a new retained component tied to the same root, each
   * with its own lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements BrilaTroApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BrilaTroApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds one activity component under a given retained component. activity(...) must be called
   * before build().
   */
  private static final class ActivityCBuilder implements BrilaTroApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Seed value checked by build(). ActivityCImpl receives it as a constructor argument but keeps
     * no field for it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BrilaTroApplication_HiltComponents.ActivityC build() {
      // Throws when activity(...) was never called, so an activity component can never exist
      // without its activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new CheckoutModule and SplashModule are created for each activity component.
      // Activity-level checkout and splash objects therefore never share module instances with
      // each other or with the CheckoutModule made for view models.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new CheckoutModule(), new SplashModule(), activity);
    }
  }

  /**
   * Carries the three ancestor components, so the fragment component and any view component under
   * it can reach every wider scope.
   */
  private static final class FragmentCBuilder implements BrilaTroApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Seed value: it must be set before build(), but FragmentCImpl does not keep it after
     * construction.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BrilaTroApplication_HiltComponents.FragmentC build() {
      // Throws when no fragment was supplied, even though the fragment is only passed through and
      // not stored.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component for a view inside a fragment. It carries all four ancestors, so such
   * views see fragment, activity, retained and root scopes.
   */
  private static final class ViewWithFragmentCBuilder implements BrilaTroApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BrilaTroApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws unless view(...) was called first. The view itself is passed on but not kept.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View component for views that have an activity but no fragment parent. Unlike
   * ViewWithFragmentCBuilder, it holds no FragmentCImpl.
   */
  private static final class ViewCBuilder implements BrilaTroApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BrilaTroApplication_HiltComponents.ViewC build() {
      // Same requirement as the fragment variant: build() fails until a non-null View has been
      // set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Makes a view model component from a SavedStateHandle and a ViewModelLifecycle. Both must be
   * set before build(). It has no activity or fragment reference, so view models built from it can
   * reach only retained and root scopes.
   */
  private static final class ViewModelCBuilder implements BrilaTroApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Only this handle becomes a field of ViewModelCImpl. BranchDetailsViewModel is the only view
     * model that is given it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required by build() alongside the handle; both setters reject null.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BrilaTroApplication_HiltComponents.ViewModelC build() {
      // Both checks must pass, in this order. A builder with only one of the two values set throws
      // here.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Sixteen feature modules are created new for every view model component, so two view model
      // components never share a module instance. FavoritesModule is not among them, because
      // favorites objects come from the root.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new AccountModule(), new AuthModule(), new BookingsModule(), new CheckInModule(), new CheckoutModule(), new EditProfileModule(), new FreeTrialModule(), new HistoryModule(), new HomeModule(), new NotificationsModule(), new PlansModule(), new ProviderModule(), new SearchModule(), new SwitchModule(), new TopUpsModule(), new UserPreferencesModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services hang directly off the root and skip the retained and activity levels. Anything they
   * could reach lives in SingletonCImpl.
   */
  private static final class ServiceCBuilder implements BrilaTroApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BrilaTroApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws when no service was supplied. ServiceCImpl stores only the root reference, not the
      // service.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Declares no bindings of its own. It gives a fragment-hosted view a component whose ancestors
   * are the fragment, activity, retained and root components. The view parameter is not kept.
   */
  private static final class ViewWithFragmentCImpl extends BrilaTroApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It adds no bindings: every inject method is empty, so the listed
   * fragments get no fields from member injection here. Creation of view models is delegated to
   * the host activity component.
   */
  private static final class FragmentCImpl extends BrilaTroApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference handed to ViewWithFragmentCBuilder, so views inside this fragment get this
     * component as their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegating means a fragment's view models are built from the same key set and the same kind
     * of ViewModelCBuilder as its activity's. Each call still returns a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder bound to this fragment component and its ancestors. No view
     * component is cached here.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: no fields are written into a ComposableBottomSheet. The same holds for every
     * fragment inject method below, which exist only to fulfil the component contract.
     */
    @Override
    public void injectComposableBottomSheet(ComposableBottomSheet composableBottomSheet) {
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
    }

    @Override
    public void injectCheckInFragment(CheckInFragment checkInFragment) {
    }

    @Override
    public void injectCheckInResultFragment(CheckInResultFragment checkInResultFragment) {
    }

    @Override
    public void injectCreditsStatementsFragment(
        CreditsStatementsFragment creditsStatementsFragment) {
    }

    @Override
    public void injectPlansHistoryFragment(PlansHistoryFragment plansHistoryFragment) {
    }

    @Override
    public void injectFavoriteBranchesFragment(
        FavoriteBranchesFragment favoriteBranchesFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectMyBookingFragment(MyBookingFragment myBookingFragment) {
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
    }

    @Override
    public void injectMyPlanFragment(MyPlanFragment myPlanFragment) {
    }

    @Override
    public void injectPlansFragment(PlansFragment plansFragment) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectPreferencesBottomSheet(PreferencesBottomSheet preferencesBottomSheet) {
    }

    @Override
    public void injectProvidersFragment(ProvidersFragment providersFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectSwitchNowFragment(SwitchNowFragment switchNowFragment) {
    }

    @Override
    public void injectTopUpsFragment(TopUpsFragment topUpsFragment) {
    }
  }

  /**
   * View component for views attached directly to an activity. It has no bindings of its own, and
   * the view parameter is not stored.
   */
  private static final class ViewCImpl extends BrilaTroApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It makes fragment, view and view model builders and supplies the set
   * of view model keys. Member injection happens only for GuidActivity, OnlinePaymentActivity,
   * LanguageSelectActivity and SplashScreenActivity; the other inject methods are empty. Its
   * private helpers rebuild checkout and splash object chains on every call.
   */
  private static final class ActivityCImpl extends BrilaTroApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Activity-scoped CheckoutModule, separate from the one ViewModelCImpl gets. Only the chain
     * behind checkPaymentStatusUseCase() reads it.
     */
    private final CheckoutModule checkoutModule;

    /**
     * Source for the home-related objects used by SplashScreenActivity. The view model side builds
     * its home objects from HomeModule instead.
     */
    private final SplashModule splashModule;

    /**
     * Self reference passed into the fragment and view builders, so their components see this
     * activity component as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, CheckoutModule checkoutModuleParam,
        SplashModule splashModuleParam, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.checkoutModule = checkoutModuleParam;
      this.splashModule = splashModuleParam;


    }

    /**
     * Unscoped: each call creates a new checkout API object and wraps it in a new data source.
     * Nothing is cached between calls.
     */
    private CheckoutDataSource checkoutDataSource() {
      return CheckoutModule_ProvideCheckoutDataSourceFactory.provideCheckoutDataSource(checkoutModule, CheckoutModule_ProvideCheckoutApiFactory.provideCheckoutApi(checkoutModule));
    }

    /**
     * Also rebuilt on every call, pulling a new data source each time, so two repos from this
     * method never share a data source.
     */
    private CheckoutRepo checkoutRepo() {
      return CheckoutModule_ProvideCheckoutRepoFactory.provideCheckoutRepo(checkoutModule, checkoutDataSource());
    }

    /**
     * Used only by injectOnlinePaymentActivity2. The chain use case, repository, data source and
     * API is created anew for each injection.
     */
    private CheckPaymentStatusUseCase checkPaymentStatusUseCase() {
      return new CheckPaymentStatusUseCase(checkoutRepo());
    }

    /**
     * Each call makes a new AppLangConfig, but all of them wrap the root's single LanguageUtils.
     * Language state read through one AppLangConfig is the same as through any other.
     */
    private AppLangConfig appLangConfig() {
      return new AppLangConfig(singletonCImpl.provideLangUtilProvider.get());
    }

    /**
     * Uses SplashModule's API and data source factories, not HomeModule's. The splash screen's
     * home objects are therefore built separately from those given to HomeViewModel.
     */
    private HomeDataSource homeDataSource() {
      return SplashModule_ProvideHomeDataSourceFactory.provideHomeDataSource(splashModule, SplashModule_ProvideHomeApiFactory.provideHomeApi(splashModule));
    }

    /**
     * New HomeRepo per call, over a new HomeDataSource from homeDataSource().
     */
    private HomeRepo homeRepo() {
      return SplashModule_ProvideHomeRepoFactory.provideHomeRepo(splashModule, homeDataSource());
    }

    /**
     * The use case comes from a SplashModule method, not a constructor, so SplashModule decides
     * how it is assembled from the HomeRepo.
     */
    private CheckUpdatesUseCase checkUpdatesUseCase() {
      return SplashModule_ProvideUpdatesUseCaseFactory.provideUpdatesUseCase(splashModule, homeRepo());
    }

    /**
     * Empty: BaseActivity, like the other activities with empty inject methods here, receives no
     * fields from this component.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectGuidActivity(GuidActivity guidActivity) {
      injectGuidActivity2(guidActivity);
    }

    @Override
    public void injectCategoryActivity(CategoryActivity categoryActivity) {
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
    }

    @Override
    public void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity) {
    }

    @Override
    public void injectOnlinePaymentActivity(OnlinePaymentActivity onlinePaymentActivity) {
      // Every injection builds a new payment status chain, so a re-created OnlinePaymentActivity
      // never reuses the previous one's repository.
      injectOnlinePaymentActivity2(onlinePaymentActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectProviderActivity(ProviderActivity providerActivity) {
    }

    @Override
    public void injectProviderDetailsActivity(ProviderDetailsActivity providerDetailsActivity) {
    }

    @Override
    public void injectLanguageSelectActivity(LanguageSelectActivity languageSelectActivity) {
      // LanguageSelectActivity gets a new AppLangConfig, but through it the same LanguageUtils
      // instance that GuidActivity and SettingsViewModel see.
      injectLanguageSelectActivity2(languageSelectActivity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity2(splashScreenActivity);
    }

    /**
     * Pairs the key set with a new ViewModelCBuilder. The builder is what turns a SavedStateHandle
     * and lifecycle into a ViewModelCImpl whose map supplies the actual view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a builder with no state set. Callers must still set both the handle and the
     * lifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call makes a new builder. The FragmentCImpl it later builds shares this activity
      // component and its ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Lists 28 keys, one per view model class, in the same order as the 28 providers and map
     * entries in ViewModelCImpl. The two lists describe the same view models and must change
     * together. The preferences package's PreferencesViewModel key is written fully qualified
     * because the account package's class of the same simple name is imported.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BranchDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BranchReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClassViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreditsTransactionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoritesOverlayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyPlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PeakTimeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlansHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlansViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProviderDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProviderServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SwitchNowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TopUpsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @CanIgnoreReturnValue
    private GuidActivity injectGuidActivity2(GuidActivity instance) {
      // GuidActivity receives the root's single LanguageUtils, the same instance that
      // AppLangConfig and SettingsViewModel wrap.
      GuidActivity_MembersInjector.injectLanguageUtils(instance, singletonCImpl.provideLangUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnlinePaymentActivity injectOnlinePaymentActivity2(OnlinePaymentActivity instance) {
      // Sets a new CheckPaymentStatusUseCase on the activity, built on this activity component's
      // CheckoutModule rather than on any view model's.
      OnlinePaymentActivity_MembersInjector.injectCheckPaymentStatusUseCase(instance, checkPaymentStatusUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private LanguageSelectActivity injectLanguageSelectActivity2(LanguageSelectActivity instance) {
      // The AppLangConfig written here is created during this call; LanguageSelectActivity does
      // not share it with any other activity.
      LanguageSelectActivity_MembersInjector.injectAppLangConfig(instance, appLangConfig());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
      // The use case reaches the splash HomeRepo, which exists only for this injection and is
      // dropped with the activity.
      SplashScreenActivity_MembersInjector.injectCheckUpdatesUseCase(instance, checkUpdatesUseCase());
      return instance;
    }
  }

  /**
   * View-model-level component holding sixteen feature modules and one SavedStateHandle. Each
   * private helper builds a use case on a new repository, data source and API, and a
   * SwitchingProvider per view model calls the right helpers. Nothing here is cached, so a view
   * model's dependencies are never shared with another view model, and often not even among its
   * own use cases.
   */
  private static final class ViewModelCImpl extends BrilaTroApplication_HiltComponents.ViewModelC {
    /**
     * Kept as a field because case 2 of SwitchingProvider passes it to BranchDetailsViewModel. No
     * other view model receives it.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final CheckoutModule checkoutModule;

    private final ProviderModule providerModule;

    private final EditProfileModule editProfileModule;

    private final AccountModule accountModule;

    private final FreeTrialModule freeTrialModule;

    private final HomeModule homeModule;

    private final PlansModule plansModule;

    private final NotificationsModule notificationsModule;

    private final HistoryModule historyModule;

    private final UserPreferencesModule userPreferencesModule;

    private final SearchModule searchModule;

    private final AuthModule authModule;

    private final SwitchModule switchModule;

    private final BookingsModule bookingsModule;

    private final TopUpsModule topUpsModule;

    private final CheckInModule checkInModule;

    /**
     * Handed to every SwitchingProvider, so the provider can call this component's private helper
     * methods at get() time.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 28 provider fields are assigned in initialize and read only by getHiltViewModelMap. None
     * is wrapped in DoubleCheck, so each get() builds a new view model.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BookingsViewModel> bookingsViewModelProvider;

    private Provider<BranchDetailsViewModel> branchDetailsViewModelProvider;

    private Provider<BranchReviewViewModel> branchReviewViewModelProvider;

    private Provider<CheckInViewModel> checkInViewModelProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<ClassViewModel> classViewModelProvider;

    private Provider<CreditsTransactionsViewModel> creditsTransactionsViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<FavoritesOverlayViewModel> favoritesOverlayViewModelProvider;

    private Provider<FavoritesViewModel> favoritesViewModelProvider;

    private Provider<FreeTrialViewModel> freeTrialViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LocationPermissionViewModel> locationPermissionViewModelProvider;

    private Provider<MyPlanViewModel> myPlanViewModelProvider;

    private Provider<NewAccountViewModel> newAccountViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PeakTimeViewModel> peakTimeViewModelProvider;

    private Provider<PlansHistoryViewModel> plansHistoryViewModelProvider;

    private Provider<PlansViewModel> plansViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    /**
     * Provider for the preferences package's PreferencesViewModel. The suffix 2 keeps it apart
     * from the field for the account package class with the same simple name.
     */
    private Provider<com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel> preferencesViewModelProvider2;

    private Provider<ProviderDetailsViewModel> providerDetailsViewModelProvider;

    private Provider<ProviderServicesViewModel> providerServicesViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SwitchNowViewModel> switchNowViewModelProvider;

    private Provider<TopUpsViewModel> topUpsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, AccountModule accountModuleParam,
        AuthModule authModuleParam, BookingsModule bookingsModuleParam,
        CheckInModule checkInModuleParam, CheckoutModule checkoutModuleParam,
        EditProfileModule editProfileModuleParam, FreeTrialModule freeTrialModuleParam,
        HistoryModule historyModuleParam, HomeModule homeModuleParam,
        NotificationsModule notificationsModuleParam, PlansModule plansModuleParam,
        ProviderModule providerModuleParam, SearchModule searchModuleParam,
        SwitchModule switchModuleParam, TopUpsModule topUpsModuleParam,
        UserPreferencesModule userPreferencesModuleParam, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.checkoutModule = checkoutModuleParam;
      this.providerModule = providerModuleParam;
      this.editProfileModule = editProfileModuleParam;
      this.accountModule = accountModuleParam;
      this.freeTrialModule = freeTrialModuleParam;
      this.homeModule = homeModuleParam;
      this.plansModule = plansModuleParam;
      this.notificationsModule = notificationsModuleParam;
      this.historyModule = historyModuleParam;
      this.userPreferencesModule = userPreferencesModuleParam;
      this.searchModule = searchModuleParam;
      this.authModule = authModuleParam;
      this.switchModule = switchModuleParam;
      this.bookingsModule = bookingsModuleParam;
      this.topUpsModule = topUpsModuleParam;
      this.checkInModule = checkInModuleParam;
      this.savedStateHandle = savedStateHandleParam;
      // initialize only creates providers. No view model is built until a provider's get() runs,
      // and by then every module and handle field above is set.
      initialize(accountModuleParam, authModuleParam, bookingsModuleParam, checkInModuleParam, checkoutModuleParam, editProfileModuleParam, freeTrialModuleParam, historyModuleParam, homeModuleParam, notificationsModuleParam, plansModuleParam, providerModuleParam, searchModuleParam, switchModuleParam, topUpsModuleParam, userPreferencesModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Makes a new SavedPreferencesRepo on every call. It uses the context from the root's
     * ApplicationContextModule, not the root's provideContextProvider. Many helpers call this, so
     * one view model can hold several separate instances.
     */
    private SavedPreferencesRepo savedPreferencesRepo() {
      return AccountModule_ProvideAppPreferencesFactory.provideAppPreferences(accountModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private AuthDataSource authDataSource() {
      return AuthModule_ProvideAuthDataSourceFactory.provideAuthDataSource(authModule, AuthModule_ProvideAuthApiFactory.provideAuthApi(authModule));
    }

    private AuthRepo authRepo() {
      // Worked example: AuthViewModel calls savedPreferencesRepo() once and four use case helpers,
      // each of which calls authRepo(). That gives four AuthRepo, four AuthDataSource, four API
      // objects and five SavedPreferencesRepo instances in total.
      return AuthModule_ProvideAuthRepoFactory.provideAuthRepo(authModule, authDataSource(), savedPreferencesRepo());
    }

    private SendOtpUseCase sendOtpUseCase() {
      return new SendOtpUseCase(authRepo());
    }

    private VerifyOtpUseCase verifyOtpUseCase() {
      return new VerifyOtpUseCase(authRepo());
    }

    private ValidateEmailUseCase validateEmailUseCase() {
      return new ValidateEmailUseCase(authRepo());
    }

    private RegisterUserUseCase registerUserUseCase() {
      return new RegisterUserUseCase(authRepo());
    }

    private BookingsDataSource bookingsDataSource() {
      return BookingsModule_ProvideBookingsDataSourceFactory.provideBookingsDataSource(bookingsModule, BookingsModule_ProvideBookingsApiFactory.provideBookingsApi(bookingsModule));
    }

    private BookingsRepo bookingsRepo() {
      // Called by four helpers (booked classes, booked services, class details, cancel class).
      // Each helper gets its own repository and data source.
      return BookingsModule_ProvideBookingsRepoFactory.provideBookingsRepo(bookingsModule, bookingsDataSource());
    }

    private BookedClassesUseCase bookedClassesUseCase() {
      return new BookedClassesUseCase(bookingsRepo());
    }

    private GetBookedServicesUseCase getBookedServicesUseCase() {
      return new GetBookedServicesUseCase(bookingsRepo());
    }

    private CheckInDataSource checkInDataSource() {
      return CheckInModule_ProvideCheckInDataSourceFactory.provideCheckInDataSource(checkInModule, CheckInModule_ProvideCheckInApiFactory.provideCheckInApi(checkInModule));
    }

    private CheckInRepo checkInRepo() {
      return CheckInModule_ProvideCheckInRepoFactory.provideCheckInRepo(checkInModule, checkInDataSource());
    }

    private GenerateCheckInCodeUseCase generateCheckInCodeUseCase() {
      // Used by both BookingsViewModel and BranchDetailsViewModel. Each receives its own
      // CheckInRepo chain, so the two never share check-in state through it.
      return new GenerateCheckInCodeUseCase(checkInRepo());
    }

    private ProviderDataSource providerDataSource() {
      return ProviderModule_ProvideProviderDataSourceFactory.provideProviderDataSource(providerModule, ProviderModule_ProvideProviderApiFactory.provideProviderApi(providerModule));
    }

    private ProviderRepo providerRepo() {
      // ProviderRepo also takes a SavedPreferencesRepo, so every provider use case brings one more
      // preferences instance. ClassViewModel, for example, gets three provider repos through
      // getBranchClasses, bookClassUseCase and calculateClassBookingUseCase.
      return ProviderModule_ProvideProviderRepoFactory.provideProviderRepo(providerModule, providerDataSource(), savedPreferencesRepo());
    }

    private GetBranchDetails getBranchDetails() {
      return new GetBranchDetails(providerRepo());
    }

    private ToggleBranchFavoriteUseCase toggleBranchFavoriteUseCase() {
      // Reaches into the root for favorites, because FavoritesModule lives only there. The root's
      // favoritesRepository() is itself unscoped, so each call still yields a new repository.
      return new ToggleBranchFavoriteUseCase(singletonCImpl.favoritesRepository());
    }

    private GetCheckInInfoUseCase getCheckInInfoUseCase() {
      return new GetCheckInInfoUseCase(checkInRepo());
    }

    private GetPendingCheckInsUseCase getPendingCheckInsUseCase() {
      return new GetPendingCheckInsUseCase(checkInRepo());
    }

    private GetBranchClasses getBranchClasses() {
      return new GetBranchClasses(providerRepo());
    }

    private FetchCategoryServices fetchCategoryServices() {
      return new FetchCategoryServices(providerRepo());
    }

    private GetBranchReviews getBranchReviews() {
      return new GetBranchReviews(providerRepo());
    }

    private ReportIssues reportIssues() {
      return new ReportIssues(providerRepo());
    }

    private CheckInUseCase checkInUseCase() {
      return new CheckInUseCase(checkInRepo());
    }

    /**
     * Same construction as ActivityCImpl.checkoutDataSource, but from this component's own
     * CheckoutModule, so activity and view model checkout objects never coincide.
     */
    private CheckoutDataSource checkoutDataSource() {
      return CheckoutModule_ProvideCheckoutDataSourceFactory.provideCheckoutDataSource(checkoutModule, CheckoutModule_ProvideCheckoutApiFactory.provideCheckoutApi(checkoutModule));
    }

    private CheckoutRepo checkoutRepo() {
      // CheckoutViewModel's five use cases each call this, which gives five repositories, five
      // data sources and five API objects for one view model.
      return CheckoutModule_ProvideCheckoutRepoFactory.provideCheckoutRepo(checkoutModule, checkoutDataSource());
    }

    private CalculateCheckoutUseCase calculateCheckoutUseCase() {
      return new CalculateCheckoutUseCase(checkoutRepo());
    }

    private CheckoutUseCase checkoutUseCase() {
      return new CheckoutUseCase(checkoutRepo());
    }

    private GetSavedCardsUseCase getSavedCardsUseCase() {
      return new GetSavedCardsUseCase(checkoutRepo());
    }

    private AddNewCardUseCase addNewCardUseCase() {
      return new AddNewCardUseCase(checkoutRepo());
    }

    private ValidateCodeUseCase validateCodeUseCase() {
      return new ValidateCodeUseCase(checkoutRepo());
    }

    private BookedClassDetailsUseCase bookedClassDetailsUseCase() {
      return new BookedClassDetailsUseCase(bookingsRepo());
    }

    private BookClassUseCase bookClassUseCase() {
      return new BookClassUseCase(providerRepo());
    }

    private CancelClassUseCase cancelClassUseCase() {
      return new CancelClassUseCase(bookingsRepo());
    }

    private CalculateClassBookingUseCase calculateClassBookingUseCase() {
      return new CalculateClassBookingUseCase(providerRepo());
    }

    private HistoryDataSource historyDataSource() {
      return HistoryModule_ProvideHistoryDataSourceFactory.provideHistoryDataSource(historyModule, HistoryModule_ProvideHistoryApiFactory.provideHistoryApi(historyModule));
    }

    private HistoryRepository historyRepository() {
      // Shared source for credits transactions and plans history. Those use cases belong to
      // different view models, and each call makes its own repository.
      return HistoryModule_ProvideHistoryRepositoryFactory.provideHistoryRepository(historyModule, historyDataSource());
    }

    private GetCreditsTransactionsUseCase getCreditsTransactionsUseCase() {
      return new GetCreditsTransactionsUseCase(historyRepository());
    }

    private EditProfileDataSource editProfileDataSource() {
      return EditProfileModule_ProvideEditProfileDataSourceFactory.provideEditProfileDataSource(editProfileModule, EditProfileModule_ProvideEditProfileApiFactory.provideEditProfileApi(editProfileModule));
    }

    private AccountDataSource accountDataSource() {
      return AccountModule_ProvideAccountDataSourceFactory.provideAccountDataSource(accountModule, AccountModule_ProvideAccountApiFactory.provideAccountApi(accountModule));
    }

    private EditProfileRepo editProfileRepo() {
      // EditProfileRepo combines two remote sources, profile editing and account, with local
      // preferences. The account data source made here is separate from the one inside
      // accountRepo().
      return EditProfileModule_ProvideEditProfileRepoFactory.provideEditProfileRepo(editProfileModule, editProfileDataSource(), accountDataSource(), savedPreferencesRepo());
    }

    private EditProfileUseCase editProfileUseCase() {
      return new EditProfileUseCase(editProfileRepo());
    }

    private UploadProfileImageUseCase uploadProfileImageUseCase() {
      return new UploadProfileImageUseCase(editProfileRepo());
    }

    private AccountRepo accountRepo() {
      // Used by the delete-reasons, delete, logout and account profile use cases.
      // EditProfileViewModel, for example, receives two EditProfileRepo chains (edit, upload) and
      // two AccountRepo chains (reasons, delete).
      return AccountModule_ProvideAccountRepoFactory.provideAccountRepo(accountModule, accountDataSource(), savedPreferencesRepo());
    }

    private GetDeleteReasonsUseCase getDeleteReasonsUseCase() {
      return new GetDeleteReasonsUseCase(accountRepo());
    }

    private DeleteUseCase deleteUseCase() {
      return new DeleteUseCase(accountRepo());
    }

    private FetchCityFavGymsUseCase fetchCityFavGymsUseCase() {
      return new FetchCityFavGymsUseCase(providerRepo());
    }

    private GetFavoritesBranchUseCase getFavoritesBranchUseCase() {
      // Like toggleBranchFavoriteUseCase, this goes through the root's FavoritesModule and gets a
      // new repository per call.
      return new GetFavoritesBranchUseCase(singletonCImpl.favoritesRepository());
    }

    private FreeTrialDataSource freeTrialDataSource() {
      return FreeTrialModule_ProvideFreeTrialDataSourceFactory.provideFreeTrialDataSource(freeTrialModule, FreeTrialModule_ProvideFreeTrialApiFactory.provideFreeTrialApi(freeTrialModule));
    }

    private FreeTrialRepository freeTrialRepository() {
      return FreeTrialModule_ProvideFreeTrialRepoFactory.provideFreeTrialRepo(freeTrialModule, freeTrialDataSource());
    }

    private StartFreeTrialUseCase startFreeTrialUseCase() {
      return new StartFreeTrialUseCase(freeTrialRepository());
    }

    private HomeDataSource homeDataSource() {
      // Built from HomeModule. ActivityCImpl builds its own HomeDataSource from SplashModule, so
      // the splash screen and HomeViewModel never share these objects.
      return HomeModule_ProvideHomeDataSourceFactory.provideHomeDataSource(homeModule, HomeModule_ProvideHomeApiFactory.provideHomeApi(homeModule));
    }

    private HomeRepo homeRepo() {
      return HomeModule_ProvideHomeRepoFactory.provideHomeRepo(homeModule, homeDataSource());
    }

    private HomeUseCase homeUseCase() {
      return new HomeUseCase(homeRepo());
    }

    private GetGymsOldUserCanVisitUseCase getGymsOldUserCanVisitUseCase() {
      return new GetGymsOldUserCanVisitUseCase(homeRepo());
    }

    /**
     * Home-package GetProfileUseCase, a different class from the account-package one built by
     * getProfileUseCase2.
     */
    private GetProfileUseCase getProfileUseCase() {
      return new GetProfileUseCase(homeRepo());
    }

    private PlansDataSource plansDataSource() {
      return PlansModule_ProvidePlansDataSourceFactory.providePlansDataSource(plansModule, PlansModule_ProvidePlansApiFactory.providePlansApi(plansModule));
    }

    private PlansRepo plansRepo() {
      // Plans repositories also take a preferences repo. MyPlanViewModel's four use cases and
      // PlansViewModel's two each get a separate PlansRepo.
      return PlansModule_ProvidePlansRepoFactory.providePlansRepo(plansModule, plansDataSource(), savedPreferencesRepo());
    }

    private AutoRenewPlanUseCase autoRenewPlanUseCase() {
      return new AutoRenewPlanUseCase(plansRepo());
    }

    private ChangePlanStatusUseCase changePlanStatusUseCase() {
      return new ChangePlanStatusUseCase(plansRepo());
    }

    private GetCreditSummaryUseCase getCreditSummaryUseCase() {
      return new GetCreditSummaryUseCase(plansRepo());
    }

    private GetSwitchToCreditsPlansUseCase getSwitchToCreditsPlansUseCase() {
      return new GetSwitchToCreditsPlansUseCase(plansRepo());
    }

    /**
     * Fully qualified because the home package's GetProfileUseCase already holds the short name in
     * this file. NewAccountViewModel is its only caller.
     */
    private com.brilatro.account.domain.usecases.GetProfileUseCase getProfileUseCase2() {
      return new com.brilatro.account.domain.usecases.GetProfileUseCase(accountRepo());
    }

    private NotificationsDataSource notificationsDataSource() {
      return NotificationsModule_ProvideNotificationsDataSourceFactory.provideNotificationsDataSource(notificationsModule, NotificationsModule_ProvideNotificationsApiFactory.provideNotificationsApi(notificationsModule));
    }

    private NotificationsRepository notificationsRepository() {
      return NotificationsModule_ProvideNotificationsRepositoryFactory.provideNotificationsRepository(notificationsModule, notificationsDataSource());
    }

    private GetNotificationsUseCase getNotificationsUseCase() {
      return new GetNotificationsUseCase(notificationsRepository());
    }

    private GetSingleNotificationUseCase getSingleNotificationUseCase() {
      return new GetSingleNotificationUseCase(notificationsRepository());
    }

    private FetchBranchPeakHoursUseCase fetchBranchPeakHoursUseCase() {
      return new FetchBranchPeakHoursUseCase(providerRepo());
    }

    private GetPlansHistoryUseCase getPlansHistoryUseCase() {
      return new GetPlansHistoryUseCase(historyRepository());
    }

    private GetPlansUseCase getPlansUseCase() {
      return new GetPlansUseCase(plansRepo());
    }

    private UserPreferencesDataSource userPreferencesDataSource() {
      return UserPreferencesModule_ProvideUserPreferencesDataSourceFactory.provideUserPreferencesDataSource(userPreferencesModule, UserPreferencesModule_ProvideUserPreferencesApiFactory.provideUserPreferencesApi(userPreferencesModule));
    }

    private UserPreferencesRepo userPreferencesRepo() {
      // Every preferences use case below, including updateCurrentCityUseCase, builds its own
      // UserPreferencesRepo through this method.
      return UserPreferencesModule_ProvideUserPreferencesRepoFactory.provideUserPreferencesRepo(userPreferencesModule, userPreferencesDataSource(), savedPreferencesRepo());
    }

    private GetOldCitiesUseCase getOldCitiesUseCase() {
      return new GetOldCitiesUseCase(userPreferencesRepo());
    }

    /**
     * Called for both PreferencesViewModel classes (ids 20 and 21) and each time builds a new
     * repository chain.
     */
    private UpdateUserPreferencesUseCase updateUserPreferencesUseCase() {
      return new UpdateUserPreferencesUseCase(userPreferencesRepo());
    }

    private GetCitiesUseCase getCitiesUseCase() {
      return new GetCitiesUseCase(userPreferencesRepo());
    }

    private GetProviderDetails getProviderDetails() {
      return new GetProviderDetails(providerRepo());
    }

    private FetchBranchAllServices fetchBranchAllServices() {
      return new FetchBranchAllServices(providerRepo());
    }

    private SearchDataSource searchDataSource() {
      return SearchModule_ProvideSearchDataSourceFactory.provideSearchDataSource(searchModule, SearchModule_ProvideSearchApiFactory.provideSearchApi(searchModule));
    }

    private SearchRepository searchRepository() {
      // The five search use cases for SearchViewModel each call this, so that view model holds
      // five SearchRepository instances, each over its own data source.
      return SearchModule_ProvideSearchRepoFactory.provideSearchRepo(searchModule, searchDataSource(), savedPreferencesRepo());
    }

    private GetTrendingUseCase getTrendingUseCase() {
      return new GetTrendingUseCase(searchRepository());
    }

    private GetCategoryTypesUseCase getCategoryTypesUseCase() {
      return new GetCategoryTypesUseCase(searchRepository());
    }

    private GetRecentlySearchesUseCase getRecentlySearchesUseCase() {
      return new GetRecentlySearchesUseCase(searchRepository());
    }

    private DeleteRecentlySearchesUseCase deleteRecentlySearchesUseCase() {
      return new DeleteRecentlySearchesUseCase(searchRepository());
    }

    private GetSearchResultUseCase getSearchResultUseCase() {
      return new GetSearchResultUseCase(searchRepository());
    }

    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(accountRepo());
    }

    private UpdateCurrentCityUseCase updateCurrentCityUseCase() {
      // Takes a SavedPreferencesRepo directly and another inside userPreferencesRepo(), so two
      // separate preferences objects reach this use case.
      return new UpdateCurrentCityUseCase(userPreferencesRepo(), savedPreferencesRepo());
    }

    private SwitchDataSource switchDataSource() {
      return SwitchModule_ProvideSwitchDataSourceFactory.provideSwitchDataSource(switchModule, SwitchModule_ProvideSwitchApiFactory.provideSwitchApi(switchModule));
    }

    private SwitchRepo switchRepo() {
      // SwitchNowViewModel's three use cases each get a separate SwitchRepo, each with its own
      // preferences repo.
      return SwitchModule_ProvideSwitchRepoFactory.provideSwitchRepo(switchModule, switchDataSource(), savedPreferencesRepo());
    }

    private GetSwitchCreditsSummaryUseCase getSwitchCreditsSummaryUseCase() {
      return new GetSwitchCreditsSummaryUseCase(switchRepo());
    }

    private SwitchNowToCreditsUseCase switchNowToCreditsUseCase() {
      return new SwitchNowToCreditsUseCase(switchRepo());
    }

    private GetTopProvider getTopProvider() {
      return new GetTopProvider(switchRepo());
    }

    private TopUpsDataSource topUpsDataSource() {
      return TopUpsModule_ProvideTopUpsDataSourceFactory.provideTopUpsDataSource(topUpsModule, TopUpsModule_ProvideTopUpsApiFactory.provideTopUpsApi(topUpsModule));
    }

    private TopUpsRepo topUpsRepo() {
      return TopUpsModule_ProvideTopUpsRepoFactory.provideTopUpsRepo(topUpsModule, topUpsDataSource());
    }

    private GetTopUpListUseCase getTopUpListUseCase() {
      return new GetTopUpListUseCase(topUpsRepo());
    }

    private GetTopUpCreditSummaryUseCase getTopUpCreditSummaryUseCase() {
      return new GetTopUpCreditSummaryUseCase(topUpsRepo());
    }

    private ManageCreditsUseCase manageCreditsUseCase() {
      // Needs no repository or module: ManageCreditsUseCase is built over a new
      // CalculatePriceUseCase, so TopUpsViewModel's price logic uses no network chain.
      return new ManageCreditsUseCase(new CalculatePriceUseCase());
    }

    /**
     * Creates one SwitchingProvider per view model, tagged with the id that SwitchingProvider.get
     * switches on. Ids 0 to 27 follow the order of getViewModelKeys and the map entries. Changing
     * an id here without changing its case label would make that field construct a different
     * class.
     */
    private void initialize(final AccountModule accountModuleParam,
        final AuthModule authModuleParam, final BookingsModule bookingsModuleParam,
        final CheckInModule checkInModuleParam, final CheckoutModule checkoutModuleParam,
        final EditProfileModule editProfileModuleParam, final FreeTrialModule freeTrialModuleParam,
        final HistoryModule historyModuleParam, final HomeModule homeModuleParam,
        final NotificationsModule notificationsModuleParam, final PlansModule plansModuleParam,
        final ProviderModule providerModuleParam, final SearchModule searchModuleParam,
        final SwitchModule switchModuleParam, final TopUpsModule topUpsModuleParam,
        final UserPreferencesModule userPreferencesModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Only the id differs between these providers. The type parameter is inferred from the field
      // each one is assigned to.
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.branchDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.branchReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.checkInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.checkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.classViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.creditsTransactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.favoritesOverlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.favoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.freeTrialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.locationPermissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.myPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.newAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.peakTimeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.plansHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.plansViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.preferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.preferencesViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.providerDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.providerServicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.switchNowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.topUpsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, which lets the two PreferencesViewModel classes both
      // have entries. The raw Provider casts let typed providers fit Map<String,
      // Provider<ViewModel>>. The expected size of 28 matches the entry count, and ImmutableMap's
      // builder rejects a repeated key when build() runs. A new map is built on every call.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(28).put("com.brilatro.authentication.presentation.viewModel.AuthViewModel", ((Provider) authViewModelProvider)).put("com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel", ((Provider) bookingsViewModelProvider)).put("com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel", ((Provider) branchDetailsViewModelProvider)).put("com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel", ((Provider) branchReviewViewModelProvider)).put("com.brilatro.checkin.presentation.viewmodel.CheckInViewModel", ((Provider) checkInViewModelProvider)).put("com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel", ((Provider) checkoutViewModelProvider)).put("com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel", ((Provider) classViewModelProvider)).put("com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel", ((Provider) creditsTransactionsViewModelProvider)).put("com.brilatro.settings.presentation.viewmodel.EditProfileViewModel", ((Provider) editProfileViewModelProvider)).put("com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel", ((Provider) favoritesOverlayViewModelProvider)).put("com.brilatro.favorites.presentation.viewmodel.FavoritesViewModel", ((Provider) favoritesViewModelProvider)).put("com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel", ((Provider) freeTrialViewModelProvider)).put("com.brilatro.home.presentation.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel", ((Provider) locationPermissionViewModelProvider)).put("com.brilatro.plans.presentation.viewmodels.MyPlanViewModel", ((Provider) myPlanViewModelProvider)).put("com.brilatro.account.presentation.viewmodels.NewAccountViewModel", ((Provider) newAccountViewModelProvider)).put("com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel", ((Provider) peakTimeViewModelProvider)).put("com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel", ((Provider) plansHistoryViewModelProvider)).put("com.brilatro.plans.presentation.viewmodels.PlansViewModel", ((Provider) plansViewModelProvider)).put("com.brilatro.account.presentation.viewmodels.PreferencesViewModel", ((Provider) preferencesViewModelProvider)).put("com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel", ((Provider) preferencesViewModelProvider2)).put("com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel", ((Provider) providerDetailsViewModelProvider)).put("com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel", ((Provider) providerServicesViewModelProvider)).put("com.brilatro.search.presentation.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.brilatro.settings.presentation.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel", ((Provider) switchNowViewModelProvider)).put("com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel", ((Provider) topUpsViewModelProvider)).build();
    }

    /**
     * One class serves all 28 view model providers: the id fixed at construction selects a
     * constructor call in get(). Component helpers are called only when get() runs, so each call
     * builds a new view model with new dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Range 0 to 27, set once by initialize and never changed.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // AuthViewModel gets preferences plus the four sign-in use cases, each of which holds
          // its own AuthRepo.
          case 0: // com.brilatro.authentication.presentation.viewModel.AuthViewModel
          return (T) new AuthViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.sendOtpUseCase(), viewModelCImpl.verifyOtpUseCase(), viewModelCImpl.validateEmailUseCase(), viewModelCImpl.registerUserUseCase());

          case 1: // com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel
          return (T) new BookingsViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.bookedClassesUseCase(), viewModelCImpl.getBookedServicesUseCase(), viewModelCImpl.generateCheckInCodeUseCase());

          case 2: // com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel
          // The only case that passes the component's SavedStateHandle. Calling this provider
          // again within the same component would hand the same handle object to a second
          // BranchDetailsViewModel.
          return (T) new BranchDetailsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.getBranchDetails(), viewModelCImpl.toggleBranchFavoriteUseCase(), viewModelCImpl.getCheckInInfoUseCase(), viewModelCImpl.generateCheckInCodeUseCase(), viewModelCImpl.getPendingCheckInsUseCase(), viewModelCImpl.getBranchClasses(), viewModelCImpl.fetchCategoryServices());

          case 3: // com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel
          return (T) new BranchReviewViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.getBranchReviews(), viewModelCImpl.reportIssues());

          case 4: // com.brilatro.checkin.presentation.viewmodel.CheckInViewModel
          // CheckInViewModel takes no SavedPreferencesRepo. Its three use cases each get their own
          // CheckInRepo.
          return (T) new CheckInViewModel(viewModelCImpl.checkInUseCase(), viewModelCImpl.getPendingCheckInsUseCase(), viewModelCImpl.getCheckInInfoUseCase());

          case 5: // com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel
          return (T) new CheckoutViewModel(viewModelCImpl.calculateCheckoutUseCase(), viewModelCImpl.checkoutUseCase(), viewModelCImpl.getSavedCardsUseCase(), viewModelCImpl.addNewCardUseCase(), viewModelCImpl.validateCodeUseCase());

          case 6: // com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel
          return (T) new ClassViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.bookedClassDetailsUseCase(), viewModelCImpl.bookClassUseCase(), viewModelCImpl.cancelClassUseCase(), viewModelCImpl.getBranchClasses(), viewModelCImpl.calculateClassBookingUseCase());

          case 7: // com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel
          return (T) new CreditsTransactionsViewModel(viewModelCImpl.getCreditsTransactionsUseCase());

          case 8: // com.brilatro.settings.presentation.viewmodel.EditProfileViewModel
          return (T) new EditProfileViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.editProfileUseCase(), viewModelCImpl.uploadProfileImageUseCase(), viewModelCImpl.getDeleteReasonsUseCase(), viewModelCImpl.deleteUseCase());

          case 9: // com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel
          return (T) new FavoritesOverlayViewModel(viewModelCImpl.fetchCityFavGymsUseCase());

          case 10: // com.brilatro.favorites.presentation.viewmodel.FavoritesViewModel
          // Note the argument order: the use case comes first and preferences second, unlike most
          // view models here.
          return (T) new FavoritesViewModel(viewModelCImpl.getFavoritesBranchUseCase(), viewModelCImpl.savedPreferencesRepo());

          case 11: // com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel
          return (T) new FreeTrialViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.startFreeTrialUseCase());

          case 12: // com.brilatro.home.presentation.HomeViewModel
          // homeRepo() runs three times here, through homeUseCase, getGymsOldUserCanVisitUseCase
          // and getProfileUseCase, so HomeViewModel holds three HomeRepo and three HomeDataSource
          // instances.
          return (T) new HomeViewModel(viewModelCImpl.homeUseCase(), viewModelCImpl.getGymsOldUserCanVisitUseCase(), viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.getProfileUseCase(), viewModelCImpl.toggleBranchFavoriteUseCase());

          case 13: // com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel
          // The only view model that takes the root's cached Context, from provideContextProvider.
          // It uses nothing from the feature modules.
          return (T) new LocationPermissionViewModel(singletonCImpl.provideContextProvider.get());

          case 14: // com.brilatro.plans.presentation.viewmodels.MyPlanViewModel
          return (T) new MyPlanViewModel(viewModelCImpl.autoRenewPlanUseCase(), viewModelCImpl.changePlanStatusUseCase(), viewModelCImpl.getCreditSummaryUseCase(), viewModelCImpl.getSwitchToCreditsPlansUseCase());

          case 15: // com.brilatro.account.presentation.viewmodels.NewAccountViewModel
          // Uses the account package's GetProfileUseCase through getProfileUseCase2, not the home
          // one passed at case 12.
          return (T) new NewAccountViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.getProfileUseCase2());

          case 16: // com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel
          return (T) new NotificationsViewModel(viewModelCImpl.getNotificationsUseCase(), viewModelCImpl.getSingleNotificationUseCase());

          case 17: // com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel
          return (T) new PeakTimeViewModel(viewModelCImpl.fetchBranchPeakHoursUseCase());

          case 18: // com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel
          return (T) new PlansHistoryViewModel(viewModelCImpl.getPlansHistoryUseCase());

          case 19: // com.brilatro.plans.presentation.viewmodels.PlansViewModel
          // Same helper as MyPlanViewModel (case 14) for the credit summary, but each call makes
          // its own instance and repository.
          return (T) new PlansViewModel(viewModelCImpl.getPlansUseCase(), viewModelCImpl.getCreditSummaryUseCase());

          case 20: // com.brilatro.account.presentation.viewmodels.PreferencesViewModel
          // Account-package PreferencesViewModel: old cities and updates, with no
          // SavedPreferencesRepo passed directly.
          return (T) new PreferencesViewModel(viewModelCImpl.getOldCitiesUseCase(), viewModelCImpl.updateUserPreferencesUseCase());

          case 21: // com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel
          // Fully qualified for the same name clash. Unlike case 20, it receives a
          // SavedPreferencesRepo and GetCitiesUseCase in place of GetOldCitiesUseCase.
          return (T) new com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.getCitiesUseCase(), viewModelCImpl.updateUserPreferencesUseCase());

          case 22: // com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel
          return (T) new ProviderDetailsViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.getProviderDetails());

          case 23: // com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel
          return (T) new ProviderServicesViewModel(viewModelCImpl.fetchBranchAllServices());

          case 24: // com.brilatro.search.presentation.viewmodel.SearchViewModel
          return (T) new SearchViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.getTrendingUseCase(), viewModelCImpl.getCategoryTypesUseCase(), viewModelCImpl.getRecentlySearchesUseCase(), viewModelCImpl.deleteRecentlySearchesUseCase(), viewModelCImpl.getSearchResultUseCase());

          case 25: // com.brilatro.settings.presentation.viewmodel.SettingsViewModel
          // Mixes the root's single LanguageUtils with per-call use cases. editProfileUseCase is
          // the same helper EditProfileViewModel uses, but it makes a separate instance here.
          return (T) new SettingsViewModel(viewModelCImpl.savedPreferencesRepo(), viewModelCImpl.logoutUseCase(), viewModelCImpl.updateCurrentCityUseCase(), singletonCImpl.provideLangUtilProvider.get(), viewModelCImpl.editProfileUseCase());

          case 26: // com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel
          return (T) new SwitchNowViewModel(viewModelCImpl.getSwitchCreditsSummaryUseCase(), viewModelCImpl.switchNowToCreditsUseCase(), viewModelCImpl.getTopProvider());

          case 27: // com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel
          // Only manageCreditsUseCase avoids the repository chain. The list and summary use cases
          // each build their own TopUpsRepo.
          return (T) new TopUpsViewModel(viewModelCImpl.getTopUpListUseCase(), viewModelCImpl.getTopUpCreditSummaryUseCase(), viewModelCImpl.manageCreditsUseCase());

          // Ids are fixed by initialize, so reaching this branch means an id outside 0 to 27 was
          // assigned.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and activity components. Its one binding is the
   * ActivityRetainedLifecycle, and every ActivityC it builds shares that lifecycle.
   */
  private static final class ActivityRetainedCImpl extends BrilaTroApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck: the first get() creates the lifecycle, and every later call from any
     * activity component built here returns that same object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Called from the constructor, so the provider exists before any activity builder can ask
      // for it.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The SwitchingProvider gets id 0, its only valid id. DoubleCheck supplies the caching.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here receives this retained component, which is how
      // activities under it reach the shared lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider. Only id 0 is ever assigned, and any other id throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Built by a factory call with no arguments, so it depends on nothing else in the graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component with no bindings. The service instance is not kept; only the root
   * reference is stored.
   */
  private static final class ServiceCImpl extends BrilaTroApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns the Builder's two modules and five DoubleCheck-wrapped providers, each
   * creating its object at most once on first use. It also builds favorites objects on demand and
   * creates retained and service child builders.
   */
  private static final class SingletonCImpl extends BrilaTroApplication_HiltComponents.SingletonC {
    /**
     * Read directly by ViewModelCImpl.savedPreferencesRepo to obtain the application context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Either the caller's module or the Builder's default. It backs favoritesDataSource() and
     * through it both favorites use cases.
     */
    private final FavoritesModule favoritesModule;

    /**
     * Passed to every root SwitchingProvider and child builder, so all of them resolve root
     * bindings against this same instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Context from AppModule's factory, made once. It feeds KeyValueSaver, LanguageUtils and
     * LocationPermissionViewModel, and is separate from the context ApplicationContextModule
     * supplies.
     */
    private Provider<Context> provideContextProvider;

    private Provider<StringConverter> provideStringConverterProvider;

    private Provider<KeyValueSaver> provideKeyValueSaverProvider;

    /**
     * Built on first use from the single StringConverter and KeyValueSaver, then reused by
     * LanguageUtils.
     */
    private Provider<LocalStore> provideLocaleStoreProvider;

    /**
     * The most widely shared root object here: read by GuidActivity, AppLangConfig and
     * SettingsViewModel, always the same instance.
     */
    private Provider<LanguageUtils> provideLangUtilProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        FavoritesModule favoritesModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.favoritesModule = favoritesModuleParam;
      // Providers are created only after both module fields are set. No provider's get() runs
      // during construction.
      initialize(applicationContextModuleParam, favoritesModuleParam);

    }

    private FavoritesDataSource favoritesDataSource() {
      // Not cached: every call makes a new favorites API object and data source from the root's
      // FavoritesModule.
      return FavoritesModule_ProvideFavoritesDataSourceFactory.provideFavoritesDataSource(favoritesModule, FavoritesModule_ProvideFavoritesApiFactory.provideFavoritesApi(favoritesModule));
    }

    private FavoritesRepository favoritesRepository() {
      // Called by two view model helpers. Each call returns a new repository, even though the
      // method lives in the root.
      return FavoritesModule_ProvideFavoritesRepoFactory.provideFavoritesRepo(favoritesModule, favoritesDataSource());
    }

    /**
     * Assignment order (ids 1, 3, 4, 2, 0) does not matter, because providers read each other's
     * fields only inside get(). Trace for the first provideLangUtilProvider.get(): id 0 asks for
     * Context (id 1, created and cached), then LocalStore (id 2), which asks for StringConverter
     * (id 3) and KeyValueSaver (id 4). KeyValueSaver asks for Context again and gets the cached
     * one, so five objects are made once.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final FavoritesModule favoritesModuleParam) {
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 1));
      this.provideStringConverterProvider = DoubleCheck.provider(new SwitchingProvider<StringConverter>(singletonCImpl, 3));
      this.provideKeyValueSaverProvider = DoubleCheck.provider(new SwitchingProvider<KeyValueSaver>(singletonCImpl, 4));
      this.provideLocaleStoreProvider = DoubleCheck.provider(new SwitchingProvider<LocalStore>(singletonCImpl, 2));
      this.provideLangUtilProvider = DoubleCheck.provider(new SwitchingProvider<LanguageUtils>(singletonCImpl, 0));
    }

    /**
     * Empty: the application object receives no fields from this component.
     */
    @Override
    public void injectBrilaTroApplication(BrilaTroApplication brilaTroApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set on every call. No binding in this graph contributes a value to it.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder per call. Each retained component built from it gets its own lifecycle but
      // shares this root's singletons.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder per call. Services built from it can reach only this root's bindings.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Ids 0 to 4 map to the five root bindings. Lookups between them go through the
     * DoubleCheck-wrapped fields, not these raw providers, so each dependency comes from its cache
     * after first use.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.brilatro.utils.LanguageUtils
          // Depends on ids 1 and 2. Both are fetched through their cached providers, so creating
          // LanguageUtils never builds a second Context or LocalStore.
          return (T) AppModule_ProvideLangUtilFactory.provideLangUtil(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideLocaleStoreProvider.get());

          case 1: // android.content.Context
          // Takes no arguments: AppModule's Context factory needs neither a module instance nor
          // the ApplicationContextModule.
          return (T) AppModule_ProvideContextFactory.provideContext();

          case 2: // com.brilatro.utils.localstore.LocalStore
          // Depends on ids 3 and 4. Through id 4 it also pulls in the cached Context.
          return (T) AppModule_ProvideLocaleStoreFactory.provideLocaleStore(singletonCImpl.provideStringConverterProvider.get(), singletonCImpl.provideKeyValueSaverProvider.get());

          case 3: // com.brilatro.utils.localstore.StringConverter
          // Leaf binding with no dependencies.
          return (T) AppModule_ProvideStringConverterFactory.provideStringConverter();

          case 4: // com.brilatro.utils.localstore.KeyValueSaver
          // Uses the same cached Context that LanguageUtils receives.
          return (T) AppModule_ProvideKeyValueSaverFactory.provideKeyValueSaver(singletonCImpl.provideContextProvider.get());

          // Only ids 0 to 4 are created in initialize, so any other value means a provider was
          // constructed with an unassigned id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
