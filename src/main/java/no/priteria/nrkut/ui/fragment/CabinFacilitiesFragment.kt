/*
 * Shows one cabin's facilities as a wrapping grid: the cabin id comes from the fragment arguments,
 * and the activity-scoped view model's live list for that id feeds the adapter on each change. The
 * binding exists only from onCreateView to onDestroyView.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.FacilityType
import no.priteria.nrkut.databinding.FragmentCabinFacilitiesBinding
import no.priteria.nrkut.ui.adapters.FacilitiesAdapter
import no.priteria.nrkut.ui.viewmodel.FacilitiesViewModel

class CabinFacilitiesFragment : Fragment() {

    private var _binding: FragmentCabinFacilitiesBinding? = null
    /**
     * Throws if read while no view exists.
     */
    private val binding get() = _binding!!

    private lateinit var facilitiesAdapter: FacilitiesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCabinFacilitiesBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.title.text = this.getString(R.string.cabin_facilities)
        // requireArguments throws without a bundle; a missing "shortId" key yields 0.
        val cabinId = requireArguments().getLong("shortId")
        val layoutManager = FlexboxLayoutManager(requireActivity())
        // WRAP moves items to a new row when one fills.
        layoutManager.flexWrap = FlexWrap.WRAP

        binding.recyclerView.layoutManager = layoutManager
        this.facilitiesAdapter = FacilitiesAdapter()
        binding.recyclerView.adapter = facilitiesAdapter
        val facilitiesViewModel: FacilitiesViewModel by activityViewModels()

        // Tied to the view lifecycle, so updates stop once onDestroyView clears the binding.
        facilitiesViewModel.getFacilitiesByCabinId(cabinId).observe(viewLifecycleOwner) {
            updateRecyclerview(it)
        }

        return view
    }

    fun updateRecyclerview(facilities: List<FacilityType>) {
        facilitiesAdapter.submitList(facilities)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
    }
}
