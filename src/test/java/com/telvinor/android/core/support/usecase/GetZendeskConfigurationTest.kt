/*
 * Builds the chat configuration from the current country and the customer's details held in the
 * order-flow graph. It checks the complete case, and the case where both the credentials and the
 * details come back null.
 */
package com.telvinor.android.core.support.usecase

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.support.chat.model.ZendeskPersonalDetailsDomainModel
import com.telvinor.android.domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetZendeskConfigurationTest {

    private val graph = TakeawayApplication.getOrderFlowComponent()

    @Test
    fun `the country's chat credentials with the customer's details, and the support address`() {
        graph.countryRepository().setCountry(Country(1, "nl"))
        // Name and phone are entered but no email, so the email has to come from the signed-in
        // user.
        graph.personalDetailsRepository().apply { setFullName("Ann Smit"); setPhoneNumber("0612345678") }
        graph.userRepository().setUser(User("ann", "ann@example.com", "token"))

        val configuration = graph.getZendeskConfiguration().execute()
        assertEquals("nl-chat-account", configuration.zendeskCredentials?.accountKey)
        // The signed-in account's address stands in for the one not entered.
        assertEquals(ZendeskPersonalDetailsDomainModel("Ann Smit", "ann@example.com", "0612345678"), configuration.zendeskPersonalDetails)
        assertEquals("support@telvinor.com", configuration.customerSupportEmailAddress)
    }

    @Test
    fun `no chat without the country's credentials or all of the customer's details`() {
        // Country be yields no chat credentials.
        graph.countryRepository().setCountry(Country(1, "be"))
        // Name and email are set but no phone, and the personal details then come back null as a
        // whole rather than partly filled.
        graph.personalDetailsRepository().apply { setFullName("Ann Smit"); setEmailAddress("ann@example.com") }

        val configuration = graph.getZendeskConfiguration().execute()
        assertNull(configuration.zendeskCredentials)
        assertNull(configuration.zendeskPersonalDetails)
    }
}
