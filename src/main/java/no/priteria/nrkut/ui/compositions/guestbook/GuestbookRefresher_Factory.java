/*
 * Dagger factory for GuestbookRefresher, which takes no dependencies. One shared factory creates a
 * new refresher on every get call.
 */
package no.priteria.nrkut.ui.compositions.guestbook;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuestbookRefresher_Factory implements Factory<GuestbookRefresher> {
  @Override
  public GuestbookRefresher get() {
    return newInstance();
  }

  public static GuestbookRefresher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestbookRefresher newInstance() {
    return new GuestbookRefresher();
  }

  // The holder class is initialized only when create first touches it, so the shared factory is
  // built lazily and only once.
  private static final class InstanceHolder {
    private static final GuestbookRefresher_Factory INSTANCE = new GuestbookRefresher_Factory();
  }
}
