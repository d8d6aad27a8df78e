/*
 * Shows the link rows of one cabin's about page. The cabin id comes from the fragment arguments
 * and is used to observe the combined cabin record from the activity-scoped view model. On each
 * emission, every link type returned by createSpecialLinks either shows its row and icon, with a
 * click handler that opens the URL through DeviceUtil, or hides both. The rows are also hidden
 * when the record has no link list. Observation stops once the cabin entity reports its details as
 * loaded, so later changes to the record no longer redraw the rows.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.Links
import no.priteria.nrkut.databinding.FragmentCabinAboutLinksBinding
import no.priteria.nrkut.ui.viewmodel.CabinViewModel
import no.priteria.nrkut.util.DeviceUtil

/**
 * The host must pass a Bundle to this fragment, because requireArguments throws an
 * IllegalStateException when the fragment was created without one.
 */
class CabinAboutLinksFragment : Fragment() {

    /**
     * Assigned in onCreateView before anything reads it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCabinAboutLinksBinding
    /**
     * Scoped to the host activity, so this fragment and any other fragment of that activity share
     * the same CabinViewModel instance.
     */
    private val cabinViewModel: CabinViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCabinAboutLinksBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Bundle.getLong returns 0 when the "shortId" key is missing, so a bundle without it still
        // asks for cabin id 0 instead of failing.
        val s = requireArguments().getLong("shortId")
        val cabin = cabinViewModel.getCabinWithAll(s)
        // The observer is tied to the view lifecycle and can fire several times while cabin
        // details load. Each emission shows or hides rows and attaches listeners.
        cabin.observe(viewLifecycleOwner) { data: CabinWithAll ->
            val cabinEntity: CabinEntity? = data.cabinEntity
            val linkItemData: List<LinkItem>? = data.linkItemList
            // Built on every emission, even when the checks below end up ignoring it.
            val links: Links = data.createSpecialLinks()
            // While the entity is still null, no branch runs, so every row keeps the visibility it
            // had from the layout or from an earlier emission.
            if (cabinEntity != null) {
                if (linkItemData != null) {
                    if (links.webcamera != null) {
                        binding.webCamera.visibility = View.VISIBLE
                        binding.webCameraIcon.visibility = View.VISIBLE
                        // A view holds a single click listener, so each later emission replaces
                        // the handler set here with one that uses that emission's links.
                        binding.webCamera.setOnClickListener { DeviceUtil.openURL(links.webcamera!!, requireContext()) }
                    } else {
                        binding.webCamera.visibility = View.GONE
                        binding.webCameraIcon.visibility = View.GONE
                    }
                    // This row and the ones below follow the same pattern as the web camera row:
                    // the text and the icon are shown or hidden together, and only the text view
                    // gets the click handler.
                    if (links.price != null) {
                        binding.priceInfo.visibility = View.VISIBLE
                        binding.priceInfoIcon.visibility = View.VISIBLE
                        binding.priceInfo.setOnClickListener { DeviceUtil.openURL(links.price!!, requireContext()) }
                    } else {
                        binding.priceInfo.visibility = View.GONE
                        binding.priceInfoIcon.visibility = View.GONE
                    }
                    if (links.facebook != null) {
                        binding.facebook.visibility = View.VISIBLE
                        binding.facebookIcon.visibility = View.VISIBLE
                        binding.facebook.setOnClickListener { DeviceUtil.openURL(links.facebook!!, requireContext()) }
                    } else {
                        binding.facebook.visibility = View.GONE
                        binding.facebookIcon.visibility = View.GONE
                    }
                    if (links.instagram != null) {
                        binding.instagram.visibility = View.VISIBLE
                        binding.instagramIcon.visibility = View.VISIBLE
                        binding.instagram.setOnClickListener { DeviceUtil.openURL(links.instagram!!, requireContext()) }
                    } else {
                        binding.instagram.visibility = View.GONE
                        binding.instagramIcon.visibility = View.GONE
                    }
                    if (links.homepage != null) {
                        binding.website.visibility = View.VISIBLE
                        binding.websiteIcon.visibility = View.VISIBLE
                        binding.website.setOnClickListener { DeviceUtil.openURL(links.homepage!!, requireContext()) }
                    } else {
                        binding.website.visibility = View.GONE
                        binding.websiteIcon.visibility = View.GONE
                    }
                    if (links.weather != null) {
                        binding.weather.visibility = View.VISIBLE
                        binding.weatherIcon.visibility = View.VISIBLE
                        binding.weather.setOnClickListener { DeviceUtil.openURL(links.weather!!, requireContext()) }
                    } else {
                        binding.weather.visibility = View.GONE
                        binding.weatherIcon.visibility = View.GONE
                    }
                    if (links.video != null) {
                        binding.video.visibility = View.VISIBLE
                        binding.videoIcon.visibility = View.VISIBLE
                        binding.video.setOnClickListener { DeviceUtil.openURL(links.video!!, requireContext()) }
                    } else {
                        binding.video.visibility = View.GONE
                        binding.videoIcon.visibility = View.GONE
                    }
                    if (links.other != null) {
                        // When the link has no label of its own, the row falls back to the
                        // cabin_about_contacts_other string resource, so it always has visible
                        // text.
                        binding.other.text = if (links.otherText != null) links.otherText else getString(R.string.cabin_about_contacts_other)
                        binding.other.visibility = View.VISIBLE
                        binding.otherIcon.visibility = View.VISIBLE
                        // The label set above and the URL opened here both come from the same
                        // links value.
                        binding.other.setOnClickListener { DeviceUtil.openURL(links.other!!, requireContext()) }
                    } else {
                        binding.other.visibility = View.GONE
                        binding.otherIcon.visibility = View.GONE
                    }

                    // only remove observer if the observed data is complete
                    if (cabinEntity.detailsLoaded) cabin.removeObservers(viewLifecycleOwner)
                } else {
                    // This branch does not remove the observer, so a later emission that carries a
                    // link list can still make these rows visible again.
                    binding.webCamera.visibility = View.GONE
                    binding.webCameraIcon.visibility = View.GONE
                    binding.website.visibility = View.GONE
                    binding.websiteIcon.visibility = View.GONE
                    binding.weather.visibility = View.GONE
                    binding.weatherIcon.visibility = View.GONE
                    binding.video.visibility = View.GONE
                    binding.videoIcon.visibility = View.GONE
                    binding.other.visibility = View.GONE
                    binding.otherIcon.visibility = View.GONE
                    binding.instagram.visibility = View.GONE
                    binding.instagramIcon.visibility = View.GONE
                    binding.facebook.visibility = View.GONE
                    binding.facebookIcon.visibility = View.GONE
                    binding.priceInfo.visibility = View.GONE
                    binding.priceInfoIcon.visibility = View.GONE
                }
            }
        }
        // The observer above fires later on the main thread, so the view is returned with the
        // layout's default visibility until the first cabin emission arrives.
        return root
    }
}
