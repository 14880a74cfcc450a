/*
 * Tests CampaignUiMapper.mapFromDomain, which turns a campaign's contents into promotion UI
 * models. The user's choice selects either the opted-in or the opted-out state of each content.
 * The test expects only the content whose selected state has its first flag set: "shown" when the
 * user opted in, "other" when they opted out. Both contents share one copy, link and dismissal, so
 * the assertions show how keys, colours, types and links are resolved.
 */
package com.telvinor.android.promotions.mapper

import com.telvinor.android.domain.promotions.model.PromotionsDomainModel
import com.telvinor.android.domain.promotions.model.PromotionsDomainModel.OptInState
import com.telvinor.android.promotions.model.PromotionUiModel
import com.telvinor.android.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CampaignUiMapperTest {
    /**
     * The mapper gets the application as its context, which it uses to turn the copy's keys into
     * strings and drawables.
     */
    private val mapper = CampaignUiMapper(RuntimeEnvironment.getApplication())

    /**
     * Title and body hold lookup keys, and the test expects the resolved texts "Promoted" and
     * "New". The icon names an existing drawable, while "unknown_drawable" is expected to map to
     * 0.
     */
    private val copy = PromotionsDomainModel.Copy(
        background = null,
        backgroundColor = "#FF8000",
        icon = "ic_ta_logo",
        titleIcon = "unknown_drawable",
        title = PromotionsDomainModel.Title("#000000", "restaurants", "restaurant", "promoted"),
        body = listOf(PromotionsDomainModel.Body(null, "restaurants", "restaurant", "new")),
        minimumOrderValue = "€ 10",
        footer = null,
        accessibilityDescription = PromotionsDomainModel.AccessibilityText("accessibility", "general", "close_button")
    )
    /**
     * The link holds two comma-separated URLs. The test expects the second one when
     * languageIsCountryDefault is false and the first one when it is true.
     */
    private val link = PromotionsDomainModel.Link("locale_url", "https://a.example,https://b.example")
    private val dismissal = PromotionsDomainModel.Dismissal(true, "persistent")

    @Test
    fun mapsTheVisibleContentOfTheUsersOptInState() {
        val campaign = listOf(
            PromotionsDomainModel.Content("shown", "modal", OptInState.OptedIn(true, dismissal, link, copy), OptInState.OptedOut(false, dismissal, link, copy)),
            PromotionsDomainModel.Content("other", "slider", OptInState.OptedIn(false, dismissal, link, copy), OptInState.OptedOut(true, dismissal.copy(persistenceType = "?"), link, copy))
        )

        // single() fails the test unless exactly one content survives.
        val promotion = mapper.mapFromDomain(campaign, "welcome", userOptedIn = true, languageIsCountryDefault = false).single()

        assertEquals("shown" to "welcome", promotion.id to promotion.name)
        assertEquals(PromotionUiModel.ContentType.MODAL, promotion.type)
        assertEquals(R.drawable.ic_ta_logo to 0, promotion.content.icon to promotion.content.titleIcon)
        assertEquals(PromotionUiModel.ContentText("Promoted", "#000000"), promotion.content.title)
        assertEquals("New", promotion.content.body.single().text)
        assertEquals("Close", promotion.content.accessibilityDescription)
        assertEquals(PromotionUiModel.DismissPolicy(true, PromotionUiModel.PersistenceType.PERSISTENT), promotion.dismissPolicy)
        assertEquals(PromotionUiModel.LinkPolicy(PromotionUiModel.LinkType.LOCALE_URL, "https://b.example"), promotion.linkPolicy)

        val optedOut = mapper.mapFromDomain(campaign, "welcome", userOptedIn = false, languageIsCountryDefault = true).single()
        assertEquals("other", optedOut.id)
        assertEquals(PromotionUiModel.ContentType.BANNER, optedOut.type)
        assertEquals(PromotionUiModel.PersistenceType.EPHEMERAL, optedOut.dismissPolicy?.persistenceType)
        assertEquals("https://a.example", optedOut.linkPolicy?.destination)
    }
}
