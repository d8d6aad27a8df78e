/*
 * Fills the navigationManager field of an AddGuestbookEntryBottomSheetDialogFragment.
 * injectMembers takes one NavigationManager from the stored provider and hands it to the static
 * injectNavigationManager, which assigns it directly to the field.
 */
package no.priteria.nrkut.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.priteria.nrkut.ui.navigation.NavigationManager;

public final class AddGuestbookEntryBottomSheetDialogFragment_MembersInjector implements MembersInjector<AddGuestbookEntryBottomSheetDialogFragment> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public AddGuestbookEntryBottomSheetDialogFragment_MembersInjector(
      Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<AddGuestbookEntryBottomSheetDialogFragment> create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new AddGuestbookEntryBottomSheetDialogFragment_MembersInjector(navigationManagerProvider);
  }

  @Override
  public void injectMembers(
      AddGuestbookEntryBottomSheetDialogFragment instance) {
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectNavigationManager(
      AddGuestbookEntryBottomSheetDialogFragment instance, NavigationManager navigationManager) {
    // Assigning the field directly requires navigationManager to be visible from this package, so
    // it cannot be private. A second injection overwrites the earlier value.
    instance.navigationManager = navigationManager;
  }
}
