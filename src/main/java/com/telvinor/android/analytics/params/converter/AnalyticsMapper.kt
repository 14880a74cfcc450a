/*
 * A generic contract for converting one analytics value type into another.
 */
package com.telvinor.android.analytics.params.converter

interface AnalyticsMapper<I, O> {

    fun map(input: I): O
}
