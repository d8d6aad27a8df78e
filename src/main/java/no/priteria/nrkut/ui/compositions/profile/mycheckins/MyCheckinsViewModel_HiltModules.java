/*
 * Registers MyCheckinsViewModel with Hilt's ViewModel lookup. BindsModule places the view model
 * into the HiltViewModelMap map under its fully qualified class name, and KeyModule adds the
 * identical name to the key set.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCheckinsViewModel_HiltModules {
  private MyCheckinsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("no.priteria.nrkut.ui.compositions.profile.mycheckins.MyCheckinsViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MyCheckinsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "no.priteria.nrkut.ui.compositions.profile.mycheckins.MyCheckinsViewModel";
    }
  }
}
