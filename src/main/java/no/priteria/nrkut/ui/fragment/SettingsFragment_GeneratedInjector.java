/*
 * Declares the one method through which a SettingsFragment instance receives its injected members.
 */
package no.priteria.nrkut.ui.fragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
