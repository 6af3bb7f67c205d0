/*
 * Declares the Dagger component tree that Hilt uses for the app, with SingletonC as the root. Each
 * builder module names the next subcomponent down: SingletonC holds ServiceC and
 * ActivityRetainedC, ActivityRetainedC holds ActivityC and ViewModelC, ActivityC holds FragmentC
 * and ViewC, and FragmentC holds ViewWithFragmentC. Each parent also implements an entry-point
 * interface that hands out its child's builder, which is how Hilt's component managers create
 * children at runtime, so a child can exist only after its parent does. Bindings flow downward: a
 * child sees its ancestors' modules but never a sibling's. Android classes get their fields filled
 * when the component at the right level implements the matching injector interface.
 */
package com.brilatro.application;

import com.brilatro.account.di.AccountModule;
import com.brilatro.account.presentation.screens.AccountFragment_GeneratedInjector;
import com.brilatro.account.presentation.viewmodels.NewAccountViewModel_HiltModules;
import com.brilatro.account.presentation.viewmodels.PreferencesViewModel_HiltModules;
import com.brilatro.authentication.data.module.AuthModule;
import com.brilatro.authentication.presentation.LoginActivity_GeneratedInjector;
import com.brilatro.authentication.presentation.viewModel.AuthViewModel_HiltModules;
import com.brilatro.checkin.di.CheckInModule;
import com.brilatro.checkin.presentation.screen.CheckInFragment_GeneratedInjector;
import com.brilatro.checkin.presentation.screen.CheckInResultFragment_GeneratedInjector;
import com.brilatro.checkin.presentation.viewmodel.CheckInViewModel_HiltModules;
import com.brilatro.checkout.di.CheckoutModule;
import com.brilatro.checkout.presentation.screen.CheckoutActivity_GeneratedInjector;
import com.brilatro.checkout.presentation.viewmodel.CheckoutViewModel_HiltModules;
import com.brilatro.core.di.AppModule;
import com.brilatro.core.di.ViewModelModule;
import com.brilatro.core.presentation.utils.ComposableBottomSheet_GeneratedInjector;
import com.brilatro.favorites.di.FavoritesModule;
import com.brilatro.favorites.presentation.screen.FavoriteBranchesFragment_GeneratedInjector;
import com.brilatro.favorites.presentation.viewmodel.FavoritesViewModel_HiltModules;
import com.brilatro.freeTrial.di.FreeTrialModule;
import com.brilatro.freeTrial.presentation.screens.FreeTrialActivity_GeneratedInjector;
import com.brilatro.freeTrial.presentation.viewmodel.FreeTrialViewModel_HiltModules;
import com.brilatro.history.di.HistoryModule;
import com.brilatro.history.presentation.screens.CreditsStatementsFragment_GeneratedInjector;
import com.brilatro.history.presentation.screens.PlansHistoryFragment_GeneratedInjector;
import com.brilatro.history.presentation.viewmodel.CreditsTransactionsViewModel_HiltModules;
import com.brilatro.history.presentation.viewmodel.PlansHistoryViewModel_HiltModules;
import com.brilatro.home.di.HomeModule;
import com.brilatro.home.di.SplashModule;
import com.brilatro.home.presentation.HomeViewModel_HiltModules;
import com.brilatro.home.presentation.screens.HomeFragment_GeneratedInjector;
import com.brilatro.mybooking.di.BookingsModule;
import com.brilatro.mybooking.presentation.screens.MyBookingFragment_GeneratedInjector;
import com.brilatro.mybooking.presentation.viewmodel.BookingsViewModel_HiltModules;
import com.brilatro.notificationsCenter.di.NotificationsModule;
import com.brilatro.notificationsCenter.presentation.screens.NotificationsFragment_GeneratedInjector;
import com.brilatro.notificationsCenter.presentation.viewModel.NotificationsViewModel_HiltModules;
import com.brilatro.otherFeatures.view.base.BaseActivity_GeneratedInjector;
import com.brilatro.otherFeatures.view.guide.ui.GuidActivity_GeneratedInjector;
import com.brilatro.otherFeatures.view.home.newui.CategoryActivity_GeneratedInjector;
import com.brilatro.otherFeatures.view.providers.ui.ProvidersFragment_GeneratedInjector;
import com.brilatro.otherFeatures.view.webview.OnlinePaymentActivity_GeneratedInjector;
import com.brilatro.planSwithing.di.SwitchModule;
import com.brilatro.planSwithing.presentation.screen.SwitchNowFragment_GeneratedInjector;
import com.brilatro.planSwithing.presentation.viewmodels.SwitchNowViewModel_HiltModules;
import com.brilatro.planTopUps.di.TopUpsModule;
import com.brilatro.planTopUps.presentation.screen.TopUpsFragment_GeneratedInjector;
import com.brilatro.planTopUps.presentation.viewmodels.TopUpsViewModel_HiltModules;
import com.brilatro.plans.di.PlansModule;
import com.brilatro.plans.presentation.myplan.screens.MyPlanFragment_GeneratedInjector;
import com.brilatro.plans.presentation.plans.screens.PlansFragment_GeneratedInjector;
import com.brilatro.plans.presentation.viewmodels.MyPlanViewModel_HiltModules;
import com.brilatro.plans.presentation.viewmodels.PlansViewModel_HiltModules;
import com.brilatro.preferences.di.UserPreferencesModule;
import com.brilatro.preferences.presentation.screen.PreferencesBottomSheet_GeneratedInjector;
import com.brilatro.providerdetails.di.ProviderModule;
import com.brilatro.providerdetails.presentation.screen.ProviderActivity_GeneratedInjector;
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity_GeneratedInjector;
import com.brilatro.providerdetails.presentation.viewmodel.BranchDetailsViewModel_HiltModules;
import com.brilatro.providerdetails.presentation.viewmodel.BranchReviewViewModel_HiltModules;
import com.brilatro.providerdetails.presentation.viewmodel.ClassViewModel_HiltModules;
import com.brilatro.providerdetails.presentation.viewmodel.FavoritesOverlayViewModel_HiltModules;
import com.brilatro.providerdetails.presentation.viewmodel.LocationPermissionViewModel_HiltModules;
import com.brilatro.providerdetails.presentation.viewmodel.PeakTimeViewModel_HiltModules;
import com.brilatro.providerdetails.presentation.viewmodel.ProviderDetailsViewModel_HiltModules;
import com.brilatro.providerdetails.presentation.viewmodel.ProviderServicesViewModel_HiltModules;
import com.brilatro.search.di.SearchModule;
import com.brilatro.search.presentation.screens.SearchFragment_GeneratedInjector;
import com.brilatro.search.presentation.viewmodel.SearchViewModel_HiltModules;
import com.brilatro.settings.data.di.EditProfileModule;
import com.brilatro.settings.presentation.screens.EditProfileFragment_GeneratedInjector;
import com.brilatro.settings.presentation.screens.SettingsFragment_GeneratedInjector;
import com.brilatro.settings.presentation.viewmodel.EditProfileViewModel_HiltModules;
import com.brilatro.settings.presentation.viewmodel.SettingsViewModel_HiltModules;
import com.brilatro.startupscreen.LanguageSelectActivity_GeneratedInjector;
import com.brilatro.startupscreen.splashscreen.SplashScreenActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt generated components and their builders.
 */
