/*
 * Fills the entryDetailService field of a TripItemFragment. injectMembers asks the stored provider
 * for one EntityDetailService on each call and passes it to the static injectEntryDetailService,
 * which assigns it.
 */
package no.priteria.nrkut.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.priteria.nrkut.domain.service.EntityDetailService;

public final class TripItemFragment_MembersInjector implements MembersInjector<TripItemFragment> {
  private final Provider<EntityDetailService> entryDetailServiceProvider;

  public TripItemFragment_MembersInjector(
      Provider<EntityDetailService> entryDetailServiceProvider) {
    this.entryDetailServiceProvider = entryDetailServiceProvider;
  }

  public static MembersInjector<TripItemFragment> create(
      Provider<EntityDetailService> entryDetailServiceProvider) {
    return new TripItemFragment_MembersInjector(entryDetailServiceProvider);
  }

  @Override
  public void injectMembers(TripItemFragment instance) {
    injectEntryDetailService(instance, entryDetailServiceProvider.get());
  }

  public static void injectEntryDetailService(TripItemFragment instance,
      EntityDetailService entryDetailService) {
    // Direct assignment needs the field to be visible from this package, and a later injection
    // overwrites the earlier service.
    instance.entryDetailService = entryDetailService;
  }
}
