// Stand-in for Firebase Auth's FirebaseUser: the user kept by the stand-in FirebaseAuth, with an unsigned ID token derived from the uid.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    email: String,
) {
    @Volatile
    var email: String? = email
        private set

    val displayName: String?
        get() = email?.substringBefore('@')

    // No verification mail is delivered here and nobody opens its link: the email stays unverified.
    val isEmailVerified: Boolean = false

    /**
     * The token is an unsigned JWT ("alg": "none") whose payload holds the uid as "sub" and "user_id",
     * and the email: servers standing in for the real one can read the user from it.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val payload = JSONObject().put("sub", uid).put("user_id", uid).put("email", email)
            .put("email_verified", isEmailVerified)
        val token = encode(header) + "." + encode(payload) + "."
        return Tasks.forResult(GetTokenResult(token))
    }

    fun sendEmailVerification(): Task<Void> = Tasks.forResult(null)

    fun updateEmail(email: String): Task<Void> {
        this.email = email
        auth.emailChanged(this, email)
        return Tasks.forResult(null)
    }

    fun reload(): Task<Void> = Tasks.forResult(null)

    private fun encode(json: JSONObject): String =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
