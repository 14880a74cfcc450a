/*
 * Turns domain promotion campaign content into UI models for display. For each content item,
 * mapFromDomain picks the opted-in or opted-out state from the user's flag and drops items whose
 * chosen state is not visible. It then builds the UI model from that state's copy, dismissal and
 * link data. The private helpers resolve drawable names through the injected Context, look up text
 * by page, section and key through TextProvider, and turn type strings into enums with fallbacks.
 */
package com.telvinor.android.promotions.mapper

import android.content.Context
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.promotions.model.PromotionsDomainModel
import com.telvinor.android.promotions.model.PromotionUiModel
import javax.inject.Inject

class CampaignUiMapper @Inject constructor(
    private val context: Context
) {

    /**
     * name is copied onto every produced item, while id comes from each content item's own name.
     * languageIsCountryDefault only matters for links of type LOCALE_URL.
     */
    fun mapFromDomain(
        campaignContent: List<PromotionsDomainModel.Content>,
        name: String,
        userOptedIn: Boolean,
        languageIsCountryDefault: Boolean
    ): List<PromotionUiModel> {

        // mapNotNull keeps the input order and omits items mapped to null, so an empty list, or
        // one where no chosen state is visible, gives an empty result.
        return campaignContent.mapNotNull { contentDomainModel: PromotionsDomainModel.Content ->
            val contentTypeDomainModel: PromotionsDomainModel.OptInState =
                if (userOptedIn) {
                    contentDomainModel.optedIn
                } else {
                    contentDomainModel.optedOut
                }

            // A missing footer stays null, while a missing accessibility description becomes an
            // empty string.
            if (!contentTypeDomainModel.visible) null else
                PromotionUiModel(
                    id = contentDomainModel.name,
                    name = name,
                    type = getContentType(contentDomainModel.type),
                    content = contentTypeDomainModel.copy.let { copyDomainModel ->
                        PromotionUiModel.Content(
                            background = getResource(copyDomainModel.background),
                            backgroundColor = copyDomainModel.backgroundColor,
                            icon = getResource(copyDomainModel.icon),
                            titleIcon = getResource(copyDomainModel.titleIcon),
                            title = PromotionUiModel.ContentText(
                                text = TextProvider.get(
                                    page = copyDomainModel.title.page,
                                    section = copyDomainModel.title.section,
                                    key = copyDomainModel.title.key
                                ),
                                color = copyDomainModel.title.color
                            ),
                            body = getBodyTranslations(copyDomainModel.body, contentTypeDomainModel.copy.minimumOrderValue),
                            footer = copyDomainModel.footer?.let { footer ->
                                PromotionUiModel.ContentText(
                                    text = TextProvider.get(
                                        page = footer.page,
                                        section = footer.section,
                                        key = footer.key
                                    ),
                                    color = footer.color
                                )
                            },
                            accessibilityDescription = copyDomainModel.accessibilityDescription?.let { text ->
                                TextProvider.get(
                                    page = text.page,
                                    section = text.section,
                                    key = text.key
                                )
                            }.orEmpty()
                        )
                    },
                    dismissPolicy = contentTypeDomainModel.dismissal.let {
                        PromotionUiModel.DismissPolicy(
                            dismissible = it.dismissible,
                            persistenceType = getPersistenceType(it.persistenceType)
                        )
                    },
                    linkPolicy = contentTypeDomainModel.link.let { linkDomainModel ->
                        PromotionUiModel.LinkPolicy(
                            linkType = getLinkType(linkDomainModel.destinationType),
                            destination = getLinkDestination(linkDomainModel, languageIsCountryDefault)
                        )
                    }
                )
        }
    }

    /**
     * Matches the uppercased string against enum constant names, so "banner" gives BANNER. A
     * string that names no constant also gives BANNER.
     */
    private fun getContentType(type: String) =
        PromotionUiModel.ContentType.values().find { it.name == type.uppercase() }
            ?: PromotionUiModel.ContentType.BANNER

    /**
     * Uses the same matching as getContentType, defaulting to EPHEMERAL.
     */
    private fun getPersistenceType(type: String) =
        PromotionUiModel.PersistenceType.values().find { it.name == type.uppercase() }
            ?: PromotionUiModel.PersistenceType.EPHEMERAL

    /**
     * Uses the same matching, defaulting to NONE. getLinkDestination also calls this to decide
     * whether to split the destination.
     */
    private fun getLinkType(type: String) =
        PromotionUiModel.LinkType.values().find { it.name == type.uppercase() }
            ?: PromotionUiModel.LinkType.NONE

    // Locale URLs hold the default-language and secondary-language destinations separated by a comma
    private fun getLinkDestination(linkDomainModel: PromotionsDomainModel.Link, isCountryDefaultLang: Boolean) =
        if (getLinkType(linkDomainModel.destinationType) != PromotionUiModel.LinkType.LOCALE_URL) linkDomainModel.destination else
            linkDomainModel.destination.split(LANGUAGE_URL_SEPARATOR).let { languages ->
                if (isCountryDefaultLang) languages.getOrNull(DEFAULT_LANG_INDEX)
                else languages.getOrNull(SECONDARY_LANG_INDEX)
            } ?: linkDomainModel.destination

    /**
     * getIdentifier returns 0 when this package has no drawable of that name, so unknown names
     * yield 0 rather than an error.
     */
    private fun getResource(name: String?) =
        context.resources.getIdentifier(name ?: "", "drawable", context.packageName)

    /**
     * In each body line's text, every occurrence of the placeholder is replaced with
     * minOrderValue. For example, "Spend [MIN_ORDER_VALUE]" with "15" becomes "Spend 15". A null
     * value leaves the text as looked up.
     */
    private fun getBodyTranslations(body: List<PromotionsDomainModel.Body>, minOrderValue: String?) = body.map {
        PromotionUiModel.ContentText(
            text = TextProvider.get(
                page = it.page,
                section = it.section,
                key = it.key
            ).let { text ->
                minOrderValue?.let { value -> text.replace(MIN_ORDER_VALUE_PLACEHOLDER, value) } ?: text
            },
            color = it.color
        )
    }

    companion object {
        /**
         * getLinkDestination splits LOCALE_URL destinations on this separator. "a,b" yields a for
         * the country-default language and b otherwise. "a" alone yields a in both cases, because
         * a missing second entry falls back to the whole destination.
         */
        private const val LANGUAGE_URL_SEPARATOR = ","
        private const val DEFAULT_LANG_INDEX = 0
        private const val SECONDARY_LANG_INDEX = 1
        private const val MIN_ORDER_VALUE_PLACEHOLDER = "[MIN_ORDER_VALUE]"
    }
}
