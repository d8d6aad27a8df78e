package no.priteria.nrkut.jobs

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.Point
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.ui.compositions.checkin.CheckInViewModel
import no.priteria.nrkut.ui.fragment.CheckInBottomSheetDialogFragment
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Shared by the Checkin* job tests: waiting on the paused main looper, the check-in dialog, and items of seed.json. */
internal object CheckinSupport {

    /** Idles the main looper until [value] gives non-null (the app's work on IO and real HTTP take real time). */
    fun <T : Any> await(what: String, timeoutMs: Long = 30_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /** Opens the item's sheet on the map and clicks its "Sjekk inn" button (which checks in at the highlighted item); the dialog's view model. */
    fun openCheckInDialog(screen: MapScreen, item: ListShortItem): CheckInViewModel {
        checkInDialog(screen)?.dismissNow()
        screen.activity.showEntityFromExplore(item)
        screen.waitUntil("the sheet of ${item.name}") {
            screen.itemSheet()?.arguments?.getLong("shortId") == item.shortId &&
                screen.fragment.mapFragmentViewModel.mapStateUI.value.highlightedItem == item
        }
        screen.fragment.binding.sjekkUTButton.performClick()
        screen.waitUntil("the check-in dialog") { checkInDialog(screen)?.isResumed == true }
        return ViewModelProvider(checkInDialog(screen)!!)[CheckInViewModel::class.java]
    }

    fun checkInDialog(screen: MapScreen) =
        screen.fragment.childFragmentManager.findFragmentByTag(CheckInBottomSheetDialogFragment.TAG) as? CheckInBottomSheetDialogFragment

    fun poi(shortId: Long, name: String, lon: Double, lat: Double) = PoiListShortItem(
        id = shortId.toString(), name = name, visited = false, lastVisitedAt = null, shortId = shortId,
        coordinate = Point.fromLngLat(lon, lat), path = null, iconName = null, isBookmarked = false,
        isPublic = true, sortOrder = 0, type = null
    )

    fun cabin(shortId: Long, name: String, lon: Double, lat: Double) = CabinListShortItem(
        id = shortId.toString(), name = name, visited = false, lastVisitedAt = null, shortId = shortId,
        coordinate = Point.fromLngLat(lon, lat), path = null, iconName = null, isBookmarked = false,
        isPublic = true, sortOrder = 0, serviceLevel = "", dntCabin = true
    )
}
