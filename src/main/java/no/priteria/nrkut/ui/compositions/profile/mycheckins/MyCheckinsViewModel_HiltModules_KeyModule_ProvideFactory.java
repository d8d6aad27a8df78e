/*
 * Exposes the key-set string from MyCheckinsViewModel_HiltModules.KeyModule as a Factory. get()
 * and the static provide() return the same value, and create() returns one shared instance.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCheckinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCheckinsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MyCheckinsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built lazily, once, when create() first touches the holder class.
   */
  private static final class InstanceHolder {
    private static final MyCheckinsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCheckinsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
