package com.telvinor.android.usecase

import javax.inject.Inject

/** Whether a product needs age verification; no job here asks it. */
class IsProductAgeRestricted @Inject constructor()
