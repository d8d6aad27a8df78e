/*
 * Shows the stops and venues linked to one place in a divided vertical list, with a header line
 * that changes when there are none. The place's shortId comes from the fragment arguments and is
 * passed to the activity-scoped VenuesViewModel. Each list the view model emits goes through
 * updateRecyclerview, which sets the header and hands the list to the adapter.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Venues
import no.priteria.nrkut.databinding.FragmentGettingThereBusStopsBinding
import no.priteria.nrkut.ui.adapters.VenuesAdapter
import no.priteria.nrkut.ui.viewmodel.VenuesViewModel

class GettingThereBusStopsFragment : Fragment() {

    private var _binding: FragmentGettingThereBusStopsBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this fragment shares one VenuesViewModel instance with the other
     * fragments of the same activity.
     */
    private val venuesViewModel: VenuesViewModel by activityViewModels()
    private lateinit var venuesAdapter: VenuesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentGettingThereBusStopsBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        // Bundle.getLong gives 0 when the key is missing, so a parent that omits shortId still
        // queries, just with id 0.
        val shortId = requireArguments().getLong("shortId")

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        venuesAdapter = VenuesAdapter(requireActivity())
        binding.recyclerView.adapter = venuesAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )

        // The adapter must be assigned before this point because updateRecyclerview uses it.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never reaches the nulled binding.
        venuesViewModel.getVenuesByShortId(shortId).observe(
            viewLifecycleOwner
        ) { updateRecyclerview(it) }

        return root
    }

    /**
     * Runs on every emission, including an empty list, which switches the header to the no-stops
     * text and clears the list.
     */
    fun updateRecyclerview(items: List<Venues>) {
        if (items.isNotEmpty()) {
            binding.stopsText.text = getString(R.string.getting_there_stoppesteder_default)
        } else {
            binding.stopsText.text = getString(R.string.getting_there_stoppesteder_no_stops)
        }

        venuesAdapter.submitList(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter must happen before _binding is cleared, because binding throws
        // once it is null.
        binding.recyclerView.adapter = null
        _binding = null
    }
}
