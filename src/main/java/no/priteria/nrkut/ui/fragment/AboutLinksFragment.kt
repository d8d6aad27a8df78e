/*
 * Lists the link items of one trip or point of interest, chosen by the shortId and type arguments.
 * The data comes from a LinkViewModel scoped to the activity, so the model is shared with sibling
 * fragments. Each LiveData emission replaces the RecyclerView adapter's list through submitList.
 * Observation is tied to the view lifecycle, so updates stop when the view is destroyed.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import no.priteria.nrkut.data.database.entity.POIWithLinks
import no.priteria.nrkut.data.database.entity.TripWithLinks
import no.priteria.nrkut.databinding.FragmentAboutLinksBinding
import no.priteria.nrkut.ui.adapters.LinkItemsAdapter
import no.priteria.nrkut.ui.viewmodel.LinkViewModel

class AboutLinksFragment : Fragment() {
    private var _binding: FragmentAboutLinksBinding? = null
    private val binding get() = _binding!!

    private lateinit var linkItemsAdapter: LinkItemsAdapter
    private val viewModel: LinkViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutLinksBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val shortIdArg = requireArguments().getLong("shortId")
        // Throws if the type argument is missing, unlike AboutFragment, which tolerates a null
        // type.
        val typeArg = requireArguments().getString("type")!!

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        linkItemsAdapter = LinkItemsAdapter(requireActivity())
        binding.recyclerView.adapter = linkItemsAdapter

        // Any type other than "trip" or "poi" registers no observer, so the list stays empty.
        if (typeArg == "trip") {
            val tripLinksLiveData: LiveData<TripWithLinks> =
                viewModel.getLinkItemsForTrip(shortIdArg)
            // The observer uses viewLifecycleOwner rather than the fragment itself, so it is
            // removed at onDestroyView and never calls the adapter after the binding is cleared.
            tripLinksLiveData.observe(viewLifecycleOwner) { tripWithLinks ->
                updateRecyclerviewTrips(tripWithLinks)
            }
        } else if (typeArg == "poi") {
            val poiLinksLiveData: LiveData<POIWithLinks> =
                viewModel.getLinkItemsForPoi(shortIdArg)
            poiLinksLiveData.observe(viewLifecycleOwner) { poiWithLinks ->
                updateRecyclerviewPois(poiWithLinks)
            }
        }

        return root
    }

    private fun updateRecyclerviewTrips(item: TripWithLinks) {
        // A null linkItemList is ignored, so the previously shown list remains on screen.
        item.linkItemList?.let { linkItemList -> linkItemsAdapter.submitList(linkItemList) }
    }

    private fun updateRecyclerviewPois(item: POIWithLinks) {
        item.linkItemList?.let { linkItemList -> linkItemsAdapter.submitList(linkItemList) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.adapter = null
        _binding = null
    }
}
