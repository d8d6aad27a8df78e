/*
 * Declares the method Hilt uses to inject dependencies into GuestbookActivity.
 */
package no.priteria.nrkut.ui.activity;

public interface GuestbookActivity_GeneratedInjector {
  void injectGuestbookActivity(GuestbookActivity guestbookActivity);
}
