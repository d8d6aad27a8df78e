/*
 * Builds the "getting there" view for a cabin from an HTGT object passed in the fragment arguments
 * under the key "htgt". Each of four optional text fields (general, public transport, summer,
 * winter) is rendered as HTML into its own scrollable text view. If a field is null, its text view
 * and header are hidden instead. Five boolean flags on the same object become icon-and-text items
 * in a wrapping flexbox list, and that list's header shows only when at least one item exists.
 * When the argument is missing or is not an HTGT, every section is hidden and only the
 * no-information text is shown; with no arguments at all, the inflated layout is returned as is.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.HTGT
import no.priteria.nrkut.databinding.FragmentGettingThereHTGTBinding
import no.priteria.nrkut.domain.HTGTAccessibleItem
import no.priteria.nrkut.ui.adapters.HTGTAccessibleAdapter
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.HTMLUtil

class GettingThereHTGTFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentGettingThereHTGTBinding =
            FragmentGettingThereHTGTBinding.inflate(inflater, container, false)
        val view: View = binding.root

        if (arguments != null) {
            val htgt =
                requireArguments().getParcelable<android.os.Parcelable>("htgt") as? HTGT
            if (htgt != null) {
                val htmlUtil = HTMLUtil(requireActivity() as AppCompatActivity)
                // Records whether the general, public transport or summer text was shown; winter
                // never sets it because the winter branch itself decides whether the fallback
                // message appears.
                var hasHtgt = false
                if (htgt.general != null) {
                    hasHtgt = true
                    htmlUtil.setTextViewHTML(binding.htgtGeneral, htgt.general!!)
                    binding.htgtGeneral.movementMethod = ScrollingMovementMethod()
                } else {
                    binding.htgtGeneralHeader.visibility = View.GONE
                    binding.htgtGeneral.visibility = View.GONE
                }
                if (htgt.public_transport != null) {
                    hasHtgt = true
                    htmlUtil.setTextViewHTML(binding.htgtPublicTransport, htgt.public_transport!!)
                    binding.htgtPublicTransport.movementMethod = ScrollingMovementMethod()
                } else {
                    binding.htgtPublicTransport.visibility = View.GONE
                    binding.htgtPublicTransportHeader.visibility = View.GONE
                }
                if (htgt.summer != null) {
                    hasHtgt = true
                    htmlUtil.setTextViewHTML(binding.htgtSummer, htgt.summer!!)
                    binding.htgtSummer.movementMethod = ScrollingMovementMethod()
                } else {
                    binding.htgtSummer.visibility = View.GONE
                    binding.htgtSummerHeader.visibility = View.GONE
                }
                if (htgt.winter != null) {
                    htmlUtil.setTextViewHTML(binding.htgtWinter, htgt.winter!!)
                    binding.htgtWinter.movementMethod = ScrollingMovementMethod()
                } else {
                    binding.htgtWinter.visibility = View.GONE
                    binding.htgtWinterHeader.visibility = View.GONE
                    // The no-information text appears only when winter is null and none of the
                    // earlier three fields was set. For example, all four null leaves hasHtgt
                    // false and shows the text; if only winter has text, the message keeps its
                    // layout default.
                    if (!hasHtgt) {
                        binding.noHTGTText.visibility = View.VISIBLE
                    }
                }

                val layoutManager = FlexboxLayoutManager(requireActivity())
                // WRAP lets the accessibility items flow onto further rows instead of being
                // squeezed into a single line.
                layoutManager.flexWrap = FlexWrap.WRAP
                binding.htgtAccessibleRecyclerview.layoutManager = layoutManager

                val accessibleAdapter = HTGTAccessibleAdapter()
                binding.htgtAccessibleRecyclerview.adapter = accessibleAdapter
                val accessibleItems: MutableList<HTGTAccessibleItem> = ArrayList()

                val byBicycle = htgt.bicycle

                // Items are added in a fixed order (public transport, car all year, boat, car
                // summer, bicycle). Both car flags use the "car" icon and differ only in their
                // text, so a cabin with both shows two car items.
                if (htgt.public_transport_available) {
                    val icon = CabinUtil.getFontAwesomeIcon("public transport")
                    val accessibleText = getString(R.string.getting_there_htgt_accessible_by_public_transport)
                    accessibleItems.add(HTGTAccessibleItem(accessibleText, icon))
                }
                if (htgt.car_all_year) {
                    val icon = CabinUtil.getFontAwesomeIcon("car")
                    val accessibleText = getString(R.string.getting_there_htgt_accessible_by_car_all_year)
                    accessibleItems.add(HTGTAccessibleItem(accessibleText, icon))
                }
                if (htgt.boat_transport_available) {
                    val icon = CabinUtil.getFontAwesomeIcon("boat")
                    val accessibleText = getString(R.string.getting_there_htgt_accessible_by_boat_transport_available)
                    accessibleItems.add(HTGTAccessibleItem(accessibleText, icon))
                }
                if (htgt.car_summer) {
                    val icon = CabinUtil.getFontAwesomeIcon("car")
                    val accessibleText = getString(R.string.getting_there_htgt_accessible_by_car_summer)
                    accessibleItems.add(HTGTAccessibleItem(accessibleText, icon))
                }
                if (byBicycle) {
                    val icon = CabinUtil.getFontAwesomeIcon("bicycle")
                    val accessibleText = getString(R.string.getting_there_htgt_accessible_by_bicycle)
                    accessibleItems.add(HTGTAccessibleItem(accessibleText, icon))
                }
                // The list is submitted even when empty, so the adapter is handed a fresh list on
                // every view creation.
                accessibleAdapter.submitList(accessibleItems)
                // Header visibility follows the item count; for example, only bicycle true gives
                // one item and a visible header, while all five flags false gives an empty list
                // and a hidden header.
                if (accessibleItems.isNotEmpty()) {
                    binding.htgtAccessibleHeader.visibility = View.VISIBLE
                } else {
                    binding.htgtAccessibleHeader.visibility = View.GONE
                }
            } else {
                binding.htgtPublicTransport.visibility = View.GONE
                binding.htgtPublicTransportHeader.visibility = View.GONE
                binding.htgtGeneralHeader.visibility = View.GONE
                binding.htgtGeneral.visibility = View.GONE
                binding.htgtAccessibleHeader.visibility = View.GONE
                binding.htgtWinter.visibility = View.GONE
                binding.htgtWinterHeader.visibility = View.GONE
                binding.htgtSummer.visibility = View.GONE
                binding.htgtSummerHeader.visibility = View.GONE
                binding.noHTGTText.visibility = View.VISIBLE
            }
        }
        return view
    }
}
