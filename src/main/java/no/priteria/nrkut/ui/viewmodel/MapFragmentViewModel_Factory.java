/*
 * Dagger factory for MapFragmentViewModel that keeps providers for the application Context and the
 * EntityDetailService and resolves both only when get() runs. Each get() call builds a new view
 * model. create() wraps the providers, while newInstance() skips them for callers already holding
 * the values.
 */
package no.priteria.nrkut.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.priteria.nrkut.domain.service.EntityDetailService;

public final class MapFragmentViewModel_Factory implements Factory<MapFragmentViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<EntityDetailService> entityDetailServiceProvider;

  public MapFragmentViewModel_Factory(Provider<Context> applicationProvider,
      Provider<EntityDetailService> entityDetailServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.entityDetailServiceProvider = entityDetailServiceProvider;
  }

  @Override
  public MapFragmentViewModel get() {
    // Argument order must match the MapFragmentViewModel constructor: context first, then the
    // service.
    return newInstance(applicationProvider.get(), entityDetailServiceProvider.get());
  }

  public static MapFragmentViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<EntityDetailService> entityDetailServiceProvider) {
    return new MapFragmentViewModel_Factory(applicationProvider, entityDetailServiceProvider);
  }

  public static MapFragmentViewModel newInstance(Context application,
      EntityDetailService entityDetailService) {
    return new MapFragmentViewModel(application, entityDetailService);
  }
}
