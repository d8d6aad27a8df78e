/*
 * Declares three named guestbook insert states; the enum itself defines no transitions between
 * them.
 */
package no.priteria.nrkut.enums

enum class GuestbookInsertStates {
    INPUT, USERNAME, VERIFY
}
