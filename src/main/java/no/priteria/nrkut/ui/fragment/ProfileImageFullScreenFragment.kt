/*
 * Displays the photo from the activity-scoped user data full screen, resized by
 * CloudinaryTransformer, and closes by setting the large-photo flag on the activity-scoped
 * ProfileViewModel, which the host activity shares.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.priteria.nrkut.databinding.FragmentProfileFullscreenImageBinding
import no.priteria.nrkut.ui.viewmodel.ProfileViewModel
import no.priteria.nrkut.ui.viewmodel.UserViewModel
import no.priteria.nrkut.util.CloudinaryTransformer

class ProfileImageFullScreenFragment: Fragment() {
    private lateinit var binding: FragmentProfileFullscreenImageBinding
    private val userViewModel: UserViewModel by activityViewModels()
    private val viewModel: ProfileViewModel by activityViewModels()
    private lateinit var imageTransformer: CloudinaryTransformer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileFullscreenImageBinding.inflate(inflater)
        // Built here rather than at field initialisation because requireContext() throws until the
        // fragment is attached.
        imageTransformer = CloudinaryTransformer(requireContext())

        binding.closeBackButton.setOnClickListener {
            viewModel.toggleProfilePhotoLarge(false)
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; a null
        // photo leaves the previous image in place.
        userViewModel.userData.observe(viewLifecycleOwner) {
            it.photo?.let { photo ->
                binding.profileImage.setImageURI(
                    imageTransformer.determineResizedUrlWrapHeight(photo)
                )
            }
        }
        return binding.root
    }
}
