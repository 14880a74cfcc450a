package com.telvinor.android.ageverification.uimapper

import javax.inject.Inject

/** Maps the age-consent prompt of the menu; no job here calls it. */
class ConsentRequiredUiMapper @Inject constructor()
