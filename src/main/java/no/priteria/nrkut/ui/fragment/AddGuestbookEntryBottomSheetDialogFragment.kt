/*
 * Shows the guestbook entry editor as a bottom sheet that opens fully expanded and cannot be
 * dragged away or cancelled by tapping outside. The caller supplies a bundle of arguments, which
 * are read back in onCreateView, and the Compose content there takes its state and callbacks from
 * a Hilt-provided GuestbookEntryViewModel. The back key and the close and back buttons all go
 * through backButtonPressed, and the screen's close callback calls dismiss directly.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.databinding.FragmentAddGuestbookEntryBottomSheetDialogBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import no.priteria.nrkut.ui.compositions.guestbook.ConfirmDeleteGuestbookEntryDialog
import no.priteria.nrkut.ui.compositions.guestbook.entry.AddGuestbookEntryScreen
import no.priteria.nrkut.ui.compositions.guestbook.entry.GuestbookEntryViewModel
import no.priteria.nrkut.ui.navigation.NavigationManager

@AndroidEntryPoint
class AddGuestbookEntryBottomSheetDialogFragment : Hilt_AddGuestbookEntryBottomSheetDialogFragment() {

    private lateinit var binding: FragmentAddGuestbookEntryBottomSheetDialogBinding

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Set only from the arguments bundle, so a fragment created without a shortItem argument fails
     * at its first read in onCreateView.
     */
    private lateinit var shortItem: ListShortItem
    private var locationType = ""
    private var checkinId: Int? = null
    private var isSavedOffline = false

    private var locationName: String = ""
    private var iconName: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // Handle the back key on release so the sheet is dismissed
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
                    return@setOnKeyListener false
                }
                backButtonPressed()
                true
            }
        }
    }

    private fun backButtonPressed() {
        dismiss()
    }

    companion object {
        const val TAG = "CreateDiaryDialog"
    }

    /**
     * Packs the values under fixed keys that onCreateView reads back by the same strings;
     * guestbookEntry may be null.
     */
    fun newInstance(
        shortItem: ListShortItem,
        locationType: String,
        checkinId: Int,
        isSavedOffline: Boolean,
        guestbookEntry: GuestbookEntry?
    ): AddGuestbookEntryBottomSheetDialogFragment {
        val bundle = Bundle()
        bundle.putString("locationType", locationType)
        bundle.putInt("checkinId", checkinId)
        bundle.putBoolean("isSavedOffline", isSavedOffline)
        bundle.putSerializable("shortItem", shortItem as Serializable)
        bundle.putSerializable("guestbookEntry", guestbookEntry as Serializable?)
        return AddGuestbookEntryBottomSheetDialogFragment().apply {
            arguments = bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this, and with the sheet set to not hideable in onStart, only the back key, the two
        // buttons and the screen's close callback can close the sheet.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddGuestbookEntryBottomSheetDialogBinding.inflate(inflater, container, false)
        val root: View = binding.root

        arguments?.let { bundle ->
            shortItem = bundle.getSerializable("shortItem") as ListShortItem
            // A missing locationType becomes the text "null" rather than an empty string, because
            // toString is called on a null String.
            locationType = bundle.getString("locationType").toString()
            // getInt yields 0 when the key is absent, so checkinId is never null once arguments
            // exist.
            checkinId = bundle.getInt("checkinId")
            isSavedOffline = bundle.getBoolean("isSavedOffline")
        }

        locationName = shortItem.name
        iconName = shortItem.iconName ?: ""

        binding.composeview.setContent {
            MdcTheme {
                val viewModel: GuestbookEntryViewModel = hiltViewModel()
                val state by viewModel.uiState.collectAsState()
                // Starts as null until the event flow emits its first value.
                val eventState by viewModel.eventState.collectAsState(null)
                val deleteState by viewModel.deleteEntryState.collectAsState()

                AddGuestbookEntryScreen(
                    state,
                    viewModel.imageSelectionState,
                    eventState,
                    viewModel::onCommentTextChanged,
                    viewModel::onSaveGuestbookEntry,
                    { dismiss() },
                    viewModel::showDeleteDialog
                )

                if (deleteState is DeleteDialogState.Visible<*>) {
                    // The explicit cast is needed because deleteState is a delegated property,
                    // which Kotlin cannot smart-cast after the is-check.
                    ConfirmDeleteGuestbookEntryDialog(deleteState as DeleteDialogState.Visible<*>)
                }
            }
        }

        binding.closeButton.setOnClickListener { backButtonPressed() }
        binding.backButton.setOnClickListener { backButtonPressed() }

        return root
    }

    override fun onStart() {
        super.onStart()
        // Open the sheet fully expanded and keep it from being swiped away
        val bottomSheet = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
    }
}
