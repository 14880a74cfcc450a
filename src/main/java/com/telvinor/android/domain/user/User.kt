package com.telvinor.android.domain.user

/**
 * The app's user, signed in or not.
 */
class User
