// Stand-in for Firebase Auth's GetTokenResult: holds the ID token of the stand-in FirebaseUser.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
