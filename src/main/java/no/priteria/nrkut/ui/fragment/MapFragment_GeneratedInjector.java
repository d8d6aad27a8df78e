/*
 * Declares the one method through which a MapFragment instance receives its injected members.
 */
package no.priteria.nrkut.ui.fragment;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
