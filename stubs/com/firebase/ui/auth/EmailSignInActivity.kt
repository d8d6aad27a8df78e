// Stand-in sign-in screen of FirebaseUI Auth: a plain activity where the user types an email and is signed in as that user.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth

class EmailSignInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        val pad = (16 * resources.displayMetrics.density).toInt()
        val email = EditText(this).apply {
            hint = "E-post"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val signIn = Button(this).apply {
            text = "Logg inn"
            setOnClickListener {
                val typed = email.text.toString().trim()
                if (!Patterns.EMAIL_ADDRESS.matcher(typed).matches()) {
                    email.error = "Ugyldig e-post"
                    return@setOnClickListener
                }
                // The user is signed in on the email alone, with no password or email link, unlike
                // FirebaseUI's email provider.
                FirebaseAuth.getInstance().signInWithEmail(typed)
                setResult(RESULT_OK, Intent().putExtra(EXTRA_SIGNED_IN_EMAIL, typed))
                finish()
            }
        }
        val cancel = Button(this).apply {
            text = "Avbryt"
            setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        setResult(RESULT_CANCELED)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(this@EmailSignInActivity).apply { text = "Logg inn" })
            addView(email, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(signIn)
            addView(cancel)
        })
    }

    companion object {
        internal const val EXTRA_THEME = "com.firebase.ui.auth.stand_in.THEME"
        internal const val EXTRA_SIGNED_IN_EMAIL = "com.firebase.ui.auth.stand_in.SIGNED_IN_EMAIL"
    }
}
