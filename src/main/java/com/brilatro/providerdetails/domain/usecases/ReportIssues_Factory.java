/*
 * Creates ReportIssues instances for Dagger, giving each one the ProviderRepo obtained from the
 * stored Provider inside get.
 */
package com.brilatro.providerdetails.domain.usecases;

import com.brilatro.providerdetails.domain.repository.ProviderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportIssues_Factory implements Factory<ReportIssues> {
  private final Provider<ProviderRepo> providerRepoProvider;

  public ReportIssues_Factory(Provider<ProviderRepo> providerRepoProvider) {
    this.providerRepoProvider = providerRepoProvider;
  }

  @Override
  public ReportIssues get() {
    return newInstance(providerRepoProvider.get());
  }

  public static ReportIssues_Factory create(Provider<ProviderRepo> providerRepoProvider) {
    return new ReportIssues_Factory(providerRepoProvider);
  }

  /**
   * Can be used directly when a repo is already at hand. It only calls the constructor and
   * performs no null check.
   */
  public static ReportIssues newInstance(ProviderRepo providerRepo) {
    return new ReportIssues(providerRepo);
  }
}
