package com.telvinor.android.domain.user

/** How a user signed in: this app signs in with a username or email and a password only. */
enum class UserSocialType {
    NotSocial
}
