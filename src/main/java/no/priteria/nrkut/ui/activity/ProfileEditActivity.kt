/*
 * Hosts a profile edit fragment and decides when the screen closes. When createContainedFragment
 * runs, it starts two coroutines that watch the view model's UI state while the activity is at
 * least started. A change of shouldClose to true runs the unsaved-data check. A successful save
 * returns RESULT_OK and finishes. Back presses and the toolbar home button use the same close
 * path.
 */
package no.priteria.nrkut.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.fragment.ProfileEditFragment
import no.priteria.nrkut.ui.viewmodel.ProfileEditViewModel

/**
 * Activity used for editing the profile
 */
class ProfileEditActivity : SingleFragmentWrapperActivity() {
    override fun createTitle(): String = getString(R.string.profile_edit_activity_header)
    override fun createContainedFragment(): Fragment {
        lifecycleScope.launch {
            // distinctUntilChanged means only a switch to true calls closeWindow, not every state
            // emission that still holds true.
            profileEditViewModel
                .profileEditUiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.shouldClose }
                .distinctUntilChanged()
                .collect {
                    if (it) {
                        closeWindow()
                    }
                }
        }

        lifecycleScope.launch {
            profileEditViewModel
                .profileEditUiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .map { it.isSaveSuccessful }
                .distinctUntilChanged()
                .collect {
                    if (it) {
                        // The caller reads this extra from the result to learn the profile was
                        // saved.
                        val data = Intent().putExtra("isProfileSaveSuccessful", true)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
        }

        return fragment
    }

    /**
     * Created when the activity is built, so the instance that is returned is also the one asked
     * about unsaved data.
     */
    val fragment = ProfileEditFragment()
    private val profileEditViewModel: ProfileEditViewModel by viewModels()

    fun onBackPressedAction() {
        closeWindow()
    }

    private fun closeWindow() {
        if (fragment.containsNonSavedData()) {
            // Cancel resets shouldClose to false, so a later request to close emits true again and
            // is not dropped by distinctUntilChanged.
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.are_you_sure)
                .setMessage(R.string.profile_edit_non_saved_data)
                .setPositiveButton(R.string.yes) { _, _ -> finish() }
                .setNegativeButton(R.string.cancel) { _, _ -> profileEditViewModel.setShouldClose(false) }
                .show()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        onBackPressedAction()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedAction()
                // Returning true marks the home item as handled, so the superclass does not run
                // its own navigation.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
