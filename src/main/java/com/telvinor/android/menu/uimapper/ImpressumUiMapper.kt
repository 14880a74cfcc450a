package com.telvinor.android.menu.uimapper

import javax.inject.Inject

/** Maps the restaurant's impressum for the menu; no job here calls it. */
class ImpressumUiMapper @Inject constructor()
