package com.telvinor.android.data.search.repository

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.data.ordermode.mapper.OrderModeDataMapper
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.mapper.CuisineDataMapper
import com.telvinor.android.data.search.mapper.DishDataMapper
import com.telvinor.android.data.search.mapper.DishStatusDataMapper
import com.telvinor.android.data.search.mapper.DishesPageDataMapper
import com.telvinor.android.data.search.mapper.EtaDataMapper
import com.telvinor.android.data.search.mapper.RestaurantStatusDataMapper
import com.telvinor.android.data.search.mapper.SearchRestaurantDataMapper
import com.telvinor.android.data.search.mapper.SearchRestaurantsPageDataMapper
import com.telvinor.android.data.search.model.SearchPageDataModel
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
  private val remoteCalls = mutableListOf<SearchDataParameters>()

  /** The app's remote source, counting its calls. */
  private val remote = object : SearchRemoteDataSource {
    override suspend fun search(params: SearchDataParameters): SearchPageDataModel {
      remoteCalls += params
      return app.bffComponent.searchRemoteDataSource().search(params)
    }
  }
  private val memory = LocalComponent.getInstance(app).searchMemoryDataSource()
  private val repository = SearchRepositoryImpl_Factory.newInstance(
    remote,
    SearchRestaurantsPageDataMapper(SearchRestaurantDataMapper(CuisineDataMapper(), RestaurantStatusDataMapper(), EtaDataMapper())),
    DishesPageDataMapper(DishDataMapper(DishStatusDataMapper(), EtaDataMapper())),
    OrderModeDataMapper(),
    memory
  )

  private fun params(search: String, page: Int) =
    SearchDomainParameters(search, "area1", null, null, "NL", "en", OrderModeDomainModel.DELIVERY, page, 1)

  @Test
  fun `restaurants and dishes are searched page by page`() = runBlocking {
    val restaurants = repository.searchRestaurants(params("pizza", 1))
    assertEquals(listOf("Pizzeria Napoli"), restaurants.restaurants.map { it.name })
    assertEquals(RestaurantStatusDomainModel.OPEN, restaurants.restaurants.first().status)
    val dishes = repository.searchDishes(params("pizza", 2))
    assertEquals(listOf(2, 2, 2), listOf(dishes.page, dishes.totalPages, dishes.totalDishes))
    assertEquals(listOf("Pizza Diavola"), dishes.dishes.map { it.name })
  }

  @Test
  fun `a first page is shared by concurrent searches and kept for 60 seconds, later pages are not kept`() = runBlocking {
    val restaurants = async { repository.searchRestaurants(params("fries", 1)) }
    val dishes = async { repository.searchDishes(params("fries", 1)) }
    assertEquals(listOf("Frituur De Hoek"), restaurants.await().restaurants.map { it.name })
    assertEquals(listOf("Fries"), dishes.await().dishes.map { it.name })
    assertEquals(1, remoteCalls.size)

    repository.searchDishes(params("fries", 1))
    assertEquals(1, remoteCalls.size)

    // An entry older than 60 seconds is fetched again.
    val key = remoteCalls.single()
    memory[key] = memory.get(key)!!.copy(createdAt = System.currentTimeMillis() - 61_000)
    repository.searchRestaurants(params("fries", 1))
    assertEquals(2, remoteCalls.size)

    repository.searchDishes(params("fries", 2))
    repository.searchDishes(params("fries", 2))
    assertEquals(4, remoteCalls.size)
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
