// Stand-in for FirebaseUI Auth's FirebaseUiException: a sign-in error with its code.
package com.firebase.ui.auth

class FirebaseUiException(val errorCode: Int, message: String) : Exception(message)
