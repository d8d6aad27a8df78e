package no.priteria.nrkut.jobs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.jobs.CheckinSupport.cabin
import no.priteria.nrkut.ui.fragment.CabinAboutLinksFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cabin's sheet on the map lists its facilities by name and shows its contact, owner and links tab pages. */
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

    /** The links page opened on the compact data hides its rows, and shows them once the cabin's details bring its links. */
    @Test
    fun linksPageShowsTheLinksOnceTheDetailsArrive() {
        ListsTestSupport.clearDatabase() // no details of the cabin from an earlier test
        screen.loadCompactData()
        val page = CabinAboutLinksFragment().apply { arguments = Bundle().apply { putLong("shortId", 1001) } }
        screen.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val website = page.requireView().findViewById<TextView>(R.id.website)
        screen.waitUntil("the rows hidden on the compact data") { website.visibility == View.GONE }
        // the page loads the details, which bring the homepage link
        screen.waitUntil("'Nettside' shown") { website.isShown && website.text == "Nettside" }
    }
}
