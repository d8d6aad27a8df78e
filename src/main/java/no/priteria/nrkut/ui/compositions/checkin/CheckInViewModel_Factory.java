/*
 * Dagger factory that builds a CheckInViewModel on each get call by taking the application context
 * and the NavigationManager from their providers.
 */
package no.priteria.nrkut.ui.compositions.checkin;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.priteria.nrkut.ui.navigation.NavigationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public CheckInViewModel_Factory(Provider<Context> appContextProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public CheckInViewModel get() {
    // Both providers are asked again on every call, so each get yields a fresh view model, and
    // whether its dependencies are shared depends on how those providers are scoped.
    return newInstance(appContextProvider.get(), navigationManagerProvider.get());
  }

  public static CheckInViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new CheckInViewModel_Factory(appContextProvider, navigationManagerProvider);
  }

  // Static path that skips the providers and lets callers pass ready-made dependencies straight to
  // the constructor.
  public static CheckInViewModel newInstance(Context appContext,
      NavigationManager navigationManager) {
    return new CheckInViewModel(appContext, navigationManager);
  }
}
