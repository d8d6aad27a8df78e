/*
 * Dagger factory for TripViewModel, which needs only the application Context. get() resolves the
 * provider and builds a new view model on every call, while newInstance() takes the Context
 * directly.
 */
package no.priteria.nrkut.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripViewModel_Factory implements Factory<TripViewModel> {
  private final Provider<Context> applicationProvider;

  public TripViewModel_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TripViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static TripViewModel_Factory create(Provider<Context> applicationProvider) {
    return new TripViewModel_Factory(applicationProvider);
  }

  public static TripViewModel newInstance(Context application) {
    return new TripViewModel(application);
  }
}
