// Stand-in for FirebaseUI Auth's result contract: opens the stand-in EmailSignInActivity and reads its result.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

class FirebaseAuthUIActivityResultContract :
    ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {

    /**
     * FirebaseUI's built intent already names its screen, but this stub sets the class here.
     */
    override fun createIntent(context: Context, input: Intent): Intent =
        Intent(input).setClass(context, EmailSignInActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult =
        FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse.fromResultIntent(intent))
}
