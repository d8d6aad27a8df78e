/*
 * Shows a check-in bottom sheet whose content is a Compose screen. newInstance stores a
 * ListShortItem in the fragment arguments. onCreateView reads that item back and hosts
 * CheckInDialogScreen in it. onStart then forces the sheet fully open.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentCheckInDialogBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.compositions.checkin.CheckInDialogScreen
import no.priteria.nrkut.ui.compositions.checkin.CheckInViewModel
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CheckInBottomSheetDialogFragment : Hilt_CheckInBottomSheetDialogFragment() {

    /**
     * Hilt supplies this view model, scoped to this fragment, and the Compose screen shares it.
     */
    private val viewModel: CheckInViewModel by viewModels()

    companion object {
        const val TAG = "CheckInDialog"
    }

    private lateinit var binding: FragmentCheckInDialogBinding
    /**
     * Stays null until onCreateView finds arguments, and it reaches the screen even when null.
     */
    var shortItem: ListShortItem? = null

    /**
     * Makes the dialog a bottom sheet styled by BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    /**
     * Packs the item under the key "shortItem", the same key onCreateView reads.
     */
    fun newInstance(shortItem: ListShortItem): CheckInBottomSheetDialogFragment {
        val args = Bundle()
        args.putSerializable("shortItem", shortItem)
        val fragment = CheckInBottomSheetDialogFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = no.priteria.nrkut.databinding.FragmentCheckInDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        arguments?.let {
            // If arguments exist without this key, the non-null cast throws.
            shortItem = it.getSerializable("shortItem") as ListShortItem
        }

        // The screen gets dismiss() to close itself and the view model's guestbook handler for
        // that click.
        binding.composeSection.setContent {
            MdcTheme {
                CheckInDialogScreen(viewModel, shortItem,
                    { dismiss() },
                    viewModel::onOpenGuestbookClicked
                )
            }
        }
        return view
    }


    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        // from() throws unless the parent carries a BottomSheetBehavior, so this needs the view
        // already attached to the sheet.
        val behavior = BottomSheetBehavior.from(parent)
        //don't let the dialog have half-way "dragged" status

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


}
