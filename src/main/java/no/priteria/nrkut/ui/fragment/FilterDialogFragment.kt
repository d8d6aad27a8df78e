/*
 * Shows the map filters in a bottom sheet dialog whose content is Compose UI hosted in a
 * view-binding layout. The filter view model is shared with the host activity. The sheet listens
 * to the model's UI events and closes itself on a dismiss event. It renders the filter screen with
 * the current category title. onStart opens the sheet fully and stops it from being dragged.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentFilterDialogBinding
import no.priteria.nrkut.ui.compositions.filters.MapFiltersBottomSheetScreen
import no.priteria.nrkut.ui.viewmodel.MapFilterViewModel

class FilterDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun getInstance(): FilterDialogFragment {
            return FilterDialogFragment()
        }
    }

    private lateinit var binding: FragmentFilterDialogBinding

    /**
     * activityViewModels scopes the model to the activity, so the sheet and the activity read and
     * change the same filter state.
     */
    private val viewModel: MapFilterViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style gives the sheet its theme; the back-press override only defers to the default
        // behaviour.
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogUTTheme) {
            override fun onBackPressed() {
                super.onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The behaviour belongs to the sheet container, which is the parent of this fragment's
        // root view. requireView succeeds here because onStart runs after onCreateView.
        val parent = requireView().parent as View
        val bottomSheetBehaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // Together with the expanded state, this keeps the sheet from being collapsed or swiped
        // away by dragging.
        bottomSheetBehaviour.isDraggable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterDialogBinding.inflate(inflater)
        binding.composeView.setContent {
            // Closes the sheet when the view model asks for it
            LaunchedEffect(key1 = "uiEvent") {
                // The constant key starts the collection once, when the content enters
                // composition. It is cancelled when the content leaves. Events other than
                // DismissBottomSheet are ignored.
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        MapFilterViewModel.UiEvent.DismissBottomSheet -> {
                            dismiss()
                        }
                        else -> {}
                    }
                }
            }

            MdcTheme {
                // collectAsState recomposes the screen whenever the selected category changes.
                val subcategoryTitle = viewModel.filterSheetCategory.collectAsState()

                MapFiltersBottomSheetScreen(
                    viewModel,
                    subcategoryTitle.value
                )
            }
        }
        return binding.root
    }

}
