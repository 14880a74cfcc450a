package com.telvinor.android.usecase

import javax.inject.Inject

/** Forgets the newsletter opt-in box's state; the place-order job leaves it. */
class ClearNewsletterOptInCache @Inject constructor()
