/*
 * Registers MapFragmentViewModel with Hilt's view model lookup. One module binds the instance into
 * a string-keyed ViewModel map, and the other adds the same key to a key set.
 */
package no.priteria.nrkut.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapFragmentViewModel_HiltModules {
  private MapFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MapFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel";
    }
  }
}
