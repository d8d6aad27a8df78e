/*
 * Shows onboarding slides in a Compose view hosted inside a view-binding layout. The activity
 * closes in one of two ways. The close button and the slides' onClose both just finish it. onLogin
 * instead sets a "startLogin" extra to true on the activity's own intent and returns that intent
 * with RESULT_OK, so the caller can begin login.
 */
package no.priteria.nrkut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.databinding.ActivityOnboardingBinding
import no.priteria.nrkut.ui.compositions.Onboarding
import no.priteria.nrkut.ui.viewmodel.UserViewModel

class OnboardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * This activity-scoped view model is handed directly to the Onboarding composable.
     */
    val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            slides.setContent {
                MdcTheme {
                    Onboarding(
                        userViewModel,
                        onClose = { closeOnboarding() },
                        onLogin = { login() }
                    )
                }
            }
            closeButton.setOnClickListener {
                closeOnboarding()
            }
        }
    }

    fun closeOnboarding() {
        finish()
    }

    fun login() {
        intent.putExtra("startLogin", true)
        setResult(RESULT_OK, intent)
        finish()
    }
}
