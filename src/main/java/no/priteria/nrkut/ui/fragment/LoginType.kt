/*
 * Lists the three providers a user can log in with.
 */
package no.priteria.nrkut.ui.fragment

enum class LoginType {
    Google, Email, Facebook
}
