/*
 * Shows the owner and contact part of a cabin's about screen. It reads a "shortId" argument and
 * observes that cabin's combined data from the CabinViewModel shared with the host activity. It
 * fills the views only when the cabin entity is present and its details are loaded. Owner rows
 * show the group's name, a logo or an icon placeholder, and a link, while each contact field that
 * is present gets a tap action and each absent one has its views hidden.
 */
package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentCabinAboutAboutBinding
import no.priteria.nrkut.ui.viewmodel.CabinViewModel
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.DeviceUtil

class CabinAboutAboutFragment : Fragment() {

    private lateinit var binding: FragmentCabinAboutAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCabinAboutAboutBinding.inflate(inflater, container, false)

        val root = binding.root

        // requireArguments throws if the fragment has no arguments bundle, and getLong gives 0
        // when the key is absent.
        val shortId = requireArguments().getLong("shortId")

        // activityViewModels scopes the ViewModel to the host activity, so this fragment shares
        // the same instance with the activity's other fragments.
        val cabinViewModel: CabinViewModel by activityViewModels()
        val cabinWithAllLV = cabinViewModel.getCabinWithAll(shortId)

        // Tying the observer to viewLifecycleOwner stops updates once this fragment's view is
        // destroyed, and each new emission runs the whole fill-in again.
        cabinWithAllLV.observe(viewLifecycleOwner) {

            val cabinEntity = it.cabinEntity
            val group = it.group

            // Until detailsLoaded is true, emissions are ignored and the views keep their layout
            // defaults, so the section appears when a later emission carries the loaded details.
            if (cabinEntity != null && cabinEntity.detailsLoaded) {

                if (group != null) {
                    binding.owner.text = group.name

                    // An empty logoUrl is handled like a missing one and falls through to the
                    // placeholder icon.
                    if (group.logoUrl != null && group.logoUrl!!.isNotEmpty()) {
                        val imageUrl = Uri.parse(group.logoUrl)
                        binding.ownerLogo.setImageURI(imageUrl, requireContext())
                    } else {
                        // Set placeholder image if there isn't one
                        val imageName =
                            CabinUtil.getIconName(cabinEntity.isDNTCabin, cabinEntity.serviceLevel, false)
                        // The placeholder is a drawable looked up by the name CabinUtil builds
                        // from the cabin's DNT flag and service level.
                        val imageId = resources.getIdentifier(
                            imageName, "drawable",
                            requireContext().packageName
                        )
                        binding.ownerLogo.setImageResource(imageId)
                    }

                    // When the group has no url, tapping the link does nothing.
                    binding.ownerLink.setOnClickListener { group.url?.let { DeviceUtil.openURL(it, requireContext()) } }
                    binding.ownerLink.text = getString(R.string.cabin_about_owner, group.name)
                } else {
                    // With no owning group, the whole owner block, header included, is removed
                    // from the layout.
                    binding.aboutOwnerHeader.visibility = View.GONE
                    binding.ownerLogo.visibility = View.GONE
                    binding.owner.visibility = View.GONE
                    binding.ownerLink.visibility = View.GONE
                }

                if (cabinEntity.contact != null) {
                    if (cabinEntity.contact!!.phone != null) {
                        binding.phoneNumber.text = cabinEntity.contact!!.phone
                        binding.phoneNumber.setOnClickListener {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${cabinEntity.contact!!.phone}")
                            )
                            startActivity(intent)
                        }
                    } else {
                        binding.phoneNumber.visibility = View.GONE
                        binding.phoneNumberIcon.visibility = View.GONE
                    }

                    if (cabinEntity.contact!!.cellPhone != null) {
                        binding.cellPhoneNumber.text = cabinEntity.contact!!.cellPhone
                        binding.cellPhoneNumber.setOnClickListener {
                            val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${cabinEntity.contact!!.cellPhone}")
                            )
                            startActivity(intent)
                        }
                    } else {
                        binding.cellPhoneNumber.visibility = View.GONE
                        binding.cellPhoneNumberIcon.visibility = View.GONE
                    }

                    if (cabinEntity.contact!!.email != null) {
                        binding.email.text = cabinEntity.contact!!.email
                        binding.email.setOnClickListener {
                            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email
                            // apps, and the recipient goes in EXTRA_EMAIL as an array.
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:")
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(cabinEntity.contact!!.email))
                            }
                            // Starting only when some activity resolves the intent avoids an
                            // ActivityNotFoundException on devices with no email app.
                            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    } else {
                        binding.email.visibility = View.GONE
                        binding.emailIcon.visibility = View.GONE
                    }
                } else {
                    // With no contact data at all, the header and every contact row and icon are
                    // hidden.
                    binding.aboutContactHeader.visibility = View.GONE
                    binding.phoneNumber.visibility = View.GONE
                    binding.phoneNumberIcon.visibility = View.GONE
                    binding.cellPhoneNumber.visibility = View.GONE
                    binding.cellPhoneNumberIcon.visibility = View.GONE
                    binding.email.visibility = View.GONE
                    binding.emailIcon.visibility = View.GONE
                }
            }
        }

        return root
    }
}
