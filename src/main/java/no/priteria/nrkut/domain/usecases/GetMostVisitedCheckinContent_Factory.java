/*
 * Dagger factory that builds GetMostVisitedCheckinContent from a Context taken from a Provider.
 */
package no.priteria.nrkut.domain.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMostVisitedCheckinContent_Factory implements Factory<GetMostVisitedCheckinContent> {
  private final Provider<Context> contextProvider;

  public GetMostVisitedCheckinContent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetMostVisitedCheckinContent get() {
    // The Provider is read on every get, not at construction, so each new use case receives
    // whatever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static GetMostVisitedCheckinContent_Factory create(Provider<Context> contextProvider) {
    // Each create call makes a new factory bound to the given provider; no instance is shared.
    return new GetMostVisitedCheckinContent_Factory(contextProvider);
  }

  public static GetMostVisitedCheckinContent newInstance(Context context) {
    return new GetMostVisitedCheckinContent(context);
  }
}
