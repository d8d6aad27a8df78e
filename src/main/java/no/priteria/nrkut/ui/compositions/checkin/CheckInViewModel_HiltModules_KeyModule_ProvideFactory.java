/*
 * Dagger factory for the String that CheckInViewModel_HiltModules.KeyModule.provide() returns;
 * get() and provide() call it on each request and reject a null result, while create() returns one
 * shared factory kept in a holder class.
 */
package no.priteria.nrkut.ui.compositions.checkin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckInViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CheckInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
