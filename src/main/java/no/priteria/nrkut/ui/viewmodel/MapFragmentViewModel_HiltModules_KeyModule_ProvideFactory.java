/*
 * Single shared factory that supplies MapFragmentViewModel's key string by delegating to
 * KeyModule.provide().
 */
package no.priteria.nrkut.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if provide() returns null, since a provides method may not yield
    // null.
    return Preconditions.checkNotNullFromProvides(MapFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single instance is created when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
