/*
 * Dagger factory that builds a RealNavigationManager from a provided GuestbookNavigation; get()
 * asks the provider again and constructs a fresh manager on every call, with no caching here.
 */
package no.priteria.nrkut.ui.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNavigationManager_Factory implements Factory<RealNavigationManager> {
  private final Provider<GuestbookNavigation> guestbookProvider;

  public RealNavigationManager_Factory(Provider<GuestbookNavigation> guestbookProvider) {
    this.guestbookProvider = guestbookProvider;
  }

  @Override
  public RealNavigationManager get() {
    return newInstance(guestbookProvider.get());
  }

  public static RealNavigationManager_Factory create(
      Provider<GuestbookNavigation> guestbookProvider) {
    return new RealNavigationManager_Factory(guestbookProvider);
  }

  /**
   * Direct construction path for callers that already hold the GuestbookNavigation.
   */
  public static RealNavigationManager newInstance(GuestbookNavigation guestbook) {
    return new RealNavigationManager(guestbook);
  }
}
