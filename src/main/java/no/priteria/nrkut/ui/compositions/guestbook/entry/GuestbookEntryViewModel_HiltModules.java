/*
 * Registers GuestbookEntryViewModel with Hilt's ViewModel lookup in two parts. BindsModule puts
 * the view model into the map marked by HiltViewModelMap under its fully qualified class name, and
 * KeyModule adds that same name to the key set.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuestbookEntryViewModel_HiltModules {
  private GuestbookEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("no.priteria.nrkut.ui.compositions.guestbook.entry.GuestbookEntryViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(GuestbookEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "no.priteria.nrkut.ui.compositions.guestbook.entry.GuestbookEntryViewModel";
    }
  }
}
