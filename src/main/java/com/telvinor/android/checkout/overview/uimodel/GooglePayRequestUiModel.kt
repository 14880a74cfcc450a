/*
 * A Google Pay token and its two check flags, parcelable so a Bundle can carry it.
 */
package com.telvinor.android.checkout.overview.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GooglePayRequestUiModel(
    val token: String,
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean,
) : Parcelable
