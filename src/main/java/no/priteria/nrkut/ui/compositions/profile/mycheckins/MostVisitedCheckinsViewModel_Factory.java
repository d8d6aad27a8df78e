/*
 * Builds MostVisitedCheckinsViewModel instances for dependency injection. get() takes one
 * application context and one GetMostVisitedCheckinContent from the stored providers and passes
 * both to newInstance, which calls the view model constructor. create wraps the constructor, and
 * newInstance works without providers when both arguments already exist.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.priteria.nrkut.domain.usecases.GetMostVisitedCheckinContent;

public final class MostVisitedCheckinsViewModel_Factory implements Factory<MostVisitedCheckinsViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<GetMostVisitedCheckinContent> getMostVisitedCheckinContentProvider;

  public MostVisitedCheckinsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<GetMostVisitedCheckinContent> getMostVisitedCheckinContentProvider) {
    this.appContextProvider = appContextProvider;
    this.getMostVisitedCheckinContentProvider = getMostVisitedCheckinContentProvider;
  }

  /**
   * Each call asks both providers again, context first. Whether results are shared between calls
   * is decided by the providers' scoping.
   */
  @Override
  public MostVisitedCheckinsViewModel get() {
    return newInstance(appContextProvider.get(), getMostVisitedCheckinContentProvider.get());
  }

  public static MostVisitedCheckinsViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<GetMostVisitedCheckinContent> getMostVisitedCheckinContentProvider) {
    return new MostVisitedCheckinsViewModel_Factory(appContextProvider, getMostVisitedCheckinContentProvider);
  }

  public static MostVisitedCheckinsViewModel newInstance(Context appContext,
      GetMostVisitedCheckinContent getMostVisitedCheckinContent) {
    return new MostVisitedCheckinsViewModel(appContext, getMostVisitedCheckinContent);
  }
}
