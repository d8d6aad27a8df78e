/*
 * Lets the user sign in through one of three FirebaseUI flows (email, Facebook or Google) and
 * links the terms and privacy pages from a footer text. Each button posts a LoginFlowShown event,
 * builds a sign-in intent with a single provider and launches it through signInLauncher. The
 * outcome comes back to handleAuthResult. On success it shows a toast, flags a bookmark merge,
 * sends a verification email if needed and finishes the host activity. On failure it shows the
 * error and records it to Crashlytics. greenColor is shared state that onCreateView must set
 * before the footer spans and openURL use it.
 */
package no.priteria.nrkut.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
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
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentSignInBinding
import no.priteria.nrkut.events.LoginFlowShown
import no.priteria.nrkut.ui.viewmodel.UserViewModel
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class SignInFragment : Fragment() {

    /**
     * These two addresses go both to FirebaseUI's consent text and to the footer spans, so both
     * places open the same pages.
     */
    private val TOS = "https://help.example/hc/no/articles/terms"
    private val PP = "https://help.example/hc/no/articles/privacy"

    private lateinit var binding: FragmentSignInBinding
    /**
     * Stays 0 until onCreateView resolves the colour; openURL and the privacy span read the field
     * when they run.
     */
    private var greenColor: Int = 0

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Set by each button just before launching and reset to null at the end of every
     * handleAuthResult call.
     */
    private var loginType: LoginType? = null

    /**
     * Registered as a field initialiser because Activity Result API launchers must be registered
     * before the fragment reaches STARTED; every result is routed to handleAuthResult.
     */
    private val signInLauncher = registerForActivityResult(
        FirebaseAuthUIActivityResultContract(),
        this::handleAuthResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Handle view binding
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        val view = binding.root

        greenColor = ContextCompat.getColor(requireContext(), R.color.colorGreenBase)

        binding.signinEmailButton.setOnClickListener {
            // Posted on every tap, before the flow opens, so it fires even when the user later
            // cancels.
            EventBus.getDefault().post(LoginFlowShown())
            val providers = listOf(
                AuthUI.IdpConfig.EmailBuilder().build()
            )
            val signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .setTosAndPrivacyPolicyUrls(TOS, PP)
                .setTheme(R.style.AuthTheme)
                .build()
            loginType = LoginType.Email
            signInLauncher.launch(signInIntent)
        }

        binding.signinFacebookButton.setOnClickListener {
            EventBus.getDefault().post(LoginFlowShown())
            val providers = listOf(
                AuthUI.IdpConfig.FacebookBuilder().build()
            )
            val signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .setTosAndPrivacyPolicyUrls(TOS, PP)
                .setTheme(R.style.AppThemeFirebaseAuth)
                .build()

            loginType = LoginType.Facebook
            signInLauncher.launch(signInIntent)
        }

        binding.signinGoogleButton.setOnClickListener {
            EventBus.getDefault().post(LoginFlowShown())
            val providers = listOf(
                AuthUI.IdpConfig.GoogleBuilder().build()
            )
            val signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .setTosAndPrivacyPolicyUrls(TOS, PP)
                .setTheme(R.style.AppThemeFirebaseAuth)
                .build()

            loginType = LoginType.Google
            signInLauncher.launch(signInIntent)
        }

        val tosText = getString(R.string.signin_footer)
        val tos = SpannableString(tosText)
        // Copied once here, while the privacy span reads the field at draw time; both see the same
        // value because greenColor is set above.
        val clickedColor = greenColor
        // The offsets 37–49 and 72–82 are fixed character ranges in signin_footer. If that
        // string's wording changes, these must change too, or the wrong words become links or
        // setSpan fails past the string's end.
        tos.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                openURL(TOS)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = clickedColor
            }
        }, 37, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tos.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                openURL(PP)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = greenColor
            }
        }, 72, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tos.text = tos
        // ClickableSpan only receives taps with LinkMovementMethod set; the transparent highlight
        // hides the tap selection box.
        binding.tos.movementMethod = LinkMovementMethod.getInstance()
        binding.tos.highlightColor = Color.TRANSPARENT

        return view
    }

    /**
     * Opens the page in a Custom Tab whose toolbar uses greenColor.
     */
    private fun openURL(url: String) {
        val intentBuilder = CustomTabsIntent.Builder()
        intentBuilder.setToolbarColor(greenColor)
        val customTabsIntent = intentBuilder.build()

        customTabsIntent.intent.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.parse("android-app://" + requireContext().packageName)
        )
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }

    private fun handleAuthResult(result: FirebaseAuthUIAuthenticationResult?) {
        // A null result shows nothing, but loginType is still cleared below.
        result?.let {
            val response: IdpResponse? = it.idpResponse
            // Without a response (e.g. the flow was cancelled) nothing is shown
            if (response != null) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // User exists and is correctly logged in
                    Toast.makeText(context, "Du er innlogget", Toast.LENGTH_LONG).show()
                    userViewModel.updateShouldBeAskedForBookmarkMerge(true)

                    FirebaseAuth.getInstance().currentUser?.let { user ->
                        user.isEmailVerified
                        // Only unverified users get a verification email; only a successful send
                        // is logged, and a failed send is silent.
                        if (!user.isEmailVerified) {
                            user.sendEmailVerification().addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    Timber.d("Verification email is sent")
                                }
                            }
                        }
                    }

                    // Closing the host activity ends the sign-in screen once the user is logged
                    // in.
                    activity?.finish()
                } else {
                    // Code 3 gets its own message. Any other failure shows the numeric code, or
                    // "ukjent" when the response carries no error.
                    if (response.error?.errorCode == 3) {
                        Toast.makeText(context, R.string.signin_email_error, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        val errorCode = response.error?.errorCode?.toString() ?: "ukjent"
                        Toast.makeText(
                            context,
                            "Feil under innlogging, kode = $errorCode",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Sent to Crashlytics only when the response has an error object.
                    response.error?.also { ex ->
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }
        }
        loginType = null
    }
}
