/*
 * Shows a cabin's opening hours in a themed bottom sheet dialog. onCreateView reads the cabin id
 * from the arguments, sets up a list with dividers and asks the activity-scoped view model for a
 * LiveData of hours. updateRecyclerview hands the first emitted list to the adapter and then
 * detaches all observers, so later emissions are not shown.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.databinding.FragmentCabinAboutOpeningHoursBinding
import no.priteria.nrkut.ui.adapters.OpeningHoursAdapter
import no.priteria.nrkut.ui.viewmodel.OpeningHoursViewModel

class OpeningHoursFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentCabinAboutOpeningHoursBinding
    private lateinit var openingHoursAdapter: OpeningHoursAdapter
    /**
     * Kept as a field so updateRecyclerview can detach observers from the same LiveData that
     * onCreateView subscribed to.
     */
    private lateinit var openingHoursLiveData: LiveData<List<OpeningHours>>

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCabinAboutOpeningHoursBinding.inflate(inflater, container, false)
        val view = binding.root

        // Throws if no arguments were set; a missing "shortId" key gives 0 from getLong rather
        // than failing.
        val shortId = requireArguments().getLong("shortId")

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        openingHoursAdapter = OpeningHoursAdapter(requireActivity())
        binding.recyclerView.adapter = openingHoursAdapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))

        // Scoped to the host activity, so its other fragments get the same view model instance.
        val viewModel: OpeningHoursViewModel by activityViewModels()

        openingHoursLiveData = viewModel.getOpeningHoursByCabinId(shortId)
        openingHoursLiveData.observe(viewLifecycleOwner, { updateRecyclerview(it) })

        return view
    }

    /**
     * Needs the view created first, since both lateinit fields and viewLifecycleOwner depend on
     * onCreateView having run.
     */
    fun updateRecyclerview(items: List<OpeningHours>) {
        openingHoursAdapter.submitList(items)
        openingHoursLiveData.removeObservers(viewLifecycleOwner)
    }
}
