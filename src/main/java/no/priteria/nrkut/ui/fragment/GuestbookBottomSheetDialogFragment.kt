/*
 * Shows a guestbook Compose screen inside a full-height bottom sheet dialog. onCreateDialog
 * installs a back-key handler that dismisses the sheet, and onCreateView reads a ListShortItem
 * from the arguments and hosts GuestbookScreen, whose close callback also dismisses. onStart runs
 * once the view sits inside the sheet container and forces the sheet expanded and non-hideable.
 * onViewCreated stops taps outside from cancelling the dialog, so the user closes it with the back
 * key or the screen's close action rather than by tapping outside or swiping down.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentGuestbookBottomSheetDialogBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.compositions.guestbook.GuestbookScreen

@AndroidEntryPoint
class GuestbookBottomSheetDialogFragment : Hilt_GuestbookBottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // Only the release of the back key is consumed and turned into a dismiss; every other key
        // event, including back's key-down, returns false and is left to the dialog's default
        // handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                backButtonPressed()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        return dialog
    }

    /**
     * Stores the item under "shortItem", the same key onCreateView reads back.
     */
    fun newInstance(shortItem: ListShortItem): GuestbookBottomSheetDialogFragment {
        val args = Bundle()
        args.putSerializable("shortItem", shortItem)
        val fragment = GuestbookBottomSheetDialogFragment()
        fragment.arguments = args
        return fragment
    }

    companion object {
        const val TAG = "GuestbookDialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private lateinit var binding: FragmentGuestbookBottomSheetDialogBinding
    private var shortItem: ListShortItem? = null
    private var shortId: Long? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentGuestbookBottomSheetDialogBinding.inflate(inflater, container, false)
        val view: View = binding.root
        if (arguments != null) {
            // If an arguments bundle is present, it must hold a ListShortItem under "shortItem";
            // the non-null cast throws when the value is missing.
            shortItem =
                requireNotNull(requireArguments().getSerializable("shortItem") as ListShortItem)
        }

        binding.composeView.setContent {
            MdcTheme() {
                GuestbookScreen(onClose = { dismiss() })
            }
        }


        return view
    }

    override fun onStart() {
        super.onStart()
        // The view's parent is the sheet container created by BottomSheetDialog, which is why this
        // lookup happens in onStart, after the dialog has attached the view.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Open the sheet expanded at full screen height.
        behavior.peekHeight = resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With hiding disabled, a downward swipe cannot dismiss the sheet, which matches the
        // disabled outside-touch cancel.
        behavior.isHideable = false
    }

    private fun backButtonPressed() {
        dismiss()
    }
}
