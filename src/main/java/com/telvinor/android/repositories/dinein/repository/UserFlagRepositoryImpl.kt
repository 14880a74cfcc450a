package com.telvinor.android.repositories.dinein.repository

import com.telvinor.android.domain.dinein.repository.UserFlagRepository
import javax.inject.Inject

/** The user's dine-in flags; no screen in this build sets or reads one. */
class UserFlagRepositoryImpl @Inject constructor() : UserFlagRepository
