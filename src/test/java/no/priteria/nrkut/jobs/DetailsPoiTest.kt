package no.priteria.nrkut.jobs

import android.os.Bundle
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.fragment.POIItemFragment
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13: the POI sheet downloads the POI (GetPoiQuery via PoiService) and shows its name and types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsPoiTest {

    companion object {
        // the application is created with the servers' settings (image server) only when they run before it
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()
    }

    @Before
    fun servers() = TestServers.ensureStarted()

    @Test
    fun poiSheetShowsTheSeedPoisNameAndTypes() {
        val screen = DetailsScreen()
        screen.open(POIItemFragment().apply { arguments = Bundle().apply { putLong("shortId", 2001L) } })

        screen.waitForText("Galdhøpiggen")
        // primary type first, then the other types, by their Norwegian names
        screen.waitForText("Fjelltopp, Utsiktspunkt")
        screen.waitForText("Norges høyeste fjell")
    }
}
