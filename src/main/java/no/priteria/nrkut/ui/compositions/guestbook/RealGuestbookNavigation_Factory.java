/*
 * Dagger factory for RealGuestbookNavigation, which needs no dependencies. create returns one
 * shared factory, and each get builds a new navigation object.
 */
package no.priteria.nrkut.ui.compositions.guestbook;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealGuestbookNavigation_Factory implements Factory<RealGuestbookNavigation> {
  @Override
  public RealGuestbookNavigation get() {
    return newInstance();
  }

  public static RealGuestbookNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealGuestbookNavigation newInstance() {
    return new RealGuestbookNavigation();
  }

  // The shared instance is built only when create first loads InstanceHolder.
  private static final class InstanceHolder {
    private static final RealGuestbookNavigation_Factory INSTANCE = new RealGuestbookNavigation_Factory();
  }
}
