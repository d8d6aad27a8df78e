/*
 * Declares the one method through which a ProfileFragmentV2 instance receives its injected
 * members.
 */
package no.priteria.nrkut.ui.fragment;

public interface ProfileFragmentV2_GeneratedInjector {
  void injectProfileFragmentV2(ProfileFragmentV2 profileFragmentV2);
}
