package no.priteria.nrkut;

/**
 * Takes the application whose dependencies are to be injected.
 */
public interface UtApplication_GeneratedInjector {
  void injectUtApplication(UtApplication utApplication);
}
