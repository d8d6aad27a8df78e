/*
 * Dagger module whose sole effect is including NavigationManagerModule's bindings.
 */
package no.priteria.nrkut.ui.navigation;

import dagger.Module;

@Module(includes = {NavigationManagerModule.class})
public final class HiltWrapper_NavigationManagerModule {
}
