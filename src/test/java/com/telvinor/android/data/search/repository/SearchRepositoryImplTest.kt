package com.telvinor.android.data.search.repository

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.data.ordermode.model.OrderModeDataModel
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.datasource.parameters.SearchType
import com.telvinor.android.domain.ordermode.model.OrderModeDomainModel
import com.telvinor.android.domain.search.models.RestaurantStatusDomainModel
import com.telvinor.android.domain.search.repository.parameters.SearchDomainParameters
import com.telvinor.android.local.di.LocalComponent
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplTest {

  private val app = RuntimeEnvironment.getApplication() as TakeawayApplication
  private val repository = app.searchDataComponent.provideSearchRepository()
  private val memory = LocalComponent.getInstance(app).searchMemoryDataSource()

  /** The app API searches that reached the stand-in. */
  private fun remoteCalls() = backend.servedPaths.count { it.endsWith("/search") }

  /**
   * Both kinds of search take the same domain parameters; only the query and the page vary here.
   */
  private fun params(search: String, page: Int) =
    SearchDomainParameters(search, "area1", null, null, "NL", "en", OrderModeDomainModel.DELIVERY, page, 1)

  @Test
  fun `restaurants and dishes are searched page by page`() = runBlocking {
    val restaurants = repository.searchRestaurants(params("pizza", 1))
    assertEquals(listOf("Pizzeria Napoli"), restaurants.restaurants.map { it.name })
    assertEquals(RestaurantStatusDomainModel.OPEN, restaurants.restaurants.first().status)
    val dishes = repository.searchDishes(params("pizza", 2))
    // Page 2 of 2, with two dishes in total, of which this page holds one.
    assertEquals(listOf(2, 2, 2), listOf(dishes.page, dishes.totalPages, dishes.totalDishes))
    assertEquals(listOf("Pizza Diavola"), dishes.dishes.map { it.name })
  }

  @Test
  fun `a first page is shared by concurrent searches and kept for 60 seconds, later pages are not kept`() = runBlocking {
    val before = remoteCalls()
    // Both page-1 searches start before either is awaited; runBlocking interleaves them on one
    // thread, and they share a single remote call.
    val restaurants = async { repository.searchRestaurants(params("fries", 1)) }
    val dishes = async { repository.searchDishes(params("fries", 1)) }
    assertEquals(listOf("Frituur De Hoek"), restaurants.await().restaurants.map { it.name })
    assertEquals(listOf("Fries"), dishes.await().dishes.map { it.name })
    assertEquals(before + 1, remoteCalls())

    // A repeat within 60 seconds is answered from memory.
    repository.searchDishes(params("fries", 1))
    assertEquals(before + 1, remoteCalls())

    // An entry older than 60 seconds is fetched again.
    val key = SearchDataParameters("fries", "area1", null, null, "NL", "en", OrderModeDataModel.DELIVERY, SearchType.DISHES_AND_RESTAURANTS, 1, 1)
    // The key is the data-layer form of params("fries", 1) with type DISHES_AND_RESTAURANTS, the
    // entry both page-1 searches share; if that mapping changes, get(key)!! throws. Backdating
    // createdAt by 61 seconds makes the entry stale without waiting.
    memory[key] = memory.get(key)!!.copy(createdAt = System.currentTimeMillis() - 61_000)
    repository.searchRestaurants(params("fries", 1))
    assertEquals(before + 2, remoteCalls())

    // Page 2 is never kept, so two identical requests cost two calls, taking the count from +2 to
    // +4.
    repository.searchDishes(params("fries", 2))
    repository.searchDishes(params("fries", 2))
    assertEquals(before + 4, remoteCalls())
  }

  companion object {
    private lateinit var backend: BackendStandIn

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
