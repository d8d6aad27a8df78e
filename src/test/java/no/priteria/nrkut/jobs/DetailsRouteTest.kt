package no.priteria.nrkut.jobs

import android.os.Bundle
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.fragment.RouteItemFragment
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J15: the route sheet downloads the route (GetRouteQuery via RouteService) and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsRouteTest {

    companion object {
        // the application is created with the servers' settings (image server) only when they run before it
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()
    }

    @Before
    fun servers() = TestServers.ensureStarted()

    @Test
    fun routeSheetShowsNameGradingDistanceAndDuration() {
        val screen = DetailsScreen()
        screen.open(RouteItemFragment().apply { arguments = Bundle().apply { putLong("shortId", 4002L) } })

        screen.waitForText("Fra Spiterstulen til Glitterheim via Skautflye")
        screen.waitForText("Middels")
        screen.waitForText("17.0 km / 6 t")
    }
}
