/*
 * Registers MostVisitedCheckinsViewModel with Hilt's ViewModel lookup. BindsModule puts the view
 * model into the HiltViewModelMap map under its fully qualified class name, and KeyModule adds
 * that same name to the matching key set.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MostVisitedCheckinsViewModel_HiltModules {
  private MostVisitedCheckinsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("no.priteria.nrkut.ui.compositions.profile.mycheckins.MostVisitedCheckinsViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MostVisitedCheckinsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "no.priteria.nrkut.ui.compositions.profile.mycheckins.MostVisitedCheckinsViewModel";
    }
  }
}
