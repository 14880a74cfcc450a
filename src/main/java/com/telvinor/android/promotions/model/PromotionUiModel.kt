package com.telvinor.android.promotions.model

import androidx.annotation.DrawableRes

/**
 * Type that represents Promotion data with all presentational details that can be consumed by
 * a view.
 *
 * @property id the id of the promotion.
 * @property name the assigned name of the promotion.
 * @property type defines the type of this promotion.
 * @property content the content of the promotion.
 * @property dismissPolicy instructions for dismissing the promotion.
 * @property linkPolicy instructions for opening links.
 */
data class PromotionUiModel(
    val id: String,
    val name: String,
    val type: ContentType,
    val content: Content,
    val dismissPolicy: DismissPolicy?,
    val linkPolicy: LinkPolicy?,
) {

    /**
     * Content of the promotion. Some properties are optional, depending on the contents of
     * the promotion.
     *
     * The following properties may require background and tint colors:
     * - [icon]
     * - [body]
     * - [titleIcon]
     * - [title]
     *
     * @property background background resId that may be tinted and applied to the container view.
     * @property backgroundColor color that may be used to tint the background.
     * @property icon icon resId that may be tinted and applied to the container view.
     * @property titleIcon icon that is placed right before the title.
     * @property title title text that is placed after the titleIcon.
     * @property body main content text that is displayed to the customer.
     * @property footer optional footer text at the bottom of the banner.
     * @property accessibilityDescription the complete text description for this promotion that
     * could be used by assistive technology software.
     */
    data class Content(
        @DrawableRes val background: Int,
        val backgroundColor: String?,
        @DrawableRes val icon: Int,
        @DrawableRes val titleIcon: Int,
        val title: ContentText,
        val body: List<ContentText>,
        val footer: ContentText?,
        val accessibilityDescription: CharSequence,
    )

    /**
     * Text paired with an optional color. The color is kept as a raw String, so whoever renders
     * the text must interpret it.
     */
    data class ContentText(
        val text: CharSequence,
        val color: String?,
    )

    /**
     * Defines how the promotion can be dismissed.
     *
     * @property dismissible defines whether this promotion can be dismissed or not.
     * @property persistenceType type that defines how the dismiss persists in storage.
     */
    data class DismissPolicy(
        val dismissible: Boolean,
        val persistenceType: PersistenceType,
    )

    /**
     * Defines the link destination of the promotion.
     *
     * @property linkType the [LinkType] of this promotion's destination.
     * @property destination the string associated to the link.
     */
    data class LinkPolicy(
        val linkType: LinkType,
        val destination: String,
    )

    /**
     * Defines the type of content of the component.
     */
    enum class ContentType {
        /**
         * NONE is a real value because type is non-null, so a consumer branching on this enum has
         * to handle it alongside BANNER, MODAL and TOGGLE.
         */
        BANNER,
        MODAL,
        TOGGLE,
        NONE,
    }

    /**
     * Defines how the dismiss state is stored.
     */
    enum class PersistenceType {
        /**
         * NONE is separate from a null dismissPolicy on PromotionUiModel, so code deciding how to
         * store a dismiss may need to check both.
         */
        EPHEMERAL,
        PERSISTENT,
        NONE,
    }

    /**
     * Defines the link destination type of this promotion.
     */
    enum class LinkType {
        /**
         * NONE is separate from a null linkPolicy. LinkPolicy.destination stays a non-null String
         * for every type, NONE included.
         */
        URL,
        INTERNAL,
        LOCALE_URL,
        NONE,
    }
}