public final class BrilaTroApplication_HiltComponents {
  /**
   * The private constructor keeps the outer class as only a namespace for the nested components
   * and modules, so it is never instantiated.
   */
  private BrilaTroApplication_HiltComponents() {}

  /**
   * Hilt's retained scope, which outlives a single activity instance; it sits between SingletonC
   * and both ActivityC and ViewModelC because it installs their builder modules. The KeyModule
   * entries only register which view models Hilt may create, while the instances come from the
   * matching BindsModule entries in ViewModelC, so adding a view model needs both. The preferences
   * KeyModule is written fully qualified because its simple name clashes with the imported account
   * one.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          BookingsViewModel_HiltModules.KeyModule.class,
          BranchDetailsViewModel_HiltModules.KeyModule.class,
          BranchReviewViewModel_HiltModules.KeyModule.class,
          CheckInViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          ClassViewModel_HiltModules.KeyModule.class,
          CreditsTransactionsViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          FavoritesOverlayViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          FreeTrialViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LocationPermissionViewModel_HiltModules.KeyModule.class,
          MyPlanViewModel_HiltModules.KeyModule.class,
          NewAccountViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PeakTimeViewModel_HiltModules.KeyModule.class,
          PlansHistoryViewModel_HiltModules.KeyModule.class,
          PlansViewModel_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel_HiltModules.KeyModule.class,
          ProviderDetailsViewModel_HiltModules.KeyModule.class,
          ProviderServicesViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SwitchNowViewModel_HiltModules.KeyModule.class,
          TopUpsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // ActivityRetainedCBuilderModule binds this builder to Hilt's
    // ActivityRetainedComponentBuilder, which is the type Hilt's retained-component manager asks
    // SingletonC for.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity, created through the ActivityComponentBuilder that ActivityRetainedC
   * exposes. Each injector interface it implements gives Dagger an inject method for one activity,
   * so an activity left off this list cannot be injected. CheckoutModule appears here and again in
   * ViewModelC because the two are siblings under ActivityRetainedC and neither sees the other's
   * bindings. FragmentCBuilderModule and ViewCBuilderModule make it the parent of FragmentC and
   * ViewC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          CheckoutModule.class,
          ViewCBuilderModule.class,
          SplashModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      LanguageSelectActivity_GeneratedInjector,
      ProviderActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      OnlinePaymentActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      CategoryActivity_GeneratedInjector,
      CheckoutActivity_GeneratedInjector,
      GuidActivity_GeneratedInjector,
      ProviderDetailsActivity_GeneratedInjector,
      FreeTrialActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // ActivityCBuilderModule binds this builder, and ActivityRetainedC hands it out through
    // ActivityComponentManager.ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the bindings that view models are built from: the feature data modules plus one
   * BindsModule per view model, whose entries Dagger collects into the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. Hilt builds a separate
   * ViewModelC for each view model, so bindings scoped here are per view model, while anything
   * from SingletonC is shared. Because its only parent is ActivityRetainedC, it cannot reach
   * activity-level or fragment-level bindings.
   */
  @Subcomponent(
      modules = {
          AccountModule.class,
          AuthModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BookingsModule.class,
          BookingsViewModel_HiltModules.BindsModule.class,
          BranchDetailsViewModel_HiltModules.BindsModule.class,
          BranchReviewViewModel_HiltModules.BindsModule.class,
          CheckInModule.class,
          CheckInViewModel_HiltModules.BindsModule.class,
          CheckoutModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          ClassViewModel_HiltModules.BindsModule.class,
          CreditsTransactionsViewModel_HiltModules.BindsModule.class,
          EditProfileModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          FavoritesOverlayViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          FreeTrialModule.class,
          FreeTrialViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryModule.class,
          HomeModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LocationPermissionViewModel_HiltModules.BindsModule.class,
          MyPlanViewModel_HiltModules.BindsModule.class,
          NewAccountViewModel_HiltModules.BindsModule.class,
          NotificationsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PeakTimeViewModel_HiltModules.BindsModule.class,
          PlansHistoryViewModel_HiltModules.BindsModule.class,
          PlansModule.class,
          PlansViewModel_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          com.brilatro.preferences.presentation.viewmodel.PreferencesViewModel_HiltModules.BindsModule.class,
          ProviderDetailsViewModel_HiltModules.BindsModule.class,
          ProviderModule.class,
          ProviderServicesViewModel_HiltModules.BindsModule.class,
          SearchModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SwitchModule.class,
          SwitchNowViewModel_HiltModules.BindsModule.class,
          TopUpsModule.class,
          TopUpsViewModel_HiltModules.BindsModule.class,
          UserPreferencesModule.class,
          ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to Hilt's ViewModelComponentBuilder; because that
    // module sits in ActivityRetainedC, both activities and fragments below it can reach the
    // builder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, created per fragment through the FragmentComponentBuilder that ActivityC
   * exposes, so fragment bindings can draw on activity-level modules such as SplashModule and
   * CheckoutModule. The injector list decides which fragments and bottom sheets can be injected.
   * It installs no feature modules, only the builder module that makes it the parent of
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ProvidersFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      ComposableBottomSheet_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      SwitchNowFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      CheckInFragment_GeneratedInjector,
      CheckInResultFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      PlansFragment_GeneratedInjector,
      CreditsStatementsFragment_GeneratedInjector,
      MyPlanFragment_GeneratedInjector,
      MyBookingFragment_GeneratedInjector,
      TopUpsFragment_GeneratedInjector,
      FavoriteBranchesFragment_GeneratedInjector,
      PlansHistoryFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      PreferencesBottomSheet_GeneratedInjector,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // FragmentCBuilderModule in ActivityC binds this builder, and callers reach it via
    // FragmentComponentManager.FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views inside an activity. It declares no modules or injectors, so it supplies
   * only what it inherits from ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder, and ActivityC hands it out through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Plays the same role as ViewC but for views inside fragments, so it also inherits FragmentC's
   * bindings; like ViewC, it adds nothing of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Callers reach this builder through the ViewWithFragmentComponentBuilderEntryPoint that
     * FragmentC implements, and ViewWithFragmentCBuilderModule binds it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC; the subcomponents attribute is what makes FragmentC a child of
   * ActivityC, so moving this module to another component would reparent FragmentC.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of ActivityC and gives views access to
   * activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder under the Hilt builder type that ViewComponentManager asks for.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, which places ViewWithFragmentC under FragmentC rather than directly
   * under ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, the type that
     * FragmentC's entry point returns.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC's parent outlives any
   * single activity instance and view models never see activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to Hilt's ViewModelComponentBuilder so the view model factory can
     * build a ViewModelC without knowing this concrete type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is a child of the retained component and
   * reuses its bindings when the same activity is recreated.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Provides ActivityC.Builder as ActivityComponentBuilder, which ActivityRetainedC returns
     * through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module is the one link that hangs the whole activity branch of
   * the tree off the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the retained builder to ActivityRetainedComponentBuilder, which SingletonC exposes
     * through its retained-component builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Component for services and a direct child of SingletonC. With no modules of its own, services
   * see only application-wide bindings, and it implements no injector interfaces.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder, and SingletonC hands it out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, which makes ServiceC a sibling of ActivityRetainedC rather than a
   * descendant of it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder to Hilt's ServiceComponentBuilder type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Singleton
  @Component(
      modules = {
          FavoritesModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  public abstract static class SingletonC implements BrilaTroApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }
}
