/*
 * Checks how AssistantActionUiMapper picks the contact-us action. A Zendesk configuration with
 * both credentials and personal details gives a chat model. That model carries the department, the
 * tags and the order number of the last chat session, which is read back from the local store
 * through the repository. When either credentials or details are null, the mapper gives an email
 * model instead. The email subject carries a generated case id, and the other email texts are
 * fixed.
 */
package com.telvinor.support.assistant.mapper

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.data.chat.model.ChatSessionDataModel
import com.telvinor.android.domain.support.assistant.model.ZendeskConfigurationDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskCredentialsDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskPersonalDetailsDomainModel
import com.telvinor.android.local.di.LocalComponent
import com.telvinor.support.assistant.model.AssistantActionUiModel.ContactUsUiModel.EmailSupportUiModel
import com.telvinor.support.assistant.model.AssistantActionUiModel.ContactUsUiModel.ZendeskChatUiModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssistantActionUiMapperTest {

  private val mapper = AssistantActionUiMapper()
  /**
   * The fourth argument ends up as the chat department and the fifth as extra tags, as asserted
   * below.
   */
  private val credentials = ZendeskCredentialsDomainModel("key", "app", "support", "scoober", listOf("vip"))
  private val details = ZendeskPersonalDetailsDomainModel("Ann Smit", "ann@example.com", "+31600000000")

  @Test
  fun `contact us is chat with the last chat session from the local store`() = runBlocking {
    val app = RuntimeEnvironment.getApplication() as TakeawayApplication
    // The session is written through the local data source and read back through the repository,
    // so the test covers that round trip too.
    LocalComponent.getInstance(app).chatSessionLocalDataSource()
      .saveChatSession(ChatSessionDataModel("ORDER41", listOf("ORDER41", "assistant_app")))
    val lastChat = app.assistantDataComponent.provideChatSessionRepository().getLastChatSession()

    val chat = mapper.mapContactUsUiModel(
      ZendeskConfigurationDomainModel(credentials, details, "help@example.com"), "ORDER42", lastChat, true
    ) as ZendeskChatUiModel
    assertEquals("scoober", chat.department)
    // The tags start with the current order ORDER42, not the saved session's order. Then comes the
    // fixed assistant_app tag, and the credentials' vip tag comes last.
    assertEquals(listOf("ORDER42", "assistant_app", "vip"), chat.tags)
    // Only the previous session's order number is taken from the last chat.
    assertEquals("ORDER41", chat.lastChatOrderNumber)
    assertEquals(listOf("Ann Smit", "key", "app"), listOf(chat.visitorName, chat.accountKey, chat.appId))
  }

  @Test
  fun `without credentials or personal details contact us is an e-mail with a case id`() {
    // Each case leaves out one of the two parts, and both must give an email.
    listOf(
      ZendeskConfigurationDomainModel(null, details, "help@example.com"),
      ZendeskConfigurationDomainModel(credentials, null, "help@example.com")
    ).forEach { configuration ->
      val email = mapper.mapContactUsUiModel(configuration, "ORDER42", null, false) as EmailSupportUiModel
      // The subject is passed as the failure message, so a mismatch shows the actual subject. The
      // case id must be exactly eight capital letters or digits.
      assertTrue(email.emailSubject, email.emailSubject.matches(Regex("Help with my order \\(Android, case [A-Z0-9]{8}\\)")))
      assertEquals("Order number: ORDER42", email.orderNumber)
      // The configured support address appears in the message that is shown when no email app can
      // be found.
      assertEquals("No email app found. Please write to help@example.com.", email.emailExceptionMessage)
      assertEquals(listOf("help@example.com", "Contact us", "Choose an email app"),
        listOf(email.emailAddress, email.emailIntent, email.emailClientSelectionTitle))
    }
  }
}
