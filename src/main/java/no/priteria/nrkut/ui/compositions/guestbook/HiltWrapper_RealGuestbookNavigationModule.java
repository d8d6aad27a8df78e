/*
 * Dagger module with no bindings of its own that pulls in RealGuestbookNavigationModule through
 * includes.
 */
package no.priteria.nrkut.ui.compositions.guestbook;

import dagger.Module;

@Module(
    includes = {
        RealGuestbookNavigationModule.class
    }
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltWrapper_RealGuestbookNavigationModule {
}
