/*
 * Names the two screens that analytics events can be attributed to.
 */
package com.telvinor.android.domain.analytics.model

enum class ScreenEnum {
    DISH_SEARCH,
    ASSISTANT,
}
