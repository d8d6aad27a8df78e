// Stand-in for FirebaseUI Auth's AuthUI (sign-in service not served here): builds the intent of the stand-in sign-in screen and signs out.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {

    class IdpConfig private constructor() {
        class EmailBuilder {
            fun build() = IdpConfig()
        }

        class FacebookBuilder {
            fun build() = IdpConfig()
        }

        class GoogleBuilder {
            fun build() = IdpConfig()
        }
    }

    inner class SignInIntentBuilder internal constructor() {
        private var theme = 0

        // The stand-in screen offers email sign-in only, whatever providers are given, and shows no links.
        fun setAvailableProviders(providers: List<IdpConfig>) = this

        fun setTosAndPrivacyPolicyUrls(tosUrl: String, privacyPolicyUrl: String) = this

        fun setTheme(theme: Int) = apply { this.theme = theme }

        /** The screen it opens is set by FirebaseAuthUIActivityResultContract, which has a Context. */
        fun build(): Intent = Intent().putExtra(EmailSignInActivity.EXTRA_THEME, theme)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
