/*
 * Gives the app's current user; by its declared type, getUser never returns null.
 */
package com.telvinor.android.domain.user.repository

import com.telvinor.android.domain.user.User

interface UserRepository {
    fun getUser(): User
}
