/*
 * Declares the method Hilt uses to inject dependencies into DownloadOfflineMapActivity.
 */
package no.priteria.nrkut.ui.activity;

public interface DownloadOfflineMapActivity_GeneratedInjector {
  void injectDownloadOfflineMapActivity(DownloadOfflineMapActivity downloadOfflineMapActivity);
}
