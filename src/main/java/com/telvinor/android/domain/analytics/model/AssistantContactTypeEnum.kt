package com.telvinor.android.domain.analytics.model

/**
 * How the customer chose to contact support from the assistant.
 */
enum class AssistantContactTypeEnum {
    CHAT,
    EMAIL
}
