package com.telvinor.android.bff.di

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.data.ordermode.model.OrderModeDataModel
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters
import com.telvinor.android.data.search.datasource.parameters.SearchType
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
class BffComponentTest {

  private val bffComponent = (RuntimeEnvironment.getApplication() as TakeawayApplication).bffComponent

  @Test
  fun `the search data source pages restaurants and dishes with their counts`() = runBlocking {
    fun params(type: SearchType, page: Int) =
      SearchDataParameters("pizza", "area1", null, null, "NL", "en", OrderModeDataModel.DELIVERY, type, page, 1)

    val first = bffComponent.searchRemoteDataSource().search(params(SearchType.DISHES_AND_RESTAURANTS, 1))
    assertEquals(listOf("r1"), first.restaurants.map { it.id })
    assertEquals(listOf("p1"), first.dishes.map { it.id })
    assertEquals(listOf(1, 2, 1, 2), listOf(first.totalRestaurants, first.totalDishes, first.totalPagesRestaurants, first.totalPagesDishes))
    assertEquals(25, first.restaurants.first().eta?.minMinutes)

    val second = bffComponent.searchRemoteDataSource().search(params(SearchType.DISHES, 2))
    assertEquals(2, second.page)
    assertEquals(listOf("p2"), second.dishes.map { it.id })
    assertEquals(emptyList<Any>(), second.restaurants)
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
