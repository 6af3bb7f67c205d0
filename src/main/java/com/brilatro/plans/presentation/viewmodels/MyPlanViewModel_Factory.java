/*
 * Supplies MyPlanViewModel instances to the dependency graph from four use case providers. The
 * constructor and create() only store the providers; get() resolves each one and hands the results
 * to newInstance, which calls the view model's constructor. Nothing is cached here, so each get()
 * builds a new view model.
 */
package com.brilatro.plans.presentation.viewmodels;

import com.brilatro.plans.domain.usecases.AutoRenewPlanUseCase;
import com.brilatro.plans.domain.usecases.ChangePlanStatusUseCase;
import com.brilatro.plans.domain.usecases.GetCreditSummaryUseCase;
import com.brilatro.plans.domain.usecases.GetSwitchToCreditsPlansUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPlanViewModel_Factory implements Factory<MyPlanViewModel> {
  private final Provider<AutoRenewPlanUseCase> autoRenewPlanUseCaseProvider;

  private final Provider<ChangePlanStatusUseCase> changePlanStatusUseCaseProvider;

  private final Provider<GetCreditSummaryUseCase> getCreditSummaryUseCaseProvider;

  private final Provider<GetSwitchToCreditsPlansUseCase> getSwitchToCreditsPlansUseCaseProvider;

  /**
   * Providers are kept instead of instances so that resolving the use cases is put off until get()
   * is called.
   */
  public MyPlanViewModel_Factory(Provider<AutoRenewPlanUseCase> autoRenewPlanUseCaseProvider,
      Provider<ChangePlanStatusUseCase> changePlanStatusUseCaseProvider,
      Provider<GetCreditSummaryUseCase> getCreditSummaryUseCaseProvider,
      Provider<GetSwitchToCreditsPlansUseCase> getSwitchToCreditsPlansUseCaseProvider) {
    this.autoRenewPlanUseCaseProvider = autoRenewPlanUseCaseProvider;
    this.changePlanStatusUseCaseProvider = changePlanStatusUseCaseProvider;
    this.getCreditSummaryUseCaseProvider = getCreditSummaryUseCaseProvider;
    this.getSwitchToCreditsPlansUseCaseProvider = getSwitchToCreditsPlansUseCaseProvider;
  }

  @Override
  public MyPlanViewModel get() {
    // Providers are resolved left to right on every call; if one throws, construction stops before
    // the view model is created.
    return newInstance(autoRenewPlanUseCaseProvider.get(), changePlanStatusUseCaseProvider.get(), getCreditSummaryUseCaseProvider.get(), getSwitchToCreditsPlansUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor for wiring the graph by hand; it returns a new factory
   * each time and shares no state.
   */
  public static MyPlanViewModel_Factory create(
      Provider<AutoRenewPlanUseCase> autoRenewPlanUseCaseProvider,
      Provider<ChangePlanStatusUseCase> changePlanStatusUseCaseProvider,
      Provider<GetCreditSummaryUseCase> getCreditSummaryUseCaseProvider,
      Provider<GetSwitchToCreditsPlansUseCase> getSwitchToCreditsPlansUseCaseProvider) {
    return new MyPlanViewModel_Factory(autoRenewPlanUseCaseProvider, changePlanStatusUseCaseProvider, getCreditSummaryUseCaseProvider, getSwitchToCreditsPlansUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so tests or manual wiring can build the view model
   * without any providers.
   */
  public static MyPlanViewModel newInstance(AutoRenewPlanUseCase autoRenewPlanUseCase,
      ChangePlanStatusUseCase changePlanStatusUseCase,
      GetCreditSummaryUseCase getCreditSummaryUseCase,
      GetSwitchToCreditsPlansUseCase getSwitchToCreditsPlansUseCase) {
    return new MyPlanViewModel(autoRenewPlanUseCase, changePlanStatusUseCase, getCreditSummaryUseCase, getSwitchToCreditsPlansUseCase);
  }
}
