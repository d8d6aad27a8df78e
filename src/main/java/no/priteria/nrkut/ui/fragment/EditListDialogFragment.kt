/*
 * Shows a list-editing bottom sheet that leaves close decisions to an activity-scoped view model.
 * The back button and the close button only notify the view model. The fragment dismisses itself
 * when `uiState` reports `closeFilterAction` as true, and it consumes that flag first. Error
 * resource ids from `uiState` appear as snackbars, and `consumeError` clears them once a snackbar
 * is dismissed.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentEditListDialogBinding
import no.priteria.nrkut.ui.viewmodel.EditListViewModel

class EditListDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentEditListDialogBinding
    /**
     * Scoped to the host activity, so this state outlives the dialog and is shared with the
     * activity's other users of `EditListViewModel`.
     */
    private val viewModel: EditListViewModel by activityViewModels()

    /*
    Custom dialog so that pressing the back button is resolved in the viewmodel
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return object : BottomSheetDialog(context, R.style.BottomSheetDialogUTTheme) {
            override fun onBackPressed() {
                // There is no super call, so back does not dismiss the sheet; closing waits for
                // `closeFilterAction` in the view model.
                viewModel.tappedCloseBackButton()
            }
        }
    }

    /*
    Open the dialog fully expanded and do not allow it to collapse
     */
    override fun onStart() {
        super.onStart()
        // The fragment view's parent is the sheet container that `BottomSheetBehavior` is attached
        // to; the view is attached by `onStart`.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped, dragging the sheet down hides it rather than leaving it
        // half-open.
        behavior.skipCollapsed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentEditListDialogBinding.inflate(inflater)

        // If arguments exist but lack "listId", `getLong` returns 0 and that value is still passed
        // on; if there are no arguments at all, nothing is set.
        arguments?.getLong("listId")?.let { viewModel.setListId(it) }

        /*
        Set rounded top edges
         */
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, 40.0f)
            .setTopLeftCorner(CornerFamily.ROUNDED, 40.0f)
            .build()
        val shape = MaterialShapeDrawable(shapeAppearanceModel)
        ViewCompat.setBackground(this.binding.topView, shape)

        binding.closeButton.setOnClickListener {
            viewModel.closeDialog()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the fragment is below STARTED; `distinctUntilChanged` stops
            // a repeated id from reopening the snackbar until the value changes, such as to null.
            viewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.errorMsg }
                .distinctUntilChanged()
                .collect { showError(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.closeFilterAction }
                .distinctUntilChanged()
                .collect {
                    if (it) {
                        // The flag is reset before dismissing because the shared view model would
                        // otherwise still hold true for the next dialog instance.
                        viewModel.consumeCloseFilterAction()
                        dismiss()
                    }
                }
        }

        return binding.root
    }

    fun showError(errorMsgResourceId: Int?) {
        errorMsgResourceId?.let {
            val mySnackbar = Snackbar.make(
                binding.viewPager,
                getString(it),
                Snackbar.LENGTH_LONG
            )
            // The high elevation keeps the snackbar drawn above the sheet's content.
            mySnackbar.view.elevation = 1000f
            mySnackbar.setAction(getString(R.string.dialog_ok)) {
                mySnackbar.dismiss()
                viewModel.consumeError()
            }

            mySnackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Every dismissal path (timeout, swipe or the action) clears the error, so a
                    // later identical id counts as a change.
                    viewModel.consumeError()
                }

                override fun onShown(transientBottomBar: Snackbar?) {
                    super.onShown(transientBottomBar)
                }
            })

            mySnackbar.show()
        }
    }

    companion object {
        /**
         * No arguments are set here, so `setListId` is not called for instances made this way.
         */
        fun getInstance(): EditListDialogFragment {
            return EditListDialogFragment()
        }
    }
}
