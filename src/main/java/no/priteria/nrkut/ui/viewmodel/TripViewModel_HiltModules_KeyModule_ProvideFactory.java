/*
 * Shared single instance that yields TripViewModel's key string from KeyModule.provide() and
 * rejects a null result.
 */
package no.priteria.nrkut.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TripViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TripViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: this class initialises, and INSTANCE is built, only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final TripViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
