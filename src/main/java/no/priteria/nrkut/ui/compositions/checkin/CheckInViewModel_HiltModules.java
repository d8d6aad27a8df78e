/*
 * Registers CheckInViewModel with Hilt's view-model lookup. One module binds the class into a map
 * keyed by its fully qualified name, and the other adds that same name to a key set. The two
 * strings must match exactly so both sides refer to the same entry.
 */
package no.priteria.nrkut.ui.compositions.checkin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckInViewModel_HiltModules {
  // Private constructor, because the class only groups the two nested modules.
  private CheckInViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("no.priteria.nrkut.ui.compositions.checkin.CheckInViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CheckInViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "no.priteria.nrkut.ui.compositions.checkin.CheckInViewModel";
    }
  }
}
