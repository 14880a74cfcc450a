package com.telvinor.android.data.assistant.repositories

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.domain.support.assistant.model.AssistantContactActionDomainModel
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssistantRepositoryImplTest {

  @Test
  fun `the contact reasons of an order come from the app API in the language and country given`() = runBlocking {
    val repository = (RuntimeEnvironment.getApplication() as TakeawayApplication).assistantDataComponent.provideAssistantRepository()
    // The order number ORDER42 passed here reappears in the late reason's description.
    val assistant = repository.getContactReasons("nl", "NL", "ORDER42")

    val late = assistant.contactReasons.first()
    assertEquals(listOf("late_order", "missing_items"), assistant.contactReasons.map { it.id })
    assertEquals("Bestelling ORDER42 is nog niet bezorgd", late.description)
    // The actions are compared in order: call the restaurant, contact us, then a help-centre link
    // ending in the reason id.
    assertEquals(
      listOf(
        AssistantContactActionDomainModel.CallRestaurant("+31201234567"),
        AssistantContactActionDomainModel.ContactUs,
        AssistantContactActionDomainModel.HelpCenter("https://help.example/nl/nl/late_order")
      ),
      late.actions
    )
  }

  companion object {
    private lateinit var backend: BackendStandIn

    /**
     * One backend for the whole class, started before its first test.
     */
    @BeforeClass
    @JvmStatic
    fun startBackend() {
      backend = TestBackend.start()
    }

    @AfterClass
    @JvmStatic
    fun stopBackend() = backend.stop()
  }
}
