/*
 * Builds GuestbookEntryViewModel instances for dependency injection. The constructor stores three
 * providers, and get() pulls one value from each and passes them to newInstance, which calls the
 * view model constructor. create is a static shortcut to the constructor, and newInstance can be
 * called directly when a context, refresher and saved state handle are already at hand.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.priteria.nrkut.ui.compositions.guestbook.GuestbookRefresher;

public final class GuestbookEntryViewModel_Factory implements Factory<GuestbookEntryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GuestbookRefresher> guestbookRefresherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GuestbookEntryViewModel_Factory(Provider<Context> contextProvider,
      Provider<GuestbookRefresher> guestbookRefresherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.guestbookRefresherProvider = guestbookRefresherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Asks each provider once per call, in the order context, refresher, saved state handle. Whether
   * two calls share any of these objects depends on how the providers are scoped, not on this
   * method.
   */
  @Override
  public GuestbookEntryViewModel get() {
    return newInstance(contextProvider.get(), guestbookRefresherProvider.get(), savedStateHandleProvider.get());
  }

  public static GuestbookEntryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GuestbookRefresher> guestbookRefresherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GuestbookEntryViewModel_Factory(contextProvider, guestbookRefresherProvider, savedStateHandleProvider);
  }

  public static GuestbookEntryViewModel newInstance(Context context,
      GuestbookRefresher guestbookRefresher, SavedStateHandle savedStateHandle) {
    return new GuestbookEntryViewModel(context, guestbookRefresher, savedStateHandle);
  }
}
