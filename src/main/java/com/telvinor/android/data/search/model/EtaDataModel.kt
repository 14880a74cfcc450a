package com.telvinor.android.data.search.model

/**
 * Expected delivery time range in minutes.
 */
data class EtaDataModel(
    val minMinutes: Int,
    val maxMinutes: Int
)
