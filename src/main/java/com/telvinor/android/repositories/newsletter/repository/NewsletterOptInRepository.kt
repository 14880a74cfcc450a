package com.telvinor.android.repositories.newsletter.repository

import javax.inject.Inject
import javax.inject.Singleton

/** Whether the newsletter opt-in box at checkout is ticked, for the app's run (null: not shown). */
@Singleton
class NewsletterOptInRepository @Inject constructor() {
    @Volatile
    private var optInState: Boolean? = null

    fun getOptInState(): Boolean? = optInState
}
