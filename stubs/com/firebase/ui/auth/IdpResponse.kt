// Stand-in for FirebaseUI Auth's IdpResponse: the outcome the stand-in EmailSignInActivity returns (null when the user backed out).
package com.firebase.ui.auth

import android.content.Intent

class IdpResponse internal constructor(val error: FirebaseUiException?) {
    companion object {
        /** A response exists only when the stand-in screen signed a user in (it reports no errors). */
        @JvmStatic
        fun fromResultIntent(intent: Intent?): IdpResponse? =
            if (intent?.hasExtra(EmailSignInActivity.EXTRA_SIGNED_IN_EMAIL) == true) IdpResponse(null) else null
    }
}
