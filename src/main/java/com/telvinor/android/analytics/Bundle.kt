/*
 * Turns Firebase parameters into a Bundle: Long and Double keep their type, and any other value,
 * null included, is stored as its toString text.
 */
package com.telvinor.android.analytics

import android.os.Bundle
import com.telvinor.android.analytics.google.FirebaseAnalyticsParams

fun FirebaseAnalyticsParams.toBundle(): Bundle =
    Bundle().apply {
        params.forEach { (name, value) ->
            when (value) {
                is Long -> putLong(name, value)
                is Double -> putDouble(name, value)
                else -> putString(name, value.toString())
            }
        }
    }
