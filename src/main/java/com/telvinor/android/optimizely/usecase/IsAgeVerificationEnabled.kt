package com.telvinor.android.optimizely.usecase

import javax.inject.Inject

/** Whether age verification is on; no job here asks it. */
class IsAgeVerificationEnabled @Inject constructor()
