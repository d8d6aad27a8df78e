/*
 * Edits the signed-in user's profile. On creation it fills the form once from the activity-scoped
 * view model and keeps the loaded values, so containsNonSavedData can compare them with what is on
 * screen. Fields are checked when they lose focus and again on save, and saveUserData then passes
 * a UserAPIData to the view model. A new photo goes from the choice dialog through a permission
 * check to the camera or the document picker, and then to the view model for upload. The upload's
 * public id comes back through imageCloudinaryPublicId and replaces the thumbnail, while errors
 * arrive through the UI state flow and are shown as a snackbar.
 */
package no.priteria.nrkut.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentProfileEditBinding
import no.priteria.nrkut.ui.models.UserAPIData
import no.priteria.nrkut.ui.viewmodel.ProfileEditViewModel
import no.priteria.nrkut.util.CloudinaryTransformer
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ProfileEditFragment : Fragment() {

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is kept across
     * view recreation.
     */
    private val profileEditViewModel: ProfileEditViewModel by activityViewModels()

    private lateinit var binding: FragmentProfileEditBinding

    /**
     * These original values are compared field by field with the form in containsNonSavedData and
     * are set only by the first user-data emission.
     */
    private var originalUserId: Long? = null
    private var originalName = ""
    private var orignalEmail = ""
    private var originalBio = ""
    /**
     * Holds the formatted text shown in dateText, not the date itself, because
     * containsNonSavedData compares it with the field's text.
     */
    private var originalBirthday = ""
    /**
     * Stays null until user data arrives, and while it is null the consent checkbox is left out of
     * the unsaved-change check.
     */
    private var originalConsent: Boolean? = null

    /**
     * This is the value that gets saved, not the text in dateText, and null means no birthday, as
     * set by the reset button.
     */
    var userBirthday: ZonedDateTime? = null

    private lateinit var imageTransformer: CloudinaryTransformer

    // image
    private var imageUri: Uri? = null
    /**
     * Assigned only in initImageFromCamera, which always runs before takeImage can report success
     * and call addImageToGallery.
     */
    private lateinit var photoFile: File
    /**
     * Remembers the dialog choice so the permission callback can resume the right path once
     * permissions are granted.
     */
    private var imageChoice: Int? = null

    companion object {
        /**
         * Day, full month name and year in the device locale, for example 1990-03-05 becomes "5.
         * March 1990" in English.
         */
        var outputFormat = DateTimeFormatter.ofPattern(
            "d. MMMM yyyy",
            Locale.getDefault()
        )
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, as the result API requires. The callback gets true only when the camera wrote a
     * picture to imageUri, the same URI that is then uploaded.
     */
    var takeImage =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it == true) {
                imageUri?.let { uri ->
                    // Will save the image in the device photo library
                    addImageToGallery()
                    toggleImageUploadProgress(true)
                    // Will upload to cloudinary
                    profileEditViewModel.uploadImage(uri, originalUserId)
                }
            }
        }

    /**
     * The result's data URI is the picked document, and a cancelled picker (not RESULT_OK) changes
     * nothing.
     */
    val imageFromGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        result.data?.data?.let { imageUri ->
            toggleImageUploadProgress(true)
            profileEditViewModel.uploadImage(imageUri, originalUserId)
        }
    }

    // Checking for permissions.
    val askMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // handle individual permissions
            var permit = true
            // Camera access must be granted. A camera denial aborts silently.
            permissions.entries.forEach {
                // Only a camera denial blocks, so denied storage permissions still let the gallery
                // or camera path continue.
                if (it.value == false && it.key == Manifest.permission.CAMERA) {
                    permit = false
                }
            }

            if (!permit) return@registerForActivityResult
            // 0 = camera, 1 = gallery
            when (imageChoice) {
                // A null choice reopens the selection dialog, while 0 and 1 resume the path chosen
                // before the request.
                null -> initImageSelection()
                0 -> initImageFromCamera()
                1 -> initImageFromGallery()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the layout's root layout params are not applied.
        binding = FragmentProfileEditBinding.inflate(inflater)

        imageTransformer = CloudinaryTransformer(requireContext())

        // The error shows only when leaving an invalid field, and focusing the field again clears
        // it.
        binding.userName.setOnFocusChangeListener { _, focused ->
            if (!focused && !isUserNameValidated()) {
                binding.usernameTextfield.error = getString(
                    R.string.profile_edit_validate_username
                )
            } else {
                binding.usernameTextfield.error = null
            }
        }

        binding.email.setOnFocusChangeListener { _, focused ->
            if (!focused && !isEmailValidated()) {
                binding.emailTextfield.error = getString(
                    R.string.profile_edit_validate_email
                )
            } else {
                binding.emailTextfield.error = null
            }
        }

        binding.bio.setOnFocusChangeListener { _, focused ->
            if (!focused && !isAboutMeValidated()) {
                binding.aboutTextfield.error = getString(
                    R.string.profile_edit_validate_about_me
                )
            } else {
                binding.aboutTextfield.error = null
            }
        }

        // to not generate keyboard
        binding.dateText.inputType = InputType.TYPE_NULL
        binding.dateText.keyListener = null

        binding.dateText.setOnClickListener {
            openDatePicker()
        }
        // Focus also opens the picker so that moving into the field opens it, and the click
        // listener covers taps while the field already has focus.
        binding.dateText.setOnFocusChangeListener { _, focus ->
            if (focus) openDatePicker()
        }

        // Clearing the text makes dateText differ from originalBirthday whenever a birthday was
        // loaded, so the reset counts as an unsaved change.
        binding.resetBirthday.setOnClickListener {
            userBirthday = null
            binding.dateText.setText("")
        }

        binding.editUserPhoto.setOnClickListener {
            initImageSelection()
        }

        binding.marketingConsentCheckbox.setOnClickListener {
        }

        binding.saveButton.setOnClickListener {
            saveUserData()
        }

        binding.cancelButton.setOnClickListener {
            // Only sets the close flag in the view model, and whatever observes that flag does the
            // closing.
            profileEditViewModel.setShouldClose(true)
        }

        val userData = profileEditViewModel.getUserData()
        // The observer removes itself after the first emission so later updates can't overwrite
        // what the user has typed.
        userData.observe(viewLifecycleOwner) {
            it.id?.let { id -> originalUserId = id }

            // An empty photo string shows the placeholder, and a null photo leaves visibility as
            // the layout set it.
            it.photo?.let { photo ->
                // Shows/hides placeholder icon if user has uploaded an image
                binding.profileImage.visibility =
                    if (photo.isNotEmpty()) View.VISIBLE else View.GONE
                binding.profileImagePlaceholder.visibility =
                    if (photo.isNotEmpty()) View.GONE else View.VISIBLE

                binding.profileImage.setImageURI(
                    imageTransformer.determineResizedUrlForEditProfileThumbnail(
                        it.photo,
                        120,
                        120
                    )
                )
            }

            it.userName?.let { name ->
                binding.userName.setText(name)
                originalName = name
            }

            it.email?.let { email ->
                binding.email.setText(email)
                orignalEmail = email
            }

            // ZonedDateTime.parse expects ISO text with an offset, such as "1990-03-05T00:00Z",
            // and throws on other formats, while an empty string is skipped.
            it.birthday?.let { date ->
                if (date.isNotEmpty()) {
                    val birthdayDate = ZonedDateTime.parse(date)
                    userBirthday = birthdayDate
                    binding.dateText.setText(outputFormat.format(birthdayDate))
                    originalBirthday = outputFormat.format(birthdayDate)
                }
            }

            it.bio?.let { bio ->
                binding.bio.setText(bio)
                originalBio = bio
            }

            // Consent is applied even when other fields are null, and setting originalConsent here
            // turns on its unsaved-change check.
            binding.marketingConsentCheckbox.isChecked = it.marketingConsent
            originalConsent = it.marketingConsent

            userData.removeObservers(viewLifecycleOwner)
        }

        // Null or empty ids are ignored, and a new id ends the upload spinner and shows the
        // uploaded image.
        profileEditViewModel.imageCloudinaryPublicId.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                toggleImageUploadProgress(false)
                binding.profileImage.setImageURI(
                    imageTransformer.determineResizedUrlForEditProfileThumbnail(
                        it,
                        120,
                        120
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Emits whenever isError flips, including the first value on each restart at
                    // STARTED, and showError then reads the current message. When that message is
                    // null only the save button and progress are reset.
                    profileEditViewModel.profileEditUiState
                        .map { it.isError }
                        .distinctUntilChanged()
                        .collect {
                            showError(profileEditViewModel.profileEditUiState.value.errorMsgResource)
                        }
                }
                launch {
                }
                launch {
                }
            }
        }

        return binding.root
    }

    /**
     * Any difference sets changed, for example an originalName of "ola" against a field holding
     * "ola " gives true. Any uploaded image id counts as a change even when the text fields match.
     */
    fun containsNonSavedData(): Boolean {
        var changed: Boolean = originalName != binding.userName.text.toString()
        if (orignalEmail != binding.email.text.toString()) changed = true
        if (originalBirthday != binding.dateText.text.toString()) changed = true
        if (originalBio != binding.bio.text.toString()) changed = true
        if (profileEditViewModel.imageCloudinaryPublicId.value != null) changed = true
        if (originalConsent != null) {
            if (originalConsent != binding.marketingConsentCheckbox.isChecked) changed = true
        }
        return changed
    }

    fun isUserNameValidated(): Boolean {
        val userName = binding.userName.text.toString()
        // Needs at least two characters, and whitespace counts, so "  " passes.
        return userName.length > 1
    }

    fun isEmailValidated(): Boolean {
        val email = binding.email.text.toString()
        if (TextUtils.isEmpty(email)) return false
        // The empty check returns early, and anything else must match the platform e-mail pattern
        // in full.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isAboutMeValidated(): Boolean {
        val aboutMe = binding.bio.text.toString()
        // Allows up to 200 characters inclusive, so an empty bio is valid.
        return aboutMe.length <= 200
    }

    /**
     * Always re-enables saving and hides progress, even without a message, so a finished or failed
     * save unlocks the button.
     */
    fun showError(errorMsgResourceId: Int?) {
        binding.saveProgress.visibility = View.GONE
        binding.saveButton.isEnabled = true
        errorMsgResourceId?.let {
            val snackbar = Snackbar.make(
                binding.root,
                getString(it),
                Snackbar.LENGTH_LONG
            )
            // Pressing OK dismisses the snackbar, which also fires onDismissed, so consumeError
            // runs twice on that path.
            snackbar.setAction(getString(R.string.dialog_ok)) {
                snackbar.dismiss()
                profileEditViewModel.consumeError()
            }

            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    profileEditViewModel.consumeError()
                }

                override fun onShown(transientBottomBar: Snackbar?) {
                    super.onShown(transientBottomBar)
                }
            })

            snackbar.show()
        }
    }

    fun saveUserData() {
        // Each failing check sets its own error, so every invalid field is marked at once instead
        // of only the first.
        if (!isEmailValidated() || !isUserNameValidated() || !isAboutMeValidated()) {
            if (!isUserNameValidated()) {
                binding.usernameTextfield.error = getString(
                    R.string.profile_edit_validate_username
                )
            }
            if (!isEmailValidated()) {
                binding.emailTextfield.error = getString(
                    R.string.profile_edit_validate_email
                )
            }
            if (!isAboutMeValidated()) {
                binding.aboutTextfield.error = getString(
                    R.string.profile_edit_validate_about_me
                )
            }
            return
        } else {
            binding.saveProgress.visibility = View.VISIBLE
            binding.saveButton.isEnabled = false

            // The id falls back to 0 if user data never supplied one, and the photo is not part of
            // this data because it is uploaded separately.
            val userData = UserAPIData(
                id = originalUserId ?: 0,
                email = binding.email.text.toString(),
                username = binding.userName.text.toString(),
                bio = binding.bio.text.toString(),
                birthday = userBirthday,
                marketingConsent = binding.marketingConsentCheckbox.isChecked
            )

            // Compared with the loaded e-mail, so an untouched field gives false.
            val changedEmail = orignalEmail != binding.email.text.toString()

            profileEditViewModel.saveUserData(userData, changedEmail)
        }
    }

    fun openDatePicker() {
        // Blocks dates after today as the picker counts days, in UTC.
        val constraintsBuilder =
            CalendarConstraints.Builder().setValidator(
                DateValidatorPointBackward.before(
                    MaterialDatePicker.todayInUtcMilliseconds()
                )
            )
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Fødselsdato")
            .setCalendarConstraints(constraintsBuilder.build())

        // The picker works in UTC epoch milliseconds, so the stored birthday's epoch seconds are
        // scaled by 1000.
        userBirthday?.let { date ->
            datePickerBuilder.setSelection(date.toEpochSecond() * 1000)
        }

        val datePicker = datePickerBuilder.build()

        // The listener added after show still catches the later confirm click.
        datePicker.show(childFragmentManager, "tag")

        datePicker.addOnPositiveButtonClickListener {
            // Milliseconds go to seconds and then to UTC midnight of the chosen day, for example
            // 86_400_000 becomes 1970-01-02T00:00Z and shows as "2. January 1970".
            datePicker.selection?.let { date ->
                val instant = Instant.ofEpochSecond(date / 1000)
                val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
                binding.dateText.setText(outputFormat.format(zonedDateTime))
                userBirthday = zonedDateTime
            }
        }
    }

    fun initImageSelection() {
        val dialogBuilderBuilder = AlertDialog.Builder(
            requireContext(), R.style.WhiteBackgroundAlert
        )
        dialogBuilderBuilder.setTitle(getString(R.string.guestbook_pick_image_title))

        // Index 0 is the camera, which needs camera plus both storage permissions, and index 1 is
        // the gallery, which needs only the storage pair. If anything is missing the request is
        // launched and the callback resumes through imageChoice.
        dialogBuilderBuilder.setItems(R.array.upload_image) { _, selection ->
            when (selection) {
                // Take picture
                0 -> {
                    imageChoice = 0
                    if ((checkPermission(Manifest.permission.CAMERA)) &&
                        (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) &&
                        (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
                    ) {
                        initImageFromCamera()
                    } else {
                        askMultiplePermissions.launch(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
                // Gets image from the gallery
                1 -> {
                    imageChoice = 1
                    if ((checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) &&
                        (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
                    ) {
                        initImageFromGallery()
                    } else {
                        askMultiplePermissions.launch(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
        }

        val dialog = dialogBuilderBuilder.create()
        dialog.show()
    }

    fun initImageFromGallery() {
        val getDoc = Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imageFromGallery.launch(
            getDoc.setType("image/*")
        )
    }

    fun initImageFromCamera() {
        // The timestamp only prefixes the name, and createTempFile adds its own unique part, so
        // two captures in the same second don't clash.
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
        val now = formatter.format(Date())

        photoFile = File.createTempFile(
            "IMG_$now",
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )

        // The authority must match a FileProvider declared as packageName plus ".provider", or
        // getUriForFile throws.
        imageUri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            photoFile
        )

        // imageUri is kept in a field because the takeImage callback receives only a success flag,
        // not the URI.
        takeImage.launch(imageUri)
    }

    fun checkPermission(permission: String) =
        ActivityCompat.checkSelfPermission(
            requireActivity(),
            permission
        ) == PackageManager.PERMISSION_GRANTED

    private fun addImageToGallery() {
        // Asks the media scanner to index the captured file so it appears in the device gallery,
        // with no completion callback.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(photoFile.toString()),
            null,
            null
        )
    }

    /**
     * While the upload runs, the spinner and an empty placeholder replace the photo and the edit
     * text. Ending it shows the profile image and hides the placeholder, even if no photo was ever
     * loaded.
     */
    private fun toggleImageUploadProgress(progress: Boolean) {
        binding.photoUploadProgress.visibility = if (progress) View.VISIBLE else View.GONE
        binding.profileImage.visibility = if (progress) View.GONE else View.VISIBLE
        binding.editPhotoText.visibility = if (progress) View.GONE else View.VISIBLE
        binding.profileImagePlaceholder.visibility = if (progress) View.VISIBLE else View.GONE

        if (progress) {
            binding.profileImagePlaceholder.setImageDrawable(null)
        } else {
            binding.profileImagePlaceholder.setImageResource(R.drawable.camera)
        }
    }
}
