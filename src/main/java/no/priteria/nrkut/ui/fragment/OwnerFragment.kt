/*
 * Lists the groups whose ids arrive as a long array argument. onCreateView builds the list and
 * adapter, then observes the activity-scoped view model's LiveData for those ids. The observer
 * passes the first emitted list to the adapter and immediately removes itself, so the screen shows
 * a one-time snapshot.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.databinding.FragmentOwnerBinding
import no.priteria.nrkut.ui.adapters.OwnerAdapter
import no.priteria.nrkut.ui.viewmodel.GroupsViewModel

class OwnerFragment : Fragment() {

    private lateinit var binding: FragmentOwnerBinding
    private lateinit var adapter: OwnerAdapter

    private val viewModel: GroupsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOwnerBinding.inflate(inflater, container, false)
        val view = binding.root

        // The !! throws if the "ownerId" array is missing, and requireArguments throws if no
        // arguments exist.
        val ownerId = requireArguments().getLongArray("ownerId")!!

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        adapter = OwnerAdapter(requireActivity())
        binding.recyclerView.adapter = adapter

        val groupId: List<Long> = ownerId.asList()

        val liveData = viewModel.getGroupsByShortId(groupId)
        liveData.observe(viewLifecycleOwner, {
            updateRecyclerview(it)
            // Removing observers inside the callback means later emissions for these ids are not
            // shown.
            liveData.removeObservers(viewLifecycleOwner)
        })

        return view
    }

    fun updateRecyclerview(items: List<Group>) {
        adapter.submitList(items)
    }
}
