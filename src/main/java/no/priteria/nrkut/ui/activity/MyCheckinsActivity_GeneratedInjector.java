/*
 * Declares the method Hilt uses to inject dependencies into MyCheckinsActivity.
 */
package no.priteria.nrkut.ui.activity;

public interface MyCheckinsActivity_GeneratedInjector {
  void injectMyCheckinsActivity(MyCheckinsActivity myCheckinsActivity);
}
