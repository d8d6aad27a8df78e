/*
 * Declares the method Hilt uses to inject dependencies into MainActivity.
 */
package no.priteria.nrkut.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
