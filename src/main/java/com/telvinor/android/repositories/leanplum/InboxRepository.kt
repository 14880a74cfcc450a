package com.telvinor.android.repositories.leanplum

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user of the in-app message inbox. This build has no inbox service: the user id is only
 * kept for the app's run.
 */
@Singleton
class InboxRepository @Inject constructor() {
    @Volatile
    private var userId: String? = null

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
