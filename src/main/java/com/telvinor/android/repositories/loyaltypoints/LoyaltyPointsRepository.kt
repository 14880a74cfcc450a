package com.telvinor.android.repositories.loyaltypoints

import javax.inject.Inject

/** The user's loyalty points; nothing in the build reads them yet. */
class LoyaltyPointsRepository @Inject constructor()
