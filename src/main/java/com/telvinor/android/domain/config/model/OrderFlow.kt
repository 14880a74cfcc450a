package com.telvinor.android.domain.config.model

/**
 * The path the order takes through the app; this build has the restaurant ordering one.
 */
enum class OrderFlow {
    RESTAURANT
}
