package no.priteria.nrkut.jobs

import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.jobs.CheckinSupport.poi
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The POI's sheet on the map downloads the POI (GetPoiQuery via PoiService) and shows its name, types and its owner and links tab pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsPoiTest {

    private val screen = MapScreen()

    @After
    fun tearDown() = screen.close()

    @Test
    fun poiSheetShowsTheSeedPoisNameTypesAndTabPages() {
        screen.loadCompactData()
        screen.activity.showEntityFromExplore(poi(2001, "Galdhøpiggen", 8.3125, 61.6364))

        // primary type first, then the other types, by their Norwegian names
        for (text in listOf("Galdhøpiggen", "Fjelltopp, Utsiktspunkt", "Norges høyeste fjell")) {
            screen.waitUntil("'$text'") { screen.itemSheet()?.view?.let { sheet -> screen.texts(sheet).any { it.contains(text) } } == true }
        }
        // the tab pages: the owner, then the links
        screen.waitForSheetText("Lom og Skjåk Turlag")
        screen.waitForSheetText("Om toppen")
    }
}
