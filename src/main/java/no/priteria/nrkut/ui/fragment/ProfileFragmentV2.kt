/*
 * Builds the profile screen. It inflates the layout, wires buttons for sign-in, logout, profile
 * editing and a help article, and mirrors the activity-scoped user data into the visibility and
 * text of the views. Two collectors of the profile UI state add or remove child fragments in one
 * shared container through showInContainer. While the user is logged in, each user-data emission
 * may enqueue WorkManager jobs that refresh saved items and check-ins. These jobs are throttled by
 * timestamp fields on this fragment instance, which clearLoggedInState zeroes again on logout.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.firebase.ui.auth.AuthUI
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentProfileV2Binding
import no.priteria.nrkut.ui.activity.ProfileEditActivity
import no.priteria.nrkut.ui.activity.SignInActivity
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.ui.viewmodel.ProfileViewModel
import no.priteria.nrkut.ui.viewmodel.UserViewModel
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.workers.MergeBookmarksApolloWorker
import no.priteria.nrkut.workers.RefreshCheckinsWorker
import no.priteria.nrkut.workers.RefreshSavedItemWorker
import zendesk.support.guide.ViewArticleActivity

/**
 * Hilt injects this fragment. Its three view models come from the host activity, so state such as
 * profileUiState and userData is shared with other fragments of that activity rather than owned
 * here.
 */
@AndroidEntryPoint
class ProfileFragmentV2 : Hilt_ProfileFragmentV2() {

    /**
     * Created in onCreateView from the fragment's context and used only to build the thumbnail URL
     * of the profile photo.
     */
    private lateinit var imageTransformer: CloudinaryTransformer

    /**
     * Epoch milliseconds of the last accepted refresh. The starting value 0 means the first call
     * always passes the 15-minute check, because the current time is far larger than 900000.
     */
    private var lastInvocationOfRefreshJourneys: Long = 0
    private var lastInvocationOfRefreshSavedItems: Long = 0
    private var lastInvocationOfRefreshCheckins: Long = 0

    private val bookmarkViewModel: BookmarkViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val viewModel: ProfileViewModel by activityViewModels()

