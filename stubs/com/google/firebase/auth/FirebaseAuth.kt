// Stand-in for Firebase Auth's FirebaseAuth (sign-in service not served here): keeps the signed-in user in memory and tells its listeners.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val uidsByEmail = HashMap<String, String>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        // Like the service, a new listener is told the current state right away (on the main thread).
        mainHandler.post { if (listeners.contains(listener)) listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    /** Signs in as the user with this email (called by the stand-in sign-in screen). */
    fun signInWithEmail(email: String): FirebaseUser {
        val key = email.trim().lowercase()
        val uid = synchronized(uidsByEmail) { uidsByEmail.getOrPut(key) { uidFor(key) } }
        val user = FirebaseUser(this, uid, email.trim())
        currentUser = user
        notifyListeners()
        return user
    }

    internal fun emailChanged(user: FirebaseUser, email: String) {
        synchronized(uidsByEmail) { uidsByEmail[email.trim().lowercase()] = user.uid }
    }

    private fun notifyListeners() {
        mainHandler.post { listeners.forEach { it.onAuthStateChanged(this) } }
    }

    companion object {
        private val instance = FirebaseAuth()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        // 28 hex characters of the SHA-256 of the email: the same email always gives the same uid.
        private fun uidFor(email: String): String =
            MessageDigest.getInstance("SHA-256").digest(email.toByteArray())
                .joinToString("") { "%02x".format(it) }.take(28)
    }
}
