/*
 * Exposes the key-set string from MostVisitedCheckinsViewModel_HiltModules.KeyModule as a Factory.
 * get() and the static provide() return the same value, and create() always returns the one
 * instance in InstanceHolder.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MostVisitedCheckinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MostVisitedCheckinsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MostVisitedCheckinsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the shared instance lazily on the first create() call, once, through
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final MostVisitedCheckinsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MostVisitedCheckinsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
