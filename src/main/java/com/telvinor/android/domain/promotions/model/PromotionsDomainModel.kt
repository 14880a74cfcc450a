/*
 * Holds immutable promotion data: campaigns with an enabled flag and content items, where each
 * item carries one display state for opted-in users and one for opted-out users. Both states share
 * visibility, dismissal, link and copy through the sealed OptInState, so code can read either one
 * through the base type. Copy texts are referenced by page, section and key fields with an
 * optional color, not held as text.
 */
package com.telvinor.android.domain.promotions.model

/**
 * campaigns defaults to an empty list, so a model built with no arguments has no campaigns.
 */
data class PromotionsDomainModel(
    val campaigns: List<Campaign> = listOf()
) {
    data class Campaign(
        val name: String,
        val enabled: Boolean,
        val content: List<Content>
    )

    /**
     * Both state fields are non-null, so every content item must supply both variants.
     */
    data class Content(
        val name: String,
        val type: String,
        val optedIn: OptInState.OptedIn,
        val optedOut: OptInState.OptedOut,
    )

    /**
     * Being sealed with two subclasses, a when over OptInState is exhaustive with just OptedIn and
     * OptedOut branches.
     */
    sealed class OptInState {
        abstract val visible: Boolean
        abstract val dismissal: Dismissal
        abstract val link: Link
        abstract val copy: Copy

        data class OptedIn(
            override val visible: Boolean,
            override val dismissal: Dismissal,
            override val link: Link,
            override val copy: Copy
        ) : OptInState()

        data class OptedOut(
            override val visible: Boolean,
            override val dismissal: Dismissal,
            override val link: Link,
            override val copy: Copy
        ) : OptInState()
    }

    /**
     * Only icon, title and body are required; body may still be an empty list.
     */
    data class Copy(
        val background: String?,
        val backgroundColor: String?,
        val icon: String,
        val titleIcon: String?,
        val title: Title,
        val body: List<Body>,
        val minimumOrderValue: String?,
        val footer: Footer?,
        val accessibilityDescription: AccessibilityText?
    )

    data class Footer(
        val color: String?,
        val page: String,
        val section: String,
        val key: String
    )

    data class AccessibilityText(
        val page: String,
        val section: String,
        val key: String
    )

    data class Body(
        val color: String?,
        val page: String,
        val section: String,
        val key: String
    )

    data class Title(
        val color: String?,
        val page: String,
        val section: String,
        val key: String
    )

    data class Link(
        val destinationType: String,
        val destination: String
    )

    /**
     * persistenceType is a plain String, so nothing here limits its values.
     */
    data class Dismissal(
        val dismissible: Boolean,
        val persistenceType: String
    )
}
