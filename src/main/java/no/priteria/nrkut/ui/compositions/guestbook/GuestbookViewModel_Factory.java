/*
 * Dagger factory for GuestbookViewModel that gathers a Context, a GuestbookRefresher and a
 * SavedStateHandle from three providers and passes them to the view model's constructor.
 */
package no.priteria.nrkut.ui.compositions.guestbook;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuestbookViewModel_Factory implements Factory<GuestbookViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GuestbookRefresher> guestbookRefresherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GuestbookViewModel_Factory(Provider<Context> contextProvider,
      Provider<GuestbookRefresher> guestbookRefresherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.guestbookRefresherProvider = guestbookRefresherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GuestbookViewModel get() {
    // Each call asks all three providers anew and builds a fresh view model, so any sharing of the
    // refresher comes only from how its provider is scoped.
    return newInstance(contextProvider.get(), guestbookRefresherProvider.get(), savedStateHandleProvider.get());
  }

  // create only stores the providers; nothing is resolved until get runs.
  public static GuestbookViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GuestbookRefresher> guestbookRefresherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GuestbookViewModel_Factory(contextProvider, guestbookRefresherProvider, savedStateHandleProvider);
  }

  // Argument order matches the constructor: context, refresher, then saved-state handle.
  public static GuestbookViewModel newInstance(Context context,
      GuestbookRefresher guestbookRefresher, SavedStateHandle savedStateHandle) {
    return new GuestbookViewModel(context, guestbookRefresher, savedStateHandle);
  }
}
