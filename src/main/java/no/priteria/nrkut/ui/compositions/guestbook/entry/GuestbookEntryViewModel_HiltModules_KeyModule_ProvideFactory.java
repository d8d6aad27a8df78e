/*
 * Exposes the key-set string from GuestbookEntryViewModel_HiltModules.KeyModule as a Factory.
 * get() and the static provide() return the same value, and create() hands out one shared
 * instance.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestbookEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuestbookEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(GuestbookEntryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building the single instance until create() first reads it, and JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final GuestbookEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestbookEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