    /**
     * Set in onCreateView. Any access before that, such as from showInContainer or
     * askUserToMergeBookmarks, throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentProfileV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileV2Binding.inflate(inflater, container, false)
        val view = binding.root
        imageTransformer = CloudinaryTransformer(requireContext())
        // On recreation the child fragment manager restores MenuItemsFragment from saved state.
        // Adding it only on a fresh start keeps the restored instance instead of swapping in a new
        // one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.menu_items, MenuItemsFragment())
                .commit()
        }

        binding.loginButton.setOnClickListener {
            val intent = Intent(requireContext(), SignInActivity::class.java)
            startActivity(intent)
        }

        // distinctUntilChanged keeps unrelated profileUiState emissions from re-running this
        // collector.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment's lifecycle is at least STARTED, and it
            // restarts from the latest state on the next start. Because showInContainer checks
            // what is already shown, replaying the same value adds or removes nothing.
            viewModel.profileUiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.showProfilePhotoLarge }
                .distinctUntilChanged()
                .collect { showLargePhoto ->
                    showInContainer(showLargePhoto) { ProfileImageFullScreenFragment() }
                }
        }

        // Uses the same container as the photo collector. If both flags are true, both fragments
        // sit in it, and the container stays visible until both are removed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileUiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.showMyTrips }
                .distinctUntilChanged()
                .collect { showTrips ->
                    showInContainer(showTrips) { MyTripsFragment() }
                }
        }


        // Only RESULT_OK from the edit screen shows the success snackbar; a cancelled or any other
        // result code does nothing.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {

                    val snackbar = Snackbar.make(
                        binding.root,
                        getString(R.string.profile_edit_success),
                        Snackbar.LENGTH_LONG
                    )

                    snackbar.show()
                }
            }

        binding.versionText.text = getString(R.string.app_version, "3.6.9")

        val bkgColor = ContextCompat.getColor(requireContext(), R.color.backgroundColor)
        // Rounds only the two top corners with a 40-pixel radius, leaving the bottom corners
        // square, and fills the shape with the background color resource.
        val mat = ShapeAppearanceModel().toBuilder().setTopRightCorner(
            CornerFamily.ROUNDED,
            40f
        ).setTopLeftCorner(CornerFamily.ROUNDED, 40f).build()
        val drawable = MaterialShapeDrawable(mat)
        drawable.fillColor = ColorStateList.valueOf(bkgColor)
        ViewCompat.setBackground(binding.roundedView, drawable)


        binding.profileImage.setOnClickListener {
            // Only sets the flag. The first collector above reacts by adding
            // ProfileImageFullScreenFragment to the container.
            viewModel.toggleProfilePhotoLarge(true)
        }

        binding.logoutButton.setOnClickListener {
            val builder = AlertDialog.Builder(
                requireContext(),
                R.style.WhiteBackgroundAlert
            )
            builder.setPositiveButton(R.string.dialog_yes) { _, _ ->
                userViewModel.reset()
                AuthUI.getInstance()
                    .signOut(requireContext())
                    .addOnCompleteListener {
                        Toast.makeText(context, "Du ble logget ut", Toast.LENGTH_LONG).show()
                    }
            }
            builder.setNegativeButton(R.string.dialog_cancel) { _, _ -> }
            builder.setMessage(getString(R.string.profile_logout_warning))
            val dialog = builder.create()
            dialog.show()
            // The buttons are read after show() because the dialog creates its buttons only then,
            // and getButton returns null before that.
            val mainButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val secondButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            mainButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
            secondButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        }

        binding.updateProfileButton.setOnClickListener {
            launcher.launch(Intent(requireActivity(), ProfileEditActivity::class.java))
        }


        val warning = getString(R.string.profile_verify_email_warning)

        val spannable = SpannableString(warning)
        // The span runs from the start of "Hva" to one character before the end of the string, so
        // the last character is not clickable. The warning text must contain "Hva": otherwise
        // indexOf returns -1, and setSpan rejects a negative start.
        spannable.setSpan( // span the word Hva in warning

            object : ClickableSpan() {

                // Opens the same help article as tapping the email warning box, with its contact
                // button hidden.
                override fun onClick(widget: View) {
                    ViewArticleActivity.builder(360021996919)
                        .withContactUsButtonVisible(false)
                        .show(requireContext())
                }

                // Draws the clickable part underlined in the grey base color instead of the
                // default link color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorGreyBase)
                }
            },
            warning.indexOf("Hva"),
            warning.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.verifyEmail.text = spannable
        binding.verifyEmail.movementMethod = LinkMovementMethod.getInstance() // Span clicks
        binding.verifyEmail.highlightColor = Color.TRANSPARENT // Avoid long-pressed text to be highlighted

        // Runs on every user-data emission and sets the logged-in or logged-out layout from that
        // single value, so the views follow the latest user state.
        userViewModel.userData.observe(viewLifecycleOwner) {
            binding.logoutButton.visibility = if (it.isLoggedIn) View.VISIBLE else View.GONE
            binding.notLoggedInBox.visibility = if (!it.isLoggedIn) View.VISIBLE else View.GONE
            binding.loggedInBox.visibility = if (it.isLoggedIn) View.VISIBLE else View.GONE

            // The warning shows only for a logged-in user whose email is not verified; a
            // logged-out user never sees it.
            binding.emailWarning.visibility =
                if (it.isLoggedIn && !it.isVerified) View.VISIBLE else View.GONE
            // The listener is set again on each emission, replacing the previous one.
            binding.emailWarning.setOnClickListener {
                ViewArticleActivity.builder(360021996919)
                    .withContactUsButtonVisible(false)
                    .show(requireContext())
            }

            // Both a null and an empty name fall back to the unknown-user string.
            binding.header.text = it.userName.takeUnless { name -> name.isNullOrEmpty() }
                ?: getString(R.string.username_unknown)

            // A null email clears and hides the view.
            binding.email.let { view ->
                it.email?.let { email ->
                    view.visibility = View.VISIBLE
                    view.text = email
                } ?: run {
                    view.visibility = View.GONE
                    view.text = ""
                }
            }

            // A null bio likewise clears and hides the view.
            binding.bio.let { bioView ->
                it.bio?.let { bio ->
                    bioView.visibility = View.VISIBLE
                    bioView.text = bio
                } ?: run {
                    bioView.visibility = View.GONE
                    bioView.text = ""
                }
            }

            // An empty URL shows the placeholder and hides the image, and so does a null photo. A
            // non-empty URL shows a 120 by 120 resized thumbnail.
            binding.profileImage.let { imageView ->
                it.photo?.let { url ->
                    binding.profileImagePlaceholder.visibility = if (url.isEmpty()) View.VISIBLE else View.GONE
                    imageView.visibility = if (url.isNotEmpty()) View.VISIBLE else View.GONE
                    imageView.let {
                        // Use Cloudinary to load a resized thumbnail of the profile photo
                        val resizedImage = imageTransformer.determineResizedUrlProfileThumbnail(url, 120, 120)
                        imageView.setImageURI(resizedImage)
                    }
                } ?: run {
                    binding.profileImagePlaceholder.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }
            }

            if (it.isLoggedIn) {
                // The flag is cleared first, so later user-data emissions skip the merge question
                // and go straight to refreshSavedItems.
                if (it.shouldBeAskedForBookmarkMerge) {
                    userViewModel.updateShouldBeAskedForBookmarkMerge(false)

                    // Observed once: after the first delivered list the observers are removed, so
                    // later bookmark changes do not reopen the dialog. Local bookmarks lead to the
                    // merge dialog, while an empty list refreshes saved items directly.
                    val liveData = bookmarkViewModel.getAllBookmarksLive()
                    liveData.observe(viewLifecycleOwner) {
                        if(it.isNotEmpty()){
                            askUserToMergeBookmarks()
                        }else{
                            refreshSavedItems()
                        }

                        liveData.removeObservers(viewLifecycleOwner)
                    }
                } else {
                    refreshSavedItems()
                }

                // Runs on every logged-in emission. The 15-minute throttle inside refreshCheckins
                // keeps repeated emissions from enqueuing work each time.
                refreshCheckins()
            } else {
                // A logged-out emission starts no work and only resets the throttle state.
                clearLoggedInState()
            }
        }

        userViewModel.authLiveData.observe(viewLifecycleOwner) {

        }

        return view
    }

    /**
     * Adds the fragment made by create when show is true and no fragment of type T is present, and
     * removes every T present when show is false. executePendingTransactions applies the commit at
     * once so that findFragmentById sees the result, and the container is visible exactly when
     * some fragment occupies it. For example, showMyTrips turning true adds MyTripsFragment and
     * shows the container. Turning false removes it and hides the container, unless the photo
     * fragment is still there.
     */
    private inline fun <reified T : Fragment> showInContainer(show: Boolean, create: () -> T) {
        val shown = childFragmentManager.fragments.filterIsInstance<T>()
        if (show && shown.isEmpty()) {
            childFragmentManager.beginTransaction().add(binding.fragmentContainer.id, create()).commit()
        } else if (!show && shown.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            shown.forEach { transaction.remove(it) }
            transaction.commit()
        }
        childFragmentManager.executePendingTransactions()
        binding.fragmentContainer.visibility =
            if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) != null) View.VISIBLE else View.GONE
    }

    /**
     * The positive button merges local bookmarks and then refreshes. The negative button only
     * refreshes, subject to the 15-minute throttle. Closing the dialog without pressing a button
     * runs neither.
     */
    internal fun askUserToMergeBookmarks() {
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.WhiteBackgroundAlert
        )
        builder.setPositiveButton(R.string.dialog_yes) { _, _ ->
            mergeAndRefreshBookmarks()
        }
        builder.setNegativeButton(R.string.bookmark_merge_negative) { _, _ ->
            refreshSavedItems()
        }
        builder.setTitle(R.string.bookmark_merge_title)
        builder.setMessage(R.string.bookmark_merge_msg)
        val dialog = builder.create()
        dialog.show()
        val mainButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val secondButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        mainButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        secondButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
    }

    /**
     * Chains a merge job and a saved-item refresh under one unique name. The refresh starts only
     * after the merge succeeds, and both wait for a network connection. With KEEP, this request is
     * ignored while a chain with that name is still pending or running. This path skips the
     * throttle and does not update lastInvocationOfRefreshSavedItems.
     */
    private fun mergeAndRefreshBookmarks() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val bookmarksMerge = OneTimeWorkRequest.Builder(MergeBookmarksApolloWorker::class.java)
            .setConstraints(constraints)
            .build()
        val refreshSavedItems = OneTimeWorkRequest.Builder(RefreshSavedItemWorker::class.java)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(requireContext())
            .beginUniqueWork(
                "mergeAndRefreshBookmarks",
                ExistingWorkPolicy.KEEP,
                bookmarksMerge
            )
            .then(refreshSavedItems)
            .enqueue()

    }

    /**
     * Synchronized on the fragment, so the time check and the timestamp write happen together.
     * Example: a call at time t enqueues work, and a call at t + 600000 (10 minutes) returns early
     * since 600000 < 900000. A call at t + 900000 enqueues again. KEEP leaves an already queued or
     * running refresh in place.
     */
    @Synchronized
    fun refreshSavedItems() {
        val currentTimeInMillis = System.currentTimeMillis()

        // Ensure we're not refreshing on every page switch (at most once per 15 minutes)
        if ((currentTimeInMillis - lastInvocationOfRefreshSavedItems) < 15 * 60 * 1000) {
            return
        }
        lastInvocationOfRefreshSavedItems = currentTimeInMillis

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // On retry, linear backoff waits 10 seconds times the attempt count: 10 s, then 20 s, then
        // 30 s.
        val work = OneTimeWorkRequest.Builder(RefreshSavedItemWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
            )
            .build()
        WorkManager.getInstance(requireContext()).enqueueUniqueWork(
            "refreshSavedItems",
            ExistingWorkPolicy.KEEP,
            work
        )
    }

    /**
     * Uses the same throttle as refreshSavedItems. Here, though, REPLACE cancels any pending or
     * running check-in refresh and enqueues this new one.
     */
    @Synchronized
    fun refreshCheckins() {
        val currentTimeInMillis = System.currentTimeMillis()

        // Ensure we're not refreshing on every page switch (at most once per 15 minutes)
        if ((currentTimeInMillis - lastInvocationOfRefreshCheckins) < 15 * 60 * 1000) {
            return
        }
        lastInvocationOfRefreshCheckins = currentTimeInMillis

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val work = OneTimeWorkRequest.Builder(RefreshCheckinsWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
            )
            .build()
        WorkManager.getInstance(requireContext()).enqueueUniqueWork(
            "refreshCheckins",
            ExistingWorkPolicy.REPLACE,
            work
        )
    }

    /**
     * Putting the timestamps back to 0 lets each throttled refresh run on its next call, so a new
     * login refreshes at once instead of waiting out the 15 minutes.
     */
    private fun clearLoggedInState() {
        lastInvocationOfRefreshSavedItems = 0
        lastInvocationOfRefreshJourneys = 0
        lastInvocationOfRefreshCheckins = 0
    }
}
