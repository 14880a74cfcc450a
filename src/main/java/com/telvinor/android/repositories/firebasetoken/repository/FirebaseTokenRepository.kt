package com.telvinor.android.repositories.firebasetoken.repository

import javax.inject.Inject

/**
 * The push-messaging token sent with an order. This build has no push-messaging service, so the
 * device has no token: empty.
 */
class FirebaseTokenRepository @Inject constructor() {

    fun getFirebaseToken(): String = ""
}
