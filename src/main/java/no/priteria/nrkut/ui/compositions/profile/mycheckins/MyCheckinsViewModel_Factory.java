/*
 * Builds MyCheckinsViewModel instances for dependency injection. The constructor keeps providers
 * for an application context, a GetMyCheckinsContent use case and a NetworkMonitor. get() pulls
 * one value from each and passes them to newInstance, which calls the view model constructor.
 * create is a static shortcut to the constructor, and newInstance can be used directly in other
 * code.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.priteria.nrkut.data.util.NetworkMonitor;
import no.priteria.nrkut.domain.usecases.GetMyCheckinsContent;

public final class MyCheckinsViewModel_Factory implements Factory<MyCheckinsViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<GetMyCheckinsContent> getMyCheckinsContentProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public MyCheckinsViewModel_Factory(Provider<Context> applicationProvider,
      Provider<GetMyCheckinsContent> getMyCheckinsContentProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.getMyCheckinsContentProvider = getMyCheckinsContentProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  /**
   * Calls the three providers once each, in constructor order, on every invocation. Instance
   * sharing between calls depends on how the providers are scoped.
   */
  @Override
  public MyCheckinsViewModel get() {
    return newInstance(applicationProvider.get(), getMyCheckinsContentProvider.get(), networkMonitorProvider.get());
  }

  public static MyCheckinsViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<GetMyCheckinsContent> getMyCheckinsContentProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new MyCheckinsViewModel_Factory(applicationProvider, getMyCheckinsContentProvider, networkMonitorProvider);
  }

  public static MyCheckinsViewModel newInstance(Context application,
      GetMyCheckinsContent getMyCheckinsContent, NetworkMonitor networkMonitor) {
    return new MyCheckinsViewModel(application, getMyCheckinsContent, networkMonitor);
  }
}
