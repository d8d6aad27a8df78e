/*
 * Dagger factory that exposes the GuestbookViewModel key string from KeyModule.provide through one
 * shared factory instance.
 */
package no.priteria.nrkut.ui.compositions.guestbook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuestbookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuestbookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module call in a not-null check, so a null key fails at once instead of entering
    // the key set.
    return Preconditions.checkNotNullFromProvides(GuestbookViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GuestbookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestbookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
