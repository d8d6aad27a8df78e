/*
 * Declares the one method through which a MenuItemsFragment instance receives its injected
 * members.
 */
package no.priteria.nrkut.ui.fragment;

public interface MenuItemsFragment_GeneratedInjector {
  void injectMenuItemsFragment(MenuItemsFragment menuItemsFragment);
}
