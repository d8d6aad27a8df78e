/*
 * Shows a form for a list's name, description and public flag, fills it from the activity-scoped
 * view model and sends the edited values back on save. The binding exists only between
 * onCreateView and onDestroyView. Collection runs while the lifecycle is started, and the fields
 * are refilled only when the list itself changes, so other uiState updates don't overwrite typed
 * text.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.databinding.FragmentAddListBinding
import no.priteria.nrkut.ui.viewmodel.EditListViewModel
import zendesk.support.guide.ViewArticleActivity

class EditListFragment : Fragment() {

    private var _binding: FragmentAddListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of that activity share this state.
     */
    private val viewModel: EditListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddListBinding.inflate(inflater, container, false)
        val root = binding.root

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.myList }
                .distinctUntilChanged()
                .collect {
                    // A null list leaves the fields as they are.
                    it?.let { list ->
                        binding.name.setText(list.name)
                        binding.description.setText(list.description)
                        binding.publicSwitch.isChecked = list.isPublic
                    }
                }
        }

        // Help article explaining public lists
        binding.publicListInfoButton.setOnClickListener {
            ViewArticleActivity.builder(4782046698002L)
                .withContactUsButtonVisible(false)
                .show(requireContext())
        }

        binding.saveButton.setOnClickListener {
            // Sends the field values as they stand at click time, without checks.
            viewModel.saveList(
                binding.name.text.toString(),
                binding.description.text.toString(),
                binding.publicSwitch.isChecked
            )
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no destroyed views.
        _binding = null
    }
}
