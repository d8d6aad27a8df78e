/*
 * Shows the user's trip list as a Compose screen and turns its callbacks into work on three view
 * models and the system share sheet. The trip list view model belongs to this fragment alone,
 * while the profile and main activity view models are shared with the hosting activity, so closing
 * the list and opening an item are handled outside this fragment. Making a trip private, or
 * sharing a trip that is still private, first asks for confirmation in a dialog and then calls
 * updateMyTrip in a coroutine tied to the fragment's lifecycle. The share sheet opens only for a
 * trip that is already public or has just been made public successfully.
 */
package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.compositions.MyTrips
import no.priteria.nrkut.ui.viewmodel.MainActivityViewModel
import no.priteria.nrkut.ui.viewmodel.MyTripsViewModel
import no.priteria.nrkut.ui.viewmodel.ProfileViewModel
import no.priteria.nrkut.util.DeviceUtil

class MyTripsFragment : Fragment() {

    /**
     * Created for this fragment, so its state goes away with it, while the two view models below
     * come from the activity and outlive it.
     */
    private val myTripsViewModel : MyTripsViewModel by viewModels()
    private val profileViewModel : ProfileViewModel by activityViewModels()
    private val mainActivityViewModel : MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A ComposeView is returned instead of an inflated layout, and each lambda passed to
        // MyTrips forwards one user action to a view model or a handler below.
        return ComposeView(requireContext()).apply {
            setContent {
                // Hiding the list passes false to the profile view model, and opening an item is
                // passed to the activity-level view model.
                MyTrips(
                    myTripsViewModel,
                    { profileViewModel.toggleShowMyTrips(false) },
                    { mainActivityViewModel.openItemFromMyTrips(it) },
                    { shareItemFromMyTrips(it) },
                    { onMakePrivate(it) },
                    { onGoToUT() }
                )
            }
        }
    }


    /**
     * Opens a fixed web page through DeviceUtil with the fragment's context.
     */
    fun onGoToUT() {
        DeviceUtil.openURL("https://ut.no/mine-turer", requireContext())
    }

    fun onMakePrivate(item: ListShortItem) {
        // verify you want to change trip to be private.
        val title = requireContext().getString(R.string.my_trip_make_private_title)
        val msg = requireContext().getString(R.string.my_trip_make_private_msg)
        val builder = AlertDialog.Builder(requireContext(), R.style.WhiteBackgroundAlert)

        // Passing false to updateMyTrip marks the trip private, and the returned Result only leads
        // to feedback here when it is a failure.
        builder.setPositiveButton(R.string.yes) { dialog, which ->
            lifecycleScope.launch {
                val response = myTripsViewModel.updateMyTrip(item.shortId, false)
                if (response.isFailure) {
                    Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Cancel has an empty handler, so the dialog closes and nothing is updated.
        builder.setNegativeButton(R.string.cancel) { dialog, which -> }

        builder.setTitle(title)
        builder.setMessage(msg)

        val ad = builder.create()
        ad.show()

        // The dialog's buttons are only available once it is shown, so their text colour is set
        // after show().
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.textColor
            )
        )
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.textColor
            )
        )
    }

    fun shareItemFromMyTrips(item: ListShortItem) {
        // We need to share item, but before we do make it public.
        if (item.isPublic) {
            // Public trips skip the dialog and go straight to the share sheet.
            openShareSheet(item)
        } else {
            // show alert and wait for response
            val title = requireContext().getString(R.string.my_trip_not_public)
            val builder = AlertDialog.Builder(requireContext(), R.style.WhiteBackgroundAlert)

            // Passing true makes the trip public, and sharing follows only if that update
            // succeeds, so a link to a still-private trip is not shared from here.
            builder.setPositiveButton(R.string.yes) { _, _ ->
                lifecycleScope.launch {
                    val response = myTripsViewModel.updateMyTrip(item.shortId, true)
                    if (response.isSuccess) {
                        openShareSheet(item)
                    } else {
                        Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            builder.setNegativeButton(R.string.cancel) { dialog, which -> }
            // The prompt is shown as the message and, unlike in onMakePrivate, no title is set.
            builder.setMessage(title)
            val ad = builder.create()
            ad.show()
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
        }
    }

    fun openShareSheet(item: ListShortItem) {
        // The link is built from a string resource template filled with the trip's shortId as
        // text, so a shortId of 42 puts "42" into the template.
        val shareText = getString(R.string.my_trip_base_url, item.shortId.toString())
        val myIntent = Intent(Intent.ACTION_SEND)
        myIntent.type = "text/plain"
        val body = shareText
        myIntent.putExtra(Intent.EXTRA_TEXT, body)
        // Wrapping the intent in a chooser shows the app picker each time instead of using a
        // remembered default app.
        startActivity(Intent.createChooser(myIntent, "Del link"))
    }
}
