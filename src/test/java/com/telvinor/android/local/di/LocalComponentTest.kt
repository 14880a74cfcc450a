/*
 * Checks what the local component persists. Recent searches are written through the search data
 * component and read back through a freshly built repository. The last chat session is saved and
 * read back.
 */
package com.telvinor.android.local.di

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.data.chat.model.ChatSessionDataModel
import com.telvinor.android.data.recentsearch.mapper.RecentSearchDataMapper
import com.telvinor.android.data.recentsearch.repository.RecentSearchRepositoryImpl
import com.telvinor.android.domain.recentsearch.model.RecentSearchDomainModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalComponentTest {

  /**
   * A getter, so each access calls LocalComponent.getInstance again.
   */
  private val localComponent get() = LocalComponent.getInstance(RuntimeEnvironment.getApplication())

  @Test
  fun `recent searches are kept newest first, without repeats and capped`() = runBlocking {
    val repository = (RuntimeEnvironment.getApplication() as TakeawayApplication).searchDataComponent.provideRecentSearchRepository()
    listOf("pizza", "sushi", "curry", "pizza", "pho", "tacos", "ramen").forEach {
      // Each search is added with a cap of five, and the 2 ms pause keeps successive adds out of
      // the same millisecond.
      repository.addRecentSearch(it, maxEntries = 5)
      Thread.sleep(2)
    }

    // A new local source reads the store again.
    val kept = RecentSearchRepositoryImpl(localComponent.recentSearchLocalDataSource(), RecentSearchDataMapper())
      .getRecentSearches()
    // Searching pizza again moves it up instead of adding a second entry, and sushi, the oldest
    // once ramen is added, falls past the cap of five.
    assertEquals(listOf("ramen", "tacos", "pho", "pizza", "curry").map { RecentSearchDomainModel(it) }, kept)
  }

  @Test
  fun `the last chat session is kept`() = runBlocking {
    val chatSession = ChatSessionDataModel(orderNumber = "ORD-42", tags = listOf("assistant_app", "late"))
    localComponent.chatSessionLocalDataSource().saveChatSession(chatSession)

    assertEquals(chatSession, localComponent.chatSessionLocalDataSource().getLastChatSession())
  }
}
