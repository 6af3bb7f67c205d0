/*
 * Creates CalculatePriceUseCase with its no-argument constructor. The factory is a single shared
 * object, but get still returns a new use case on every call.
 */
package com.brilatro.planTopUps.domain.usecases;

import dagger.internal.Factory;

public final class CalculatePriceUseCase_Factory implements Factory<CalculatePriceUseCase> {
  @Override
  public CalculatePriceUseCase get() {
    return newInstance();
  }

  public static CalculatePriceUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculatePriceUseCase newInstance() {
    return new CalculatePriceUseCase();
  }

  /**
   * The holder creates INSTANCE only when create is first called; JVM class initialization makes
   * that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final CalculatePriceUseCase_Factory INSTANCE = new CalculatePriceUseCase_Factory();
  }
}
