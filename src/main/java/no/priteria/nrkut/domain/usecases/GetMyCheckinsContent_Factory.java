/*
 * Dagger factory that creates GetMyCheckinsContent, passing it the Context that
 * applicationProvider yields.
 */
package no.priteria.nrkut.domain.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyCheckinsContent_Factory implements Factory<GetMyCheckinsContent> {
  private final Provider<Context> applicationProvider;

  public GetMyCheckinsContent_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetMyCheckinsContent get() {
    // Every get asks the provider again and builds a new use case; neither the Context nor the
    // result is kept.
    return newInstance(applicationProvider.get());
  }

  public static GetMyCheckinsContent_Factory create(Provider<Context> applicationProvider) {
    // Returns a new factory on each call, tied to the provider passed in.
    return new GetMyCheckinsContent_Factory(applicationProvider);
  }

  public static GetMyCheckinsContent newInstance(Context application) {
    return new GetMyCheckinsContent(application);
  }
}
