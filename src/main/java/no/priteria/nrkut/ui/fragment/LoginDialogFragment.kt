/*
 * Shows the login prompt as a bottom sheet with rounded top corners, sharing the activity-scoped
 * AddBookmarkViewModel with its host. A back press goes to the view model rather than closing the
 * sheet. The close button closes the sheet directly, as does a LoginFlowShown event. The EventBus
 * subscription lasts from onStart to onStop, so events only reach the sheet while it is started.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentLoginDialogBinding
import no.priteria.nrkut.events.LoginFlowShown
import no.priteria.nrkut.ui.viewmodel.AddBookmarkViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun getInstance(): LoginDialogFragment {
            return LoginDialogFragment()
        }
    }

    private lateinit var binding: FragmentLoginDialogBinding
    /**
     * Scoped to the host activity, so this sheet works with the same instance as the activity's
     * other fragments.
     */
    private val viewModel: AddBookmarkViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogUTTheme) {
            // super is not called, so back never dismisses the sheet by itself;
            // tappedCloseBackButton decides the outcome.
            override fun onBackPressed() {
                viewModel.tappedCloseBackButton()
            }
        }

        return bottomSheetDialog
    }

    // Expand the bottom sheet fully and skip the collapsed state.
    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, because EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this)

        // The sheet's behavior sits on the container that holds this fragment's root view, so it
        // is reached through the root view's parent.
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentLoginDialogBinding.inflate(inflater).also {
            binding = it

            // Only the top corners are rounded, with a 40-pixel radius; the bottom corners stay
            // square.
            val shapeAppearanceModel = ShapeAppearanceModel()
                .toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 40f)
                .setTopLeftCorner(CornerFamily.ROUNDED, 40f)
                .build()
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            ViewCompat.setBackground(binding.topView, shapeDrawable)

            binding.closeButton.setOnClickListener {
                dismiss()
            }
        }.root

    /**
     * When the login flow has been shown, close the dialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginFlowShown) {
        // ThreadMode.MAIN makes this dismiss run on the main thread even when the event is posted
        // from another thread.
        dismiss()
    }

}
