/*
 * Fills the entryDetailService field of a MapFragment. injectMembers asks the stored provider for
 * one EntityDetailService and passes it to the static injectEntryDetailService, which assigns the
 * field.
 */
package no.priteria.nrkut.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.priteria.nrkut.domain.service.EntityDetailService;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<EntityDetailService> entryDetailServiceProvider;

  public MapFragment_MembersInjector(Provider<EntityDetailService> entryDetailServiceProvider) {
    this.entryDetailServiceProvider = entryDetailServiceProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<EntityDetailService> entryDetailServiceProvider) {
    return new MapFragment_MembersInjector(entryDetailServiceProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectEntryDetailService(instance, entryDetailServiceProvider.get());
  }

  public static void injectEntryDetailService(MapFragment instance,
      EntityDetailService entryDetailService) {
    // The field must be at least package-visible for this direct assignment, and repeated
    // injection replaces the previous service.
    instance.entryDetailService = entryDetailService;
  }
}
