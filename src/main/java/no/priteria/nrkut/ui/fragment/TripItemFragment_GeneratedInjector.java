/*
 * Declares the one method through which a TripItemFragment instance receives its injected members.
 */
package no.priteria.nrkut.ui.fragment;

public interface TripItemFragment_GeneratedInjector {
  void injectTripItemFragment(TripItemFragment tripItemFragment);
}
