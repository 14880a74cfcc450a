/*
 * Converts generic analytics parameters into the three value types that Firebase accepts, keeping
 * each entry's name.
 */
package com.telvinor.android.analytics.google

import com.telvinor.android.analytics.AnalyticsParams
import com.telvinor.android.analytics.params.converter.AnalyticsMapper
import javax.inject.Inject

internal class FirebaseAnalyticsParamsMapper @Inject constructor() :
    AnalyticsMapper<AnalyticsParams, FirebaseAnalyticsParams> {

    override fun map(input: AnalyticsParams): FirebaseAnalyticsParams =
        FirebaseAnalyticsParams(
            input.params.mapNotNull { (name, value) ->
                when (value) {
                    // A null value drops the entry. Int widens to Long and Float to Double. Any
                    // other value becomes its text, so a Boolean true is sent as "true".
                    null -> null
                    is Int -> name to value.toLong()
                    is Long -> name to value
                    is Float -> name to value.toDouble()
                    is Double -> name to value
                    else -> name to value.toString()
                }
            }.toMap()
        )
}
