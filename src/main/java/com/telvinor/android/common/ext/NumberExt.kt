package com.telvinor.android.common.ext

import java.text.NumberFormat
import java.util.Locale

/** A rating of 0 to 5 with one decimal in the language's notation ("4,5" in Dutch). */
fun Float.asRating(iso: String): String = NumberFormat.getNumberInstance(Locale(iso)).apply {
    minimumFractionDigits = 1
    maximumFractionDigits = 1
}.format(this)

/** A review count in brackets, grouped in the language's notation ("(1.234)" in Dutch). */
fun Int.asRatingString(iso: String): String = "(${NumberFormat.getIntegerInstance(Locale(iso)).format(this)})"

/** A distance in kilometres with one decimal in the language's notation ("1,5 km" in Dutch). */
fun Double.formatKilometresToString(iso: String): String = NumberFormat.getNumberInstance(Locale(iso)).apply {
    minimumFractionDigits = 1
    maximumFractionDigits = 1
}.format(this) + " km"
