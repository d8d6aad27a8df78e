package no.priteria.nrkut.jobs

import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.jobs.CheckinSupport.cabin
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: the cabin's sheet on the map lists its facilities by name and shows its contact, owner and links tab pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsCabinTest {

    private val screen = MapScreen()

    @After
    fun tearDown() = screen.close()

    @Test
    fun cabinSheetListsFacilitiesAndShowsItsTabPages() {
        screen.loadCompactData()
        screen.activity.showEntityFromExplore(cabin(1001, "Glitterheim", 8.5557, 61.6513))

        // the seed's facility codes by their Norwegian names
        listOf("Dusj", "Tørkerom", "Servering").forEach(screen::waitForSheetText)
        // the contact page with its owner row, then the links page
        listOf("Mer om Stand-in Turistforening", "Nettside").forEach(screen::waitForSheetText)
    }
}
